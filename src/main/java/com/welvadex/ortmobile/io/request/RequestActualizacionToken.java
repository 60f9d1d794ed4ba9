package com.welvadex.ortmobile.io.request;

/**
 * ClassName: RequestActualizacionToken
 * Description: pone el nuevo token
 *  es el request para actualizar el token para notificaciones
 */

public class RequestActualizacionToken {
    /**
     * The underscore name is kept because the field name becomes the JSON key the API expects.
     */
    public String fb_token;

    public RequestActualizacionToken(String fb_token) {
        this.fb_token = fb_token;
    }
}
