package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Wrapper matching the "cantidad" key of the unread notification count response.
 */
public class DataDetalleCantidadNotificacionesNoLeidas implements Serializable {

    /**
     * Reads 0 both when nothing is unread and when the key is missing.
     */
    @SerializedName("cantidad")
    @Expose
    private int cantidad;

    public int getCantidad() {
        return cantidad;
    }
}
