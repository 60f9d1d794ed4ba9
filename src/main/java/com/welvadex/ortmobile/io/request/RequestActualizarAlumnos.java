/*
 * Request body holding a list of DataAlumno entries in the field alumnos. The list reference is
 * stored as given, not copied.
 */
package com.welvadex.ortmobile.io.request;

import com.welvadex.ortmobile.io.data.DataAlumno;

import java.io.Serializable;
import java.util.ArrayList;

public class RequestActualizarAlumnos implements Serializable{
    public ArrayList<DataAlumno> alumnos;

    public RequestActualizarAlumnos(ArrayList<DataAlumno> alumnos) {
        this.alumnos = alumnos;
    }
}
