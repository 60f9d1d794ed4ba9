/*
 * Same shape as DataBitacoraDictadoPorFecha: one DataBitacora under "bitacora", which stays null
 * when the key is absent.
 */
package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataBitacoraDictadoPorFechaArchivos implements Serializable {

    @SerializedName("bitacora")
    @Expose
    private DataBitacora bitacora;

    public DataBitacora getBitacora() {
        return bitacora;
    }

    public void setBitacora(DataBitacora bitacora) {
        this.bitacora = bitacora;
    }
}
