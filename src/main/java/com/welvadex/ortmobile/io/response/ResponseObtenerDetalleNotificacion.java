/*
 * Adds a DataDetalleNotificacion payload to BaseResponse, filled by Gson from "datos"; because of
 * @SerializedName, renaming the Java field leaves the JSON key unchanged.
 */
package com.welvadex.ortmobile.io.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvadex.ortmobile.io.data.DataDetalleNotificacion;

public class ResponseObtenerDetalleNotificacion extends BaseResponse {

    @SerializedName("datos")
    @Expose
    private DataDetalleNotificacion datos;

    public DataDetalleNotificacion getDatos() {
        return datos;
    }

    public void setDatos(DataDetalleNotificacion datos) {
        this.datos = datos;
    }
}
