/*
 * Maps one log entry for a dictado: its id, the dictado id, the text, the user id, the date and
 * the attached files. ColArchivos holds DataArchivoBitacora objects, whose equals compares ids
 * only, so contains, indexOf and remove on that list match files by id. Fields use the capitalized
 * JSON names directly as Java names.
 */
package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class DataBitacora implements Serializable {

    @SerializedName("IdBitacoraDictado")
    @Expose
    private int IdBitacoraDictado;

    @SerializedName("IdDictado")
    @Expose
    private int IdDictado;

    @SerializedName("TextoBitacoraDictado")
    @Expose
    private String TextoBitacoraDictado;

    @SerializedName("UsuarioBitacoraDictado")
    @Expose
    private int UsuarioBitacoraDictado;

    /**
     * A Joda DateTime, unlike the String time fields in the file records.
     */
    @SerializedName("FechaBitacoraDictado")
    @Expose
    private DateTime FechaBitacoraDictado;

    /**
     * Null when the JSON has no ColArchivos key. getColArchivos returns this same list, so changes
     * made through it alter this entry.
     */
    @SerializedName("ColArchivos")
    @Expose
    private ArrayList<DataArchivoBitacora> ColArchivos;

    public int getIdBitacoraDictado() {
        return IdBitacoraDictado;
    }

    public void setIdBitacoraDictado(int idBitacoraDictado) {
        IdBitacoraDictado = idBitacoraDictado;
    }

    public int getIdDictado() {
        return IdDictado;
    }

    public void setIdDictado(int idDictado) {
        IdDictado = idDictado;
    }

    public String getTextoBitacoraDictado() {
        return TextoBitacoraDictado;
    }

    public void setTextoBitacoraDictado(String textoBitacoraDictado) {
        TextoBitacoraDictado = textoBitacoraDictado;
    }

    public int getUsuarioBitacoraDictado() {
        return UsuarioBitacoraDictado;
    }

    public void setUsuarioBitacoraDictado(int usuarioBitacoraDictado) {
        UsuarioBitacoraDictado = usuarioBitacoraDictado;
    }

    public DateTime getFechaBitacoraDictado() {
        return FechaBitacoraDictado;
    }

    public void setFechaBitacoraDictado(DateTime fechaBitacoraDictado) {
        FechaBitacoraDictado = fechaBitacoraDictado;
    }

    public ArrayList<DataArchivoBitacora> getColArchivos() {
        return ColArchivos;
    }

    public void setColArchivos(ArrayList<DataArchivoBitacora> colArchivos) {
        ColArchivos = colArchivos;
    }
}
