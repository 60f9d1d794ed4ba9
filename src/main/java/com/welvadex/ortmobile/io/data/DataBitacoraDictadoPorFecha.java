/*
 * Wraps a single DataBitacora under the lowercase "bitacora" key; getBitacora returns null when
 * the JSON lacks that key.
 */
package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataBitacoraDictadoPorFecha implements Serializable {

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
