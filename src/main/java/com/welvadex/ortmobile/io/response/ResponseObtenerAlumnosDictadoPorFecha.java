/*
 * Wraps BaseResponse with a DataAlumnosDictadoPorFecha payload that Gson binds from "datos";
 * @Expose keeps the field when Gson is configured to skip unannotated fields.
 */
package com.welvadex.ortmobile.io.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvadex.ortmobile.io.data.DataAlumnosDictadosFecha;

public class ResponseObtenerAlumnosDictadoPorFecha extends BaseResponse {

    @SerializedName("datos")
    @Expose
    private DataAlumnosDictadosFecha datos;

    public DataAlumnosDictadosFecha getDatos() {
        return datos;
    }

    public void setDatos(DataAlumnosDictadosFecha datos) {
        this.datos = datos;
    }
}
