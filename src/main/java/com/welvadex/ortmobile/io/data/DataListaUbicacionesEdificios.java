/*
 * Wraps the building locations found under the JSON key "edificios". The accessors use
 * building-location names while the field keeps the JSON name.
 */
package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DataListaUbicacionesEdificios implements Serializable {

    @SerializedName("edificios")
    @Expose
    private ArrayList<DataUbicacionEdificio> edificios;

    /**
     * Returns the list reference itself, or null when no "edificios" key was read.
     */
    public ArrayList<DataUbicacionEdificio> getUbicacionEdificios() {
        return edificios;
    }

    public void setUbicacionEdificios(ArrayList<DataUbicacionEdificio> edificios) {
        this.edificios = edificios;
    }


}
