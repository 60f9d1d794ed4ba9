/*
 * Holds the relative endpoint paths and the header name that ApiInterface annotations use. All are
 * static final String literals, so they are compile-time constants and may appear, even
 * concatenated, inside annotation values.
 */
package com.welvadex.ortmobile.io;

public class Urls {

    public static class Methods {

        public static final String URL_LOGIN = "usuario/login";
        public static final String URL_LOGOUT = "usuario/logout";
        public static final String URL_CODIGOS = "usuario/codigos";
        public static final String URL_TOKEN = "usuario/token";
        public static final String URL_EDIFICIOS = "visitante/edificios";
        public static final String URL_DEPARTAMENTOS = "docente/departamento";
        public static final String URL_DICTADOS = "docente/dictado";
        public static final String URL_NOTIFICACIONES = "usuario/notificacion";

    }

    public static class Fields {

        public static final String AUTHORIZATION = "Authorization";

    }

}
