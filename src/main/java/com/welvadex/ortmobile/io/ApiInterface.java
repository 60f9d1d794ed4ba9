/*
 * Declares the HTTP endpoints the app calls through Retrofit. Each method returns a Call that runs
 * the request when it is executed or enqueued, and converts the JSON reply into the named response
 * type. Endpoints fall into three groups: user actions under usuario/, visitor data under
 * visitante/ and teacher data under docente/. Every method except login and
 * obtenerUbicacionesEdificios takes the session token and sends it unchanged as the Authorization
 * header. The paths have no leading slash, so Retrofit resolves them against the base URL of the
 * Retrofit instance that creates this interface.
 */
package com.welvadex.ortmobile.io;

import com.welvadex.ortmobile.io.request.RequestActualizacionTextoBitacora;
import com.welvadex.ortmobile.io.request.RequestActualizacionToken;
import com.welvadex.ortmobile.io.request.RequestActualizarAlumnos;
import com.welvadex.ortmobile.io.request.RequestAdjuntarArchivoBitacora;
import com.welvadex.ortmobile.io.request.RequestLogin;
import com.welvadex.ortmobile.io.response.BaseResponse;
import com.welvadex.ortmobile.io.response.ResponseActualizacionNotificacion;
import com.welvadex.ortmobile.io.response.ResponseActualizacionTextoBitacora;
import com.welvadex.ortmobile.io.response.ResponseActualizacionToken;
import com.welvadex.ortmobile.io.response.ResponseActualizarAlumnos;
import com.welvadex.ortmobile.io.response.ResponseAdjuntarArchivoBitacora;
import com.welvadex.ortmobile.io.response.ResponseEliminarArchivoBitacora;
import com.welvadex.ortmobile.io.response.ResponseLogin;
import com.welvadex.ortmobile.io.response.ResponseObtenerAlumnosDictadoPorFecha;
import com.welvadex.ortmobile.io.response.ResponseObtenerArchivoBitacoraPorId;
import com.welvadex.ortmobile.io.response.ResponseObtenerBitacoraDictadoCalendarioCompleto;
import com.welvadex.ortmobile.io.response.ResponseObtenerBitacoraDictadoPorFecha;
import com.welvadex.ortmobile.io.response.ResponseObtenerBitacoraDictadoPorFechaArchivos;
import com.welvadex.ortmobile.io.response.ResponseObtenerCantidadNotificacioneNoLeidas;
import com.welvadex.ortmobile.io.response.ResponseObtenerCodigos;
import com.welvadex.ortmobile.io.response.ResponseObtenerDepartamentos;
import com.welvadex.ortmobile.io.response.ResponseObtenerDetalleNotificacion;
import com.welvadex.ortmobile.io.response.ResponseObtenerDictados;
import com.welvadex.ortmobile.io.response.ResponseObtenerFechasDictado;
import com.welvadex.ortmobile.io.response.ResponseObtenerNotificaciones;
import com.welvadex.ortmobile.io.response.ResponseObtenerUbicacionesEdificios;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * Sends the credentials as the JSON request body and carries no Authorization header.
     */
    @POST(Urls.Methods.URL_LOGIN)
    Call<ResponseLogin> login(@Body RequestLogin requestLogin);

    /**
     * Sends only the token in the header, with no body, and reads the reply as a plain
     * BaseResponse.
     */
    @POST(Urls.Methods.URL_LOGOUT)
    Call<BaseResponse> logout(@Header(Urls.Fields.AUTHORIZATION) String token);

    @GET(Urls.Methods.URL_CODIGOS)
    Call<ResponseObtenerCodigos> obtenerCodigos(@Header(Urls.Fields.AUTHORIZATION) String token);

    /**
     * Needs both the token in the header and a request body; Retrofit serializes the body as JSON.
     */
    @POST(Urls.Methods.URL_TOKEN)
    Call<ResponseActualizacionToken> actualizarToken(@Header(Urls.Fields.AUTHORIZATION) String token, @Body RequestActualizacionToken requestActualizacionToken);

    /**
     * The only call besides login with no header at all, so it needs no token.
     */
    @GET(Urls.Methods.URL_EDIFICIOS)
    Call<ResponseObtenerUbicacionesEdificios> obtenerUbicacionesEdificios();

    @GET(Urls.Methods.URL_DEPARTAMENTOS)
    Call<ResponseObtenerDepartamentos> obtenerDepartamentos(@Header(Urls.Fields.AUTHORIZATION) String token);

    @GET(Urls.Methods.URL_DICTADOS)
    Call<ResponseObtenerDictados> obtenerDictados(@Header(Urls.Fields.AUTHORIZATION) String token);

    @GET(Urls.Methods.URL_NOTIFICACIONES)
    Call<ResponseObtenerNotificaciones> obtenerNotificaciones(@Header(Urls.Fields.AUTHORIZATION) String token, @Query("pagina") String pagina, @Query("cantidad") String cantidad);

    /**
     * Annotation values must be compile-time constants; concatenating two constants keeps them so,
     * giving usuario/notificacion/noleidas.
     */
    @GET(Urls.Methods.URL_NOTIFICACIONES+"/"+"noleidas")
    Call<ResponseObtenerCantidadNotificacioneNoLeidas> obtenerCantidadNotificacionesNoLeidas(@Header(Urls.Fields.AUTHORIZATION) String token);

    /**
     * Shares its PUT path with eliminarNotificacion, so only the query flag tells the server which
     * change to make. Example: id 15 and leida 1 give PUT usuario/notificacion/15?leida=1.
     */
    @PUT(Urls.Methods.URL_NOTIFICACIONES+"/"+"{idNotificacion}")
    Call<ResponseActualizacionNotificacion> marcarNotificacionLeida(@Header(Urls.Fields.AUTHORIZATION) String token, @Path("idNotificacion") int idNotificacion, @Query("leida") int leida);

    /**
     * Sends eliminada instead of leida on the same path; both flags are plain ints.
     */
    @PUT(Urls.Methods.URL_NOTIFICACIONES+"/"+"{idNotificacion}")
    Call<ResponseActualizacionNotificacion> eliminarNotificacion(@Header(Urls.Fields.AUTHORIZATION) String token, @Path("idNotificacion") int idNotificacion, @Query("eliminada") int eliminada);

    /**
     * A GET on the same {idNotificacion} path reads the detail instead of changing it.
     */
    @GET(Urls.Methods.URL_NOTIFICACIONES+"/"+"{idNotificacion}")
    Call<ResponseObtenerDetalleNotificacion> obtenerDetalleNotificacion(@Header(Urls.Fields.AUTHORIZATION) String token, @Path("idNotificacion") int idNotificacion);

    /**
     * From here on, paths and the header name are literals rather than Urls constants.
     * "Authorization" equals Urls.Fields.AUTHORIZATION, and each path starts with the text of
     * URL_DICTADOS, so editing those constants does not reach these lines.
     */
    @GET("docente/dictado/{idDictado}/calendario")
    Call<ResponseObtenerFechasDictado> obtenerFechasDictado(@Header("Authorization") String token, @Path("idDictado") int idDictado);

    /**
     * Retrofit URL-encodes fecha and inserts it into the path as given, so its format is whatever
     * the caller passes. Example: idDictado 12 gives docente/dictado/12/{fecha}/alumnos.
     */
    @GET("docente/dictado/{idDictado}/{fecha}/alumnos")
    Call<ResponseObtenerAlumnosDictadoPorFecha> obtenerAlumnosDictadoPorFecha(@Header("Authorization") String token, @Path("idDictado") int idDictado, @Path("fecha") String fecha);

    /**
     * Same path as the GET above, used with PUT and a request body, so reading and updating the
     * student list share one address.
     */
    @PUT("docente/dictado/{idDictado}/{fecha}/alumnos")
    Call<ResponseActualizarAlumnos> bitacoraActualizarAlumnos(@Header("Authorization") String token, @Path("idDictado") int idDictado, @Path("fecha") String fecha, @Body RequestActualizarAlumnos requestActualizarAlumnos);

    /**
     * Returns the entry for the date; the /bitacora/archivo variant below returns a different
     * response type for the same dictado and date.
     */
    @GET("docente/dictado/{idDictado}/{fecha}/bitacora")
    Call<ResponseObtenerBitacoraDictadoPorFecha> obtenerBitacoraDictadoPorFecha(@Header("Authorization") String token, @Path("idDictado") int idDictado, @Path("fecha") String fecha);

    @GET("docente/dictado/{idDictado}/{fecha}/bitacora/archivo")
    Call<ResponseObtenerBitacoraDictadoPorFechaArchivos> obtenerBitacoraDictadoPorFechaArchivos(@Header("Authorization") String token, @Path("idDictado") int idDictado, @Path("fecha") String fecha);

    /**
     * PUT on the same bitacora path as obtenerBitacoraDictadoPorFecha, with the new text in the
     * body.
     */
    @PUT("docente/dictado/{idDictado}/{fecha}/bitacora")
    Call<ResponseActualizacionTextoBitacora> actualizarTextoBitacora(@Header("Authorization") String token, @Path("idDictado") int idDictado, @Path("fecha") String fecha, @Body RequestActualizacionTextoBitacora requestActualizacionTextoBitacora);

    /**
     * Attaches under …/{fecha}/archivo, directly beneath the date, not under the
     * …/bitacora/archivo path used for reading files.
     */
    @PUT("docente/dictado/{idDictado}/{fecha}/archivo")
    Call<ResponseAdjuntarArchivoBitacora> adjuntarArchivoBitacora(@Header("Authorization") String token, @Path("idDictado") int idDictado, @Path("fecha") String fecha, @Body RequestAdjuntarArchivoBitacora requestAdjuntarArchivoBitacora);

    /**
     * Takes only the dictado id and no date, so the reply covers the whole calendar.
     */
    @GET("docente/dictado/{idDictado}/exportar")
    Call<ResponseObtenerBitacoraDictadoCalendarioCompleto> obtenerBitacoraDictadoCalendarioCompleto(@Header("Authorization") String token, @Path("idDictado") int idDictado);

    /**
     * File calls by id leave the dictado and date out of the path; this GET reads the file and the
     * DELETE below removes the same address.
     */
    @GET("docente/dictado/archivo/{idArchivo}")
    Call<ResponseObtenerArchivoBitacoraPorId> obtenerArchivoBitacoraPorId(@Header("Authorization") String token, @Path("idArchivo") int idArchivo);

    @DELETE("docente/dictado/archivo/{idArchivo}")
    Call<ResponseEliminarArchivoBitacora> bitacoraEliminarArchivo(@Header("Authorization") String token, @Path("idArchivo") int idArchivo);

}
