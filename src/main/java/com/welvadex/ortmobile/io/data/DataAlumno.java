/*
 * Holds one student's data as Gson reads it from JSON. Each annotated field binds to the
 * capitalized key named in its @SerializedName, and a visible flag is kept only in the app.
 * ColAsistencias becomes a list of DataAsistencia records. The class implements Serializable, so a
 * whole instance, list included, can go through Java serialization, which works because
 * DataAsistencia is Serializable too.
 */
package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DataAlumno implements Serializable {
    @SerializedName("CodigoPersona")
    @Expose
    private int codigoPersona;
    @SerializedName("PrimerNombre")
    @Expose
    private String primerNombre;
    @SerializedName("PrimerApellido")
    @Expose
    private String primerApellido;
    @SerializedName("SegundoNombre")
    @Expose
    private String segundoNombre;
    @SerializedName("SegundoApellido")
    @Expose
    private String segundoApellido;
    @SerializedName("Foto")
    @Expose
    private String foto;
    /**
     * An int code, not a boolean; toString prints the raw number without any label.
     */
    @SerializedName("Asistencia")
    @Expose
    private int asistencia;
    @SerializedName("TotalPresencias")
    @Expose
    private int totalPresencias;
    @SerializedName("TotalAusencias")
    @Expose
    private int totalAusencias;
    /**
     * Gson leaves this null when the key is absent, so code that iterates the list must check for
     * null first.
     */
    @SerializedName("ColAsistencias")
    @Expose
    private ArrayList<DataAsistencia> asistencias;
    @SerializedName("TotalPresenciasOnline")
    @Expose
    private int totalPresenciasOnline;

    private boolean visible = true;

    public int getCodigoPersona() {
        return codigoPersona;
    }

    public void setCodigoPersona(int codigoPersona) {
        this.codigoPersona = codigoPersona;
    }

    public String getPrimerNombre() {
        return primerNombre;
    }

    public void setPrimerNombre(String primerNombre) {
        this.primerNombre = primerNombre;
    }

    public String getPrimerApellido() {
        return primerApellido;
    }

    public void setPrimerApellido(String primerApellido) {
        this.primerApellido = primerApellido;
    }

    public String getSegundoNombre() {
        return segundoNombre;
    }

    public void setSegundoNombre(String segundoNombre) {
        this.segundoNombre = segundoNombre;
    }

    public String getSegundoApellido() {
        return segundoApellido;
    }

    public void setSegundoApellido(String segundoApellido) {
        this.segundoApellido = segundoApellido;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public int getAsistencia() {
        return asistencia;
    }

    public void setAsistencia(int asistencia) {
        this.asistencia = asistencia;
    }

    public int getTotalPresencias() {
        return totalPresencias;
    }

    public void setTotalPresencias(int totalPresencias) {
        this.totalPresencias = totalPresencias;
    }

    public int getTotalAusencias() {
        return totalAusencias;
    }

    public void setTotalAusencias(int totalAusencias) {
        this.totalAusencias = totalAusencias;
    }

    public ArrayList<DataAsistencia> getAsistencias() {
        return asistencias;
    }

    public void setAsistencias(ArrayList<DataAsistencia> asistencias) {
        this.asistencias = asistencias;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getTotalPresenciasOnline() {
        return totalPresenciasOnline;
    }

    public void setTotalPresenciasOnline(int totalPresenciasOnline) {
        this.totalPresenciasOnline = totalPresenciasOnline;
    }

    @Override
    public String toString() {
        // Example: codigoPersona 42 and asistencia 1 give "Alumno: 42 - Asistencia: 1"; names are
        // not included.
        return "Alumno: " + String.valueOf(getCodigoPersona()) + " - " + "Asistencia: " + String.valueOf(getAsistencia());
    }
}
