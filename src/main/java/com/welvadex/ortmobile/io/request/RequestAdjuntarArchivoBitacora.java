/*
 * Request body for attaching a file. It holds the file's name, extension and content as three
 * public strings filled by the constructor.
 */
package com.welvadex.ortmobile.io.request;

public class RequestAdjuntarArchivoBitacora {
    public String nombre;
    public String extension;
    public String archivo;

    public RequestAdjuntarArchivoBitacora(String nombre, String extension, String archivo) {
        this.nombre = nombre;
        this.extension = extension;
        this.archivo = archivo;
    }
}
