package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The shift a dictado is taught in; the favourites search compares its name.
 */
public class ObjTurno implements Serializable {

    /**
     * Null when the response omits NombreTurno.
     */
    @SerializedName("NombreTurno")
    @Expose
    private String nombreTurno;

    public String getNombreTurno() {
        return nombreTurno;
    }
}
