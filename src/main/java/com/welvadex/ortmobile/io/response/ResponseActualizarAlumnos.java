/*
 * Gson fills the datos field from the JSON member "datos" as a DatosActualizacionGenerico, the
 * same payload type ResponseActualizacionNotificacion uses; an absent member leaves it null.
 */
package com.welvadex.ortmobile.io.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvadex.ortmobile.io.data.DatosActualizacionGenerico;

public class ResponseActualizarAlumnos extends BaseResponse {

    @SerializedName("datos")
    @Expose
    private DatosActualizacionGenerico datos;

    public DatosActualizacionGenerico getDatos() {
        return datos;
    }

    public void setDatos(DatosActualizacionGenerico datos) {
        this.datos = datos;
    }
}
