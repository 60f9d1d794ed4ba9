/*
 * Shared constants: the API base URL and success marker, user role names, bundle and intent keys,
 * request and permission codes, date patterns, names for the menu XML file and its nodes, the
 * notebook file name and MIME type, icon names and paging defaults.
 */
package com.welvadex.ortmobile.utils;

public class Constantes {
    /**
     * Ends with a slash so relative endpoint paths are appended after v1/.
     */
    public static final String API_BASE_URL = "https://api.example/api/v1/";
    public static final String API_RESPUESTA_EXITO = "exito";
    public final static String USER_ROL_DOCENTE = "Docente";
    public final static String USER_ROLE_GUEST = "Visitante";
    public final static String USER_ROL_ALUMNO = "Alumno";
    public final static String USER_ROL_FUNCIONARIO = "Funcionario";
    public static final String SI = "SI";
    public static final int TAMANIO_MAX_BITACORA = 500;
    public static final String ACTUALIZACION_ASISTENCIA = "actualizacionAsistencia";
    public static final int CODIGO_ACTUALIZACION_ASISTENCIA = 1003;
    public static final int CODIGO_ACTUALIZACION_ASISTENCIA_CAMBIO = 1004;
    public static final int CODIGO_ACTUALIZACION_DICTADO = 1005;
    public static final String KEY_ESTADO_ALUMNO_EDITABLE = "alumnoEditable";
    public static final String KEY_TIPO_DICTADO = "tipoDictado";
    public final static String KEY_DICTADO = "datoDictado";
    /**
     * In date pattern syntax the quoted parts are literal text and MMMM is the full month name in
     * the formatter's locale, giving text such as a day, de, the month name, then - 14:30 hs.
     */
    public final static String FORMATO_FECHA_NOTIFICACION = "d 'de' MMMM '-' HH:mm 'hs'";
    public final static String KEY_ID_ALUMNO = "idAlumno";
    public final static String KEY_DATOS_ALUMNO = "datosAlumno";
    public final static String WIFI_SSID = "WifiORT";
    public final static String ACTIVITY_WIFI = "wifi";
    public final static String ACTIVITY_EXIT = "salir";
    public final static String FORMATO_FECHA_AUSENCIA_PRESENCIA = "dd-MM-yyyy";
    /**
     * SSS is milliseconds and X an ISO 8601 zone offset, so both Z and -03 suffixes parse.
     */
    public final static String FORMATO_FECHA_API = "yyyy-MM-dd'T'HH:mm:ss.SSSX";
    /**
     * Day only, year first, with no time or zone.
     */
    public final static String FORMATO_FECHA_API_PARAM = "yyyy-MM-dd";
    public final static String FORMATO_FECHA = "dd/MM/yyyy HH:mm:ss";
    public final static String FORMATO_FECHA_DICTADO = "d 'de' MMMM yyyy";
    public final static String UI_PACKAGE_NAME = "com.welvadex.ortmobile.ui";
    /**
     * File and node names for menu items; XML names are case sensitive, so these must match the
     * file exactly.
     */
    public final static String XML_FILENAME = "menu_item_data_objects.xml";
    public final static String XML_NODE_ITEM = "menuItem";
    public final static String XML_NODE_CLASS = "class";
    public final static String XML_NODE_LINK = "link";
    public final static String XML_NODE_TITLE = "title";
    public final static String XML_NODE_ICON = "icon";
    public final static String XML_NODE_NAME = "name";
    public final static String XML_NODE_ORDER = "order";
    public final static String XML_NODE_IS_NOTIFICATION = "isNotification";
    /**
     * ActividadUbicacion reads this extra as its title text.
     */
    public static final String EXTRA_EXTERNAL_LINK_TITLE = "extra_external_link_title";
    public static final String EXTRA_EXTERNAL_LINK_URL = "extra_external_link_url";
    public static final String NOTIFICATION_ID = "notificationId";
    public static final String NOTIFICATION_POSITION = "notificationPosition";

    public static final String NOMBRE_DEFAULT_ARCHIVO_LIBRETA = "Libreta.xlsx";
    /**
     * Standard MIME type for .xlsx, matching the extension of the default file name above.
     */
    public static final String TIPO_MIME_ARCHIVO_LIBRETA = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    /**
     * Drawable names as strings, not resource ids.
     */
    public final static String ICON_UNREAD = "ic_correo";
    public final static String ICON_READ = "ic_leido";

    /**
     * Paging defaults held as text, not numbers: page 1, ten items per page.
     */
    public static final String DEFAULT_PAGE = "1";
    public static final String LIST_PAGE_SIZE = "10";

    public static final String LINK_OLVIDE_CONTRASENA =
            "https://gestion.example/app/vLogin.html#/?p=1";

    public static final int PERMISSION_REQUEST = 123;
    public static final int VIEW_THRESHOLD = 2;
    public static final int CODIGO_PERMISO_ESCRITURA = 101;
    public static final int CODIGO_ADJUNTAR_ARCHIVO = 102;
}
