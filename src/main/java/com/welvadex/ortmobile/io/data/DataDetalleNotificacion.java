/*
 * Wraps one DataNotificacion under the "notificacion" key; Gson leaves it null when the key is
 * absent.
 */
package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataDetalleNotificacion implements Serializable {

    @SerializedName("notificacion")
    @Expose
    private DataNotificacion notificacion;

    public DataNotificacion getNotificacion() {
        return notificacion;
    }

    public void setNotificacion(DataNotificacion notificacion) {
        this.notificacion = notificacion;
    }
}
