package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ClassName: LoginData
 * Description: es el login data que devuelve la api
 */

public class LoginData implements Serializable {

    @SerializedName("usuario")
    @Expose
    private UserData usuario;

    @SerializedName("token")
    @Expose
    private String token;

    /**
     * Gson needs this no-argument constructor. There are no setters, so usuario and token only
     * arrive through deserialization.
     */
    public LoginData() {
    }

    public UserData getUsuario() {
        return usuario;
    }

    public String getToken() {
        return token;
    }
}
