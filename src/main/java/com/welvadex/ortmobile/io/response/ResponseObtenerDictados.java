/*
 * Response with a DataDictados payload that Gson reads from the "datos" key; if that key is
 * missing, getDatos returns null.
 */
package com.welvadex.ortmobile.io.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvadex.ortmobile.io.data.DataDictados;

public class ResponseObtenerDictados extends BaseResponse {

    @SerializedName("datos")
    @Expose
    private DataDictados datos;

    public DataDictados getDatos() {
        return datos;
    }

    public void setDatos(DataDictados datos) {
        this.datos = datos;
    }
}
