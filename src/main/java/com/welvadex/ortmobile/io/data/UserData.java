/*
 * Holds the signed-in user as Gson fills it from the login response; there are no setters, so the
 * values are fixed once parsing ends. The role flags are separate booleans, so any combination of
 * them can be true at once.
 */
package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The signed-in user as the login response describes it under "usuario". A user may hold several
 * roles at once.
 */
public class UserData implements Serializable {

    /**
     * Kept as a String, while ColDocente holds the person code as an int, so comparing the two
     * needs a conversion.
     */
    @SerializedName("codigoPersona")
    @Expose
    private String codigoPersona;

    @SerializedName("primerNombre")
    @Expose
    private String primerNombre;

    @SerializedName("primerApellido")
    @Expose
    private String primerApellido;

    @SerializedName("segundoApellido")
    @Expose
    private String segundoApellido;

    @SerializedName("documento")
    @Expose
    private String documento;

    /**
     * Base64 image, decoded by the menu.
     */
    @SerializedName("foto")
    @Expose
    private String foto;

    /**
     * Gson leaves this null when the response has no token key.
     */
    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("alumno")
    @Expose
    private boolean alumno;

    @SerializedName("funcionario")
    @Expose
    private boolean funcionario;

    @SerializedName("docente")
    @Expose
    private boolean docente;

    /**
     * A primitive int, so a missing key reads as 0 and never as null.
     */
    @SerializedName("cantidadNotificacionesNoLeidas")
    @Expose
    private int cantidadNotificacionesNoLeidas;

    /**
     * A missing key reads as false, as it does for the three role flags.
     */
    @SerializedName("habilitadoPasarLista")
    @Expose
    private boolean habilitadoPasarLista;

    public String getCodigoPersona() {
        return codigoPersona;
    }

    public String getPrimerNombre() {
        return primerNombre;
    }

    public String getPrimerApellido() {
        return primerApellido;
    }

    public String getSegundoApellido() {
        return segundoApellido;
    }

    public String getDocumento() {
        return documento;
    }

    public String getFoto() {
        return foto;
    }

    public String getToken() {
        return token;
    }

    public boolean isAlumno() {
        return alumno;
    }

    public boolean isFuncionario() {
        return funcionario;
    }

    public boolean isDocente() {
        return docente;
    }

    public int getCantidadNotificacionesNoLeidas() {
        return cantidadNotificacionesNoLeidas;
    }

    public boolean isHabilitadoPasarLista() {
        return habilitadoPasarLista;
    }
}
