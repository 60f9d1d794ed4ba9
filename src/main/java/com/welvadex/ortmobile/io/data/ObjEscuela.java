/*
 * Maps one school from a JSON object with capitalized keys, such as "IdEscuela" and
 * "NombreExtensoEscuela", into camel-case fields with plain getters and setters. Numeric keys
 * become ints that default to 0 when missing. Text keys, the creation date included, stay strings
 * that default to null. toString yields the extended name, so text displays of a school show it.
 */
package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ObjEscuela implements Serializable {

    @SerializedName("AliasEscuela")
    private String aliasEscuela;

    @SerializedName("ClaveEnCol")
    private int claveEnCol;

    @SerializedName("DescripcionEscuela")
    private String descripcionEscuela;

    /**
     * Kept as the raw string from the JSON. Nothing here parses it into a date, so callers parse
     * it themselves.
     */
    @SerializedName("FechaCreacionEscuela")
    private String fechaCreacionEscuela;

    @SerializedName("GeneroEscuela")
    private String generoEscuela;

    /**
     * Stays 0 when the key is absent, so a zero id cannot be told apart from a missing one.
     */
    @SerializedName("IdEscuela")
    private int idEscuela;

    @SerializedName("NombreEscuela")
    private String nombreEscuela;

    @SerializedName("NombreExtensoEscuela")
    private String nombreExtensoEscuela;

    /**
     * ObjUsernameResponsable declares no fields, so Gson builds an empty instance and skips
     * whatever the nested object holds.
     */
    @SerializedName("ObjUsernameResponsable")
    private ObjUsernameResponsable objUsernameResponsable;

    @SerializedName("ObservacionesEscuela")
    private String observacionesEscuela;

    public String getAliasEscuela() {
        return aliasEscuela;
    }

    public void setAliasEscuela(String aliasEscuela) {
        this.aliasEscuela = aliasEscuela;
    }
    
    public int getIdEscuela() {
        return idEscuela;
    }

    public void setIdEscuela(int idEscuela) {
        this.idEscuela = idEscuela;
    }

    public String getNombreEscuela() {
        return nombreEscuela;
    }

    public void setNombreEscuela(String nombreEscuela) {
        this.nombreEscuela = nombreEscuela;
    }

    public String getNombreExtensoEscuela() {
        return nombreExtensoEscuela;
    }

    public void setNombreExtensoEscuela(String nombreExtensoEscuela) {
        this.nombreExtensoEscuela = nombreExtensoEscuela;
    }

    public String getObservacionesEscuela() {
        return observacionesEscuela;
    }

    public void setObservacionesEscuela(String observacionesEscuela) {
        this.observacionesEscuela = observacionesEscuela;
    }

    public String getFechaCreacionEscuela() {
        return fechaCreacionEscuela;
    }

    public void setFechaCreacionEscuela(String fechaCreacionEscuela) {
        this.fechaCreacionEscuela = fechaCreacionEscuela;
    }

    public String getDescripcionEscuela() {
        return descripcionEscuela;
    }

    public void setDescripcionEscuela(String descripcionEscuela) {
        this.descripcionEscuela = descripcionEscuela;
    }

    public ObjUsernameResponsable getObjUsernameResponsable() {
        return objUsernameResponsable;
    }

    public void setObjUsernameResponsable(ObjUsernameResponsable objUsernameResponsable) {
        this.objUsernameResponsable = objUsernameResponsable;
    }

    public String getGeneroEscuela() {
        return generoEscuela;
    }

    public void setGeneroEscuela(String generoEscuela) {
        this.generoEscuela = generoEscuela;
    }

    public int getClaveEnCol() {
        return claveEnCol;
    }

    public void setClaveEnCol(int claveEnCol) {
        this.claveEnCol = claveEnCol;
    }

    @Override
    public String toString() {
        // Returns null when the JSON lacked "NombreExtensoEscuela"; string concatenation then
        // shows "null".
        return nombreExtensoEscuela;
    }

}
