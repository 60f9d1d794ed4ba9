/*
 * Extends BaseResponse with one payload, a DatosActualizacionGenerico that Gson reads from the
 * JSON member "datos"; the plain accessors add no checks, so it may be null.
 */
package com.welvadex.ortmobile.io.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvadex.ortmobile.io.data.DatosActualizacionGenerico;

public class ResponseActualizacionNotificacion extends BaseResponse {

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
