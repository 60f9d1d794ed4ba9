package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Wrapper matching the "notificaciones" key of one page of the notification list.
 */
public class DataListaNotificaciones implements Serializable {

    @SerializedName("notificaciones")
    @Expose
    private ArrayList<DataNotificacion> notificaciones;

    /**
     * Null, not an empty list, when the response has no "notificaciones" key.
     */
    public ArrayList<DataNotificacion> getNotificaciones() {
        return notificaciones;
    }
}
