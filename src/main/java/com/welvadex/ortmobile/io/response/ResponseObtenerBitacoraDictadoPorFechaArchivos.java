/*
 * Like the by-date response but typed as DataBitacoraDictadoPorFechaArchivos; Gson reads it from
 * "datos", and @Expose keeps it even when Gson handles only annotated fields.
 */
package com.welvadex.ortmobile.io.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvadex.ortmobile.io.data.DataBitacoraDictadoPorFechaArchivos;

public class ResponseObtenerBitacoraDictadoPorFechaArchivos extends BaseResponse {

    @SerializedName("datos")
    @Expose
    private DataBitacoraDictadoPorFechaArchivos datos;

    public DataBitacoraDictadoPorFechaArchivos getDatos() {
        return datos;
    }

    public void setDatos(DataBitacoraDictadoPorFechaArchivos datos) {
        this.datos = datos;
    }
}
