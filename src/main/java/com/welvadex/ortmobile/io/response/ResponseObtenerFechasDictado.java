/*
 * Extends BaseResponse with a DataFechasDictado payload that Gson binds from the JSON member
 * "datos"; the setter stores the given reference directly.
 */
package com.welvadex.ortmobile.io.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvadex.ortmobile.io.data.DataFechasDictado;

public class ResponseObtenerFechasDictado extends BaseResponse {

    @SerializedName("datos")
    @Expose
    private DataFechasDictado datos;

    public DataFechasDictado getDatos() {
        return datos;
    }

    public void setDatos(DataFechasDictado datos) {
        this.datos = datos;
    }
}
