/*
 * Describes one file attached to a log entry as Gson reads it: id, content as a string, owning
 * user id, name, extension, entry date and a separate time string. Fields keep the capitalized
 * JSON key names as their Java names. Identity rests on the id alone, through equals and hashCode.
 */
package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.joda.time.DateTime;

public class DataArchivoBitacora implements Serializable {

    @SerializedName("IdArchivoBitacoraDictado")
    @Expose
    private int IdArchivoBitacoraDictado;

    /**
     * Kept as a String, so whatever encoding the server uses for the file content stays text here
     * until something decodes it.
     */
    @SerializedName("BlobArchivoBitacoraDictado")
    @Expose
    private String BlobArchivoBitacoraDictado;

    @SerializedName("UsuarioArchBitacoraDictado")
    @Expose
    private int UsuarioArchBitacoraDictado;

    @SerializedName("NombreArchivo")
    @Expose
    private String NombreArchivo;

    @SerializedName("Extension")
    @Expose
    private String Extension;

    /**
     * The date and the time come separately: FechaIngreso is a Joda DateTime, while HoraIngreso
     * stays a String.
     */
    @SerializedName("FechaIngreso")
    @Expose
    private DateTime FechaIngreso;

    @SerializedName("HoraIngreso")
    @Expose
    private String HoraIngreso;

    public int getIdArchivoBitacoraDictado() {
        return IdArchivoBitacoraDictado;
    }

    public void setIdArchivoBitacoraDictado(int idArchivoBitacoraDictado) {
        IdArchivoBitacoraDictado = idArchivoBitacoraDictado;
    }

    public String getBlobArchivoBitacoraDictado() {
        return BlobArchivoBitacoraDictado;
    }

    public void setBlobArchivoBitacoraDictado(String blobArchivoBitacoraDictado) {
        BlobArchivoBitacoraDictado = blobArchivoBitacoraDictado;
    }

    public int getUsuarioArchBitacoraDictado() {
        return UsuarioArchBitacoraDictado;
    }

    public void setUsuarioArchBitacoraDictado(int usuarioArchBitacoraDictado) {
        UsuarioArchBitacoraDictado = usuarioArchBitacoraDictado;
    }

    public String getNombreArchivo() {
        return NombreArchivo;
    }

    public void setNombreArchivo(String nombreArchivo) {
        NombreArchivo = nombreArchivo;
    }

    public String getExtension() {
        return Extension;
    }

    public void setExtension(String extension) {
        Extension = extension;
    }

    public DateTime getFechaIngreso() {
        return FechaIngreso;
    }

    public void setFechaIngreso(DateTime fechaIngreso) {
        FechaIngreso = fechaIngreso;
    }

    public String getHoraIngreso() {
        return HoraIngreso;
    }

    public void setHoraIngreso(String horaIngreso) {
        HoraIngreso = horaIngreso;
    }

    /**
     * Equality depends only on the file id, so list lookups and removals match by id; hashCode
     * matches it.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof also rejects null, so equals(null) returns false instead of throwing.
        if (!(obj instanceof DataArchivoBitacora)) return false;
        int currentId = getIdArchivoBitacoraDictado();
        int otherId = ((DataArchivoBitacora)obj).getIdArchivoBitacoraDictado();

        // Example: two objects that both have id 7 are equal even if their names differ; two
        // objects still holding the default id 0 are equal as well.
        return currentId == otherId;
    }

    @Override
    public int hashCode() {
        // Returning the id gives equal objects the same hash, which HashSet and HashMap need.
        return getIdArchivoBitacoraDictado();
    }
}
