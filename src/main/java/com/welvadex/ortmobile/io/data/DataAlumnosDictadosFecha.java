/*
 * Wraps the student list under the lowercase "alumnos" key; the list is null when the key is
 * missing and empty when the JSON array is empty.
 */
package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DataAlumnosDictadosFecha implements Serializable {

    @SerializedName("alumnos")
    @Expose
    private ArrayList<DataAlumno> alumnos;

    public ArrayList<DataAlumno> getAlumnos() {
        return alumnos;
    }

    public void setAlumnos(ArrayList<DataAlumno> alumnos) {
        this.alumnos = alumnos;
    }

}
