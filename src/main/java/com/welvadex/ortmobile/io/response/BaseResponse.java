package com.welvadex.ortmobile.io.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Envelope shared by every response: resultado is "exito" on success or an error word, and mensaje
 * explains the result to the user.
 */
public class BaseResponse implements Serializable {

    /**
     * Null when the key is absent, so test it as "exito".equals(resultado) rather than the other
     * way round.
     */
    @SerializedName("resultado")
    @Expose
    private String resultado;

    @SerializedName("mensaje")
    @Expose
    private String mensaje;

    public String getResultado() {
        return resultado;
    }

    public String getMensaje() {
        return mensaje;
    }
}
