package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The file stored by an upload, with the id, name and extension the server gave it.
 */
public class DataAdjuntarArchivoBitacora implements Serializable {

    /**
     * Id given by the server; reads 0 if the response omits it.
     */
    @SerializedName("IdArchivoBitacoraDictado")
    @Expose
    private int id;

    @SerializedName("NombreArchivo")
    @Expose
    private String nombreArchivo;

    /**
     * Sent separately from nombreArchivo; null when the key is absent.
     */
    @SerializedName("Extension")
    @Expose
    private String extension;

    public int getId() {
        return id;
    }

    public String getNombreArchivo() {
        return nombreArchivo;
    }

    public String getExtension() {
        return extension;
    }
}
