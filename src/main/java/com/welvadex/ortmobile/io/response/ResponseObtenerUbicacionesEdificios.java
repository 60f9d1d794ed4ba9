/*
 * Response holding a DataListaUbicacionesEdificios payload that Gson deserializes from the JSON
 * member "datos"; the accessors do no copying or checks, so absent data surfaces as null.
 */
package com.welvadex.ortmobile.io.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvadex.ortmobile.io.data.DataListaUbicacionesEdificios;

public class ResponseObtenerUbicacionesEdificios extends BaseResponse {

    @SerializedName("datos")
    @Expose
    private DataListaUbicacionesEdificios datos;

    public DataListaUbicacionesEdificios getDatos() {
        return datos;
    }

    public void setDatos(DataListaUbicacionesEdificios datos) {
        this.datos = datos;
    }
}
