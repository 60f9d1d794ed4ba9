/*
 * Models one notification as Gson maps it from JSON. The read and deleted flags are stored as ints
 * and exposed through boolean accessors. Identity rests on the id alone: equals and hashCode both
 * use it, so sets and maps keep one entry per id. compareTo orders the newest date first, breaks
 * date ties by the higher id, and places undated entries last.
 */
package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.joda.time.DateTime;

public class DataNotificacion implements Serializable, Comparable<DataNotificacion> {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("codigoPersona")
    @Expose
    private String codigoPersona;

    @SerializedName("titulo")
    @Expose
    private String titulo;

    @SerializedName("body")
    @Expose
    private String body;

    @SerializedName("fecha")
    @Expose
    private DateTime fecha;

    /**
     * Stored as an int to match the JSON; only the value 1 counts as read.
     */
    @SerializedName("leido")
    @Expose
    private int leido;

    @SerializedName("tipoContenido")
    @Expose
    private int tipoContenido;

    @SerializedName("eliminado")
    @Expose
    private int eliminado;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getCodigoPersona() {
        return codigoPersona;
    }

    public void setCodigoPersona(String codigoPersona) {
        this.codigoPersona = codigoPersona;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public DateTime getFecha() {
        return fecha;
    }

    public void setFecha(DateTime fecha) {
        this.fecha = fecha;
    }

    /**
     * Any stored value other than exactly 1, such as 2 or -1 from the JSON, reads as false.
     */
    public boolean isLeido() {
        return (leido == 1);
    }

    public void setLeido(boolean leido) {
        // Writes only 1 or 0, so a flag set through this method always round-trips through
        // isLeido.
        this.leido = (leido == true)? 1 : 0;
    }

    public int getTipoContenido() {
        return tipoContenido;
    }

    public void setTipoContenido(int tipoContenido) {
        this.tipoContenido = tipoContenido;
    }

    public boolean isEliminado() {
        return (eliminado == 1);
    }

    public void setEliminado(boolean eliminado) {
        this.eliminado = (eliminado == true)? 1 : 0;
    }

    /**
     * Two notifications are equal when their ids match; hashCode matches it.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false before any cast.
        return obj instanceof DataNotificacion && this.id == ((DataNotificacion) obj).getId();
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public int compareTo(DataNotificacion obj) {
        // Notifications without a date go after those with one.
        if (this.getFecha() != null && obj.getFecha() !=null) {
            // The operands are swapped (obj before this) to get descending order. If this is dated
            // later than obj, the result is negative and this sorts first.
            if (obj.getFecha().compareTo(this.getFecha()) == 0) {
                // Same timestamp: the higher id goes first. For example, ids 7 and 4 give
                // Integer.compare(4, 7) = -1 when this is 7.
                return Integer.compare(obj.getId(), this.getId());
            }
            return obj.getFecha().compareTo(this.getFecha());
        }else{
            // false sorts before true. A null date on this returns 1, so it moves after obj, and
            // two undated notifications compare as 0.
            return Boolean.compare(this.getFecha() == null, obj.getFecha() == null);
        }
    }

}
