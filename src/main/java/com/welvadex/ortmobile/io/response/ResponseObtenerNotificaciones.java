/*
 * Carries a DataListaNotificaciones object that Gson maps from "datos" on top of BaseResponse;
 * getDatos returns it unchanged, or null when the member is absent.
 */
package com.welvadex.ortmobile.io.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvadex.ortmobile.io.data.DataListaNotificaciones;

public class ResponseObtenerNotificaciones extends BaseResponse {

    @SerializedName("datos")
    @Expose
    private DataListaNotificaciones datos;

    public DataListaNotificaciones getDatos() {
        return datos;
    }

    public void setDatos(DataListaNotificaciones datos) {
        this.datos = datos;
    }
}
