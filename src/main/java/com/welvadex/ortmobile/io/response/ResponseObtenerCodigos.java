/*
 * Extends BaseResponse with a DataCodigos payload that Gson maps from "datos"; getDatos yields
 * null when that member is absent.
 */
package com.welvadex.ortmobile.io.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvadex.ortmobile.io.data.DataCodigos;

public class ResponseObtenerCodigos extends BaseResponse {

    @SerializedName("datos")
    @Expose
    private DataCodigos datos;

    public DataCodigos getDatos() {
        return datos;
    }

    public void setDatos(DataCodigos datos) {
        this.datos = datos;
    }
}
