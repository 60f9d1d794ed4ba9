package com.welvadex.ortmobile.io.request;

/**
 * ClassName: RequestLogin
 * Description: request para loguearse a la api
 */

public class RequestLogin {
    public String codigoPersona;
    /**
     * Holds the plain password, sent as-is in the request body, so this object should not be
     * logged.
     */
    public String password;

    public RequestLogin(String codigoPersona, String password) {
        this.codigoPersona = codigoPersona;
        this.password = password;
    }
}
