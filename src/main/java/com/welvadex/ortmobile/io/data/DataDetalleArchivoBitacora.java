/*
 * Wraps one DataArchivoBitacora under the "archivo" key; getArchivo returns null when that key is
 * missing from the JSON.
 */
package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataDetalleArchivoBitacora implements Serializable {

    @SerializedName("archivo")
    @Expose
    private DataArchivoBitacora archivo;

    public DataArchivoBitacora getArchivo() {
        return archivo;
    }

    public void setArchivo(DataArchivoBitacora archivo) {
        this.archivo = archivo;
    }
}
