/*
 * Maps one department, its id and long name, from capitalized JSON keys. Its fields carry no
 * @Expose annotation.
 */
package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ObjDepartamento implements Serializable {

    @SerializedName("IdDepartamento")
    private int idDepartamento;

    @SerializedName("NombreExtenso")
    private String nombreExtenso;

    public int getIdDepartamento() {
        return idDepartamento;
    }

    public void setIdDepartamento(int idDepartamento) {
        this.idDepartamento = idDepartamento;
    }

    public String getNombreExtenso() {
        return nombreExtenso;
    }

    public void setNombreExtenso(String nombreExtenso) {
        this.nombreExtenso = nombreExtenso;
    }

    @Override
    public String toString() {
        // Returns the long name, so any list or text view that calls toString shows the department
        // by name. Returns null when no name was read.
        return nombreExtenso;
    }

}
