/*
 * Adds to BaseResponse a DataDetalleCantidadNotificacionesNoLeidas payload that Gson populates
 * from the JSON member "datos"; callers should check getDatos for null, because a missing member
 * leaves the field unset.
 */
package com.welvadex.ortmobile.io.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvadex.ortmobile.io.data.DataDetalleCantidadNotificacionesNoLeidas;

public class ResponseObtenerCantidadNotificacioneNoLeidas extends BaseResponse {

    @SerializedName("datos")
    @Expose
    private DataDetalleCantidadNotificacionesNoLeidas datos;

    public DataDetalleCantidadNotificacionesNoLeidas getDatos() {
        return datos;
    }

    public void setDatos(DataDetalleCantidadNotificacionesNoLeidas datos) {
        this.datos = datos;
    }
}
