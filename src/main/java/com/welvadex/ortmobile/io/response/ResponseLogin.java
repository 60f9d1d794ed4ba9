/*
 * Login response that binds the JSON member "datos" to a LoginData and offers getUser as a
 * shortcut to the user it holds.
 */
package com.welvadex.ortmobile.io.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvadex.ortmobile.io.data.LoginData;
import com.welvadex.ortmobile.io.data.UserData;

public class ResponseLogin extends BaseResponse {


    @SerializedName("datos")
    @Expose
    private LoginData datos;

    public LoginData getDatos() {
        return datos;
    }

    public void setDatos(LoginData datos) {
        this.datos = datos;
    }

    /**
     * Returns null when no datos was parsed instead of throwing; otherwise returns whatever
     * LoginData.getUsuario gives.
     */
    public UserData getUser() {
        if (datos != null) {
            return getDatos().getUsuario();
        } else return null;
    }
}
