/*
 * Maps one dictado from JSON. It holds the id, the subject name, the start and end dates, an
 * enabled flag kept as a String, turno and escuela objects, a teacher list, a favorite flag, a
 * type code and a department id. toString returns only the subject name, so anything that prints
 * the object shows just that name.
 */
package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class DataDictado implements Serializable{

    @SerializedName("IdDictado")
    @Expose
    private int idDictado;

    @SerializedName("NombreMateria")
    @Expose
    private String nombreMateria;

    @SerializedName("FechaInicioDictado")
    @Expose
    private DateTime fechaInicioDictado;

    @SerializedName("FechaFinDictado")
    @Expose
    private DateTime fechaFinDictado;

    /**
     * Stored as a String, not a boolean, so any check on it compares text.
     */
    @SerializedName("Habilitado")
    @Expose
    private String habilitado;

    @SerializedName("ObjTurno")
    @Expose
    private ObjTurno objTurno;

    @SerializedName("ObjEscuela")
    @Expose
    private ObjEscuela objEscuela;

    /**
     * Null when the ColDocentes key is absent; the getter returns this same list.
     */
    @SerializedName("ColDocentes")
    @Expose
    private ArrayList<ColDocente> colDocentes;

    /**
     * The JSON key is "isFav", while the Java accessors are isFav() and setFav().
     */
    @SerializedName("isFav")
    @Expose
    private boolean isFav;

    /**
     * A plain int code with no mapping to labels in this class.
     */
    @SerializedName("TipoDictado")
    @Expose
    private int tipoDictado;

    @SerializedName("IdDepartamento")
    @Expose
    private int idDepartamento;

    public int getIdDictado() {
        return idDictado;
    }

    public void setIdDictado(int idDictado) {
        this.idDictado = idDictado;
    }

    public String getNombreMateria() {
        return nombreMateria;
    }

    public void setNombreMateria(String nombreMateria) {
        this.nombreMateria = nombreMateria;
    }

    public DateTime getFechaInicioDictado() {
        return fechaInicioDictado;
    }

    public void setFechaInicioDictado(DateTime fechaInicioDictado) {
        this.fechaInicioDictado = fechaInicioDictado;
    }

    public DateTime getFechaFinDictado() {
        return fechaFinDictado;
    }

    public void setFechaFinDictado(DateTime fechaFinDictado) {
        this.fechaFinDictado = fechaFinDictado;
    }

    public String getHabilitado() {
        return habilitado;
    }

    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public void setHabilitado(String habilitado) {
        this.habilitado = habilitado;
    }

    public ObjTurno getObjTurno() {
        return objTurno;
    }

    public void setObjTurno(ObjTurno objTurno) {
        this.objTurno = objTurno;
    }

    public ObjEscuela getObjEscuela() {
        return objEscuela;
    }

    public void setObjEscuela(ObjEscuela objEscuela) {
        this.objEscuela = objEscuela;
    }

    public ArrayList<ColDocente> getColDocentes() {
        return colDocentes;
    }

    public void setColDocentes(ArrayList<ColDocente> colDocentes) {
        this.colDocentes = colDocentes;
    }

    @Override
    public String toString() {
        // Returns null when nombreMateria is null, for example when the JSON lacked NombreMateria.
        return nombreMateria;
    }

    public int getTipoDictado() {
        return tipoDictado;
    }

    public void setTipoDictado(int tipoDictado) {
        this.tipoDictado = tipoDictado;
    }

    public int getIdDepartamento() {
        return idDepartamento;
    }

    public void setIdDepartamento(int idDepartamento) {
        this.idDepartamento = idDepartamento;
    }
}
