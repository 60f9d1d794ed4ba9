package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A building of one campus, with its address and coordinates. Campus ids start at 1, following the
 * order of the campus list.
 */
public class DataUbicacionEdificio implements Serializable {

    /**
     * Matched to the campus list by position: the campus at index i has id i + 1, so the second
     * campus has id 2.
     */
    @SerializedName("IdCampus")
    @Expose
    private int campusId;

    @SerializedName("NombreEdificio")
    @Expose
    private String nombreEdificio;

    @SerializedName("Direccion")
    @Expose
    private String direccion;

    /**
     * Missing coordinates read as 0.0, which is a valid position and cannot be told apart from a
     * real one.
     */
    @SerializedName("Latitud")
    @Expose
    private double latitud;

    @SerializedName("Longitud")
    @Expose
    private double longitud;

    public int getCampusId() {
        return campusId;
    }

    public String getNombreEdificio() {
        return nombreEdificio;
    }

    public String getDireccion() {
        return direccion;
    }

    public double getLatitud() {
        return latitud;
    }

    public double getLongitud() {
        return longitud;
    }
}
