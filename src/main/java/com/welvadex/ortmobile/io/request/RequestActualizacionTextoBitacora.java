/*
 * Request body carrying one text value in its public field texto.
 */
package com.welvadex.ortmobile.io.request;

public class RequestActualizacionTextoBitacora {
    public String texto;

    public RequestActualizacionTextoBitacora(String texto) {
        this.texto = texto;
    }
}
