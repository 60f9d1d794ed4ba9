/*
 * Wraps the app's server calls behind static methods that all share one pattern. Each method
 * builds a Retrofit Call from the service MyApplication provides, enqueues it and returns it.
 * Results arrive asynchronously through ApiCallback, adapted by the private RetrofitCallBack. That
 * adapter turns HTTP error bodies into the server's message and network failures into fixed
 * Spanish messages. Methods that take a Date format it as yyyy-MM-dd before passing it on, and
 * every call except login and obtenerUbicacionesEdificios takes the auth token as its first
 * argument.
 */
package com.welvadex.ortmobile.io;

import com.welvadex.ortmobile.MyApplication;
import com.welvadex.ortmobile.io.data.DataAlumno;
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

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.ConnectException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class Api {

    public static final String MULTIPART_FORM_DATA = "multipart/form-data";

    /**
     * Result sink for every call. onSuccess may throw SQLException, which the adapter catches,
     * prints and reports through onError.
     */
    public interface ApiCallback<T extends BaseResponse> {
        void onSuccess(T response) throws SQLException;

        void onError(String errorMessage);
    }

    /**
     * Adapter from Retrofit's Callback to ApiCallback; one instance is created per enqueued call
     * and holds only the caller's callback.
     */
    private static class RetrofitCallBack<T extends BaseResponse> implements Callback<T> {

        /**
         * Stored as a raw ApiCallback, so the body handed to onSuccess is not checked against T at
         * compile time.
         */
        private final Api.ApiCallback apiCallback;

        RetrofitCallBack(Api.ApiCallback apiCallback) {
            this.apiCallback = apiCallback;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Both conditions are needed for this branch; a non-2xx status without an error body
            // falls through to the else branch instead.
            if (!response.isSuccessful() && response.errorBody() != null) {
                // Error de protocolo HTTP

                Converter<ResponseBody, BaseResponse> conv = MyApplication.getInstance().getRetroClient()
                        .responseBodyConverter(BaseResponse.class, new Annotation[0]);

                // The error body is parsed as a BaseResponse with the same converter the Retrofit
                // client uses for normal bodies. For example, a 401 whose body converts cleanly
                // passes its getMensaje() text straight to onError.
                try {
                    BaseResponse baseResponse = conv.convert(response.errorBody());
                    apiCallback.onError(baseResponse.getMensaje());
                } catch (IOException e) {
                    e.printStackTrace();
                    // An IOException while reading or converting the error body ends in this
                    // generic message instead of the server's.
                    apiCallback.onError("Ocurrió un error");
                }
            } else {
                // Protocolo HTTP correcto

                try {
                    // The body may be null here when the HTTP status was not successful.
                    apiCallback.onSuccess(response.body());
                } catch (SQLException e) {
                    // A SQLException from the callback is printed and reported through onError.
                    e.printStackTrace();
                    // A database failure inside the caller's onSuccess is reported through onError
                    // after onSuccess has already started, so both callbacks can run for one
                    // response.
                    apiCallback.onError("Ocurrió un error");
                }
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Called when no HTTP response exists at all; Retrofit also reports a cancelled call
            // here.
            t.printStackTrace();

            String errorMessage = "";

            // ConnectException extends IOException, so this check must stay before the IOException
            // one. Otherwise a refused connection would be reported as missing internet and the
            // session would not be reset.
            if (t instanceof ConnectException) {
                // A refused connection resets the session through MyApplication, with false passed
                // to resetearSesion, before the callback runs.
                MyApplication.getInstance().resetearSesion(false);
                errorMessage = "Servidor no disponible";
            } else if (t instanceof IOException) {
                // Any other I/O error, such as a timeout or an unknown host, is reported as no
                // internet.
                errorMessage = "Internet no disponible";
            } else {
                errorMessage = "Ocurrió un error";
            }

            // Each of the three branches above overwrites the empty initial value, so onError
            // always gets a non-empty message.
            apiCallback.onError(errorMessage);
        }
    }

    ///
    /// Metodos API
    ///

    public static Call<ResponseLogin> login(String codigo, String password, Api.ApiCallback<ResponseLogin> apiCallback) {
        // Credentials travel in a RequestLogin body, and no auth token is sent, so this call can
        // run before a session exists.
        Call<ResponseLogin> call = MyApplication.getInstance().getRetroService().login(
                new RequestLogin(codigo, password)
        );
        // enqueue runs the request off the calling thread; on Android, Retrofit delivers the
        // callback on the main thread.
        call.enqueue(new RetrofitCallBack<>(apiCallback));
        // The returned Call is already enqueued, so callers may cancel it or check its state, but
        // calling enqueue or execute on it again throws.
        return call;
    }

    public static Call<ResponseActualizacionToken> actualizarToken(String auth_token, String firebaseToken, Api.ApiCallback<ResponseActualizacionToken> apiCallback) {
        // The new Firebase token goes in the request body while the auth token identifies the
        // session; the messaging service calls this after a token refresh.
        Call<ResponseActualizacionToken> call = MyApplication.getInstance().getRetroService().actualizarToken(
                auth_token,
                new RequestActualizacionToken(firebaseToken)
        );
        call.enqueue(new RetrofitCallBack<>(apiCallback));
        return call;
    }

    public static Call<ResponseObtenerNotificaciones> obtenerNotificaciones(String auth_token, String pagina, String cantidad, Api.ApiCallback<ResponseObtenerNotificaciones> apiCallback) {
        // pagina and cantidad are passed through as strings with no parsing or range check here.
        Call<ResponseObtenerNotificaciones> call = MyApplication.getInstance().getRetroService().obtenerNotificaciones(
                auth_token,
                pagina,
                cantidad
        );
        call.enqueue(new RetrofitCallBack<>(apiCallback));
        return call;
    }

    public static Call<ResponseObtenerUbicacionesEdificios> obtenerUbicacionesEdificios(Api.ApiCallback<ResponseObtenerUbicacionesEdificios> apiCallback) {
        // Takes no auth token, unlike every other call except login.
        Call<ResponseObtenerUbicacionesEdificios> call = MyApplication.getInstance().getRetroService().obtenerUbicacionesEdificios();
        call.enqueue(new RetrofitCallBack<>(apiCallback));
        return call;
    }

    public static Call<ResponseObtenerCodigos> obtenerCodigos(String auth_token, Api.ApiCallback<ResponseObtenerCodigos> apiCallback) {
        Call<ResponseObtenerCodigos> call = MyApplication.getInstance().getRetroService().obtenerCodigos(auth_token);
        call.enqueue(new RetrofitCallBack<>(apiCallback));
        return call;
    }

    public static Call<BaseResponse> logout(String auth_token, Api.ApiCallback<BaseResponse> apiCallback) {
        Call<BaseResponse> call = MyApplication.getInstance().getRetroService().logout(auth_token);
        call.enqueue(new RetrofitCallBack<>(apiCallback));
        return call;
    }

    public static Call<ResponseActualizacionNotificacion> eliminarNotificacion(String auth_token, int notificacionId, boolean eliminar, Api.ApiCallback<ResponseActualizacionNotificacion> apiCallback) {
        // The boolean is sent as an int: eliminar true sends 1 and false sends 0.
        Call<ResponseActualizacionNotificacion> call = MyApplication.getInstance().getRetroService().eliminarNotificacion(auth_token, notificacionId, eliminar ? 1 : 0);
        call.enqueue(new RetrofitCallBack<>(apiCallback));
        return call;
    }

    public static Call<ResponseActualizacionNotificacion> marcarNotificacionLeida(String auth_token, int notificacionId, boolean leida, Api.ApiCallback<ResponseActualizacionNotificacion> apiCallback) {
        // Same mapping as eliminarNotificacion: leida true sends 1 and false sends 0.
        Call<ResponseActualizacionNotificacion> call = MyApplication.getInstance().getRetroService().marcarNotificacionLeida(auth_token, notificacionId, leida ? 1 : 0);
        call.enqueue(new RetrofitCallBack<>(apiCallback));
        return call;
    }

    public static Call<ResponseObtenerDetalleNotificacion> obtenerDetalleNotificacion(String auth_token, int notificacionId, Api.ApiCallback<ResponseObtenerDetalleNotificacion> apiCallback) {
        Call<ResponseObtenerDetalleNotificacion> call = MyApplication.getInstance().getRetroService().obtenerDetalleNotificacion(auth_token, notificacionId);
        call.enqueue(new RetrofitCallBack<>(apiCallback));
        return call;
    }

    public static Call<ResponseObtenerCantidadNotificacioneNoLeidas> obtenerCantidadNotificacionesNoLeidas(String auth_token, Api.ApiCallback<ResponseObtenerCantidadNotificacioneNoLeidas> apiCallback) {
        Call<ResponseObtenerCantidadNotificacioneNoLeidas> call = MyApplication.getInstance().getRetroService().obtenerCantidadNotificacionesNoLeidas(auth_token);
        call.enqueue(new RetrofitCallBack<>(apiCallback));
        return call;
    }

    public static Call<ResponseObtenerDictados> obtenerDictados(String auth_token, Api.ApiCallback<ResponseObtenerDictados> apiCallback) {
        Call<ResponseObtenerDictados> call = MyApplication.getInstance().getRetroService().obtenerDictados(auth_token);
        call.enqueue(new RetrofitCallBack<>(apiCallback));
        return call;
    }

    public static Call<ResponseObtenerDepartamentos> obtenerDepartamentos(String auth_token, Api.ApiCallback<ResponseObtenerDepartamentos> apiCallback) {
        Call<ResponseObtenerDepartamentos> call = MyApplication.getInstance().getRetroService().obtenerDepartamentos(auth_token);
        call.enqueue(new RetrofitCallBack<>(apiCallback));
        return call;
    }

    public static Call<ResponseObtenerFechasDictado> obtenerFechasDictado(String auth_token, int dictado_id, Api.ApiCallback<ResponseObtenerFechasDictado> apiCallback) {
        Call<ResponseObtenerFechasDictado> call = MyApplication.getInstance().getRetroService().obtenerFechasDictado(auth_token, dictado_id);
        call.enqueue(new RetrofitCallBack<>(apiCallback));
        return call;
    }

    public static Call<ResponseObtenerAlumnosDictadoPorFecha> obtenerAlumnosDictadoPorFecha(String auth_token, int dictadoId, Date date, Api.ApiCallback<ResponseObtenerAlumnosDictadoPorFecha> apiCallback) {
        // A new SimpleDateFormat per call means no formatter is shared between threads. The
        // pattern zero-pads, so month 3 and day 5 become "03" and "05", and the day is taken in
        // the device's default time zone.
        String fecha = new SimpleDateFormat("yyyy-MM-dd", new Locale("es", "ES")).format(date);
        Call<ResponseObtenerAlumnosDictadoPorFecha> call = MyApplication.getInstance().getRetroService().obtenerAlumnosDictadoPorFecha(auth_token, dictadoId, fecha);
        call.enqueue(new RetrofitCallBack<>(apiCallback));
        return call;
    }

    public static Call<ResponseObtenerBitacoraDictadoCalendarioCompleto> obtenerBitacoraDictadoCalendarioCompleto(String auth_token, int dictadoId, Api.ApiCallback<ResponseObtenerBitacoraDictadoCalendarioCompleto> apiCallback) {
        // Unlike the per-day bitacora calls, this one sends no date, only the dictado id.
        Call<ResponseObtenerBitacoraDictadoCalendarioCompleto> call = MyApplication.getInstance().getRetroService().obtenerBitacoraDictadoCalendarioCompleto(auth_token, dictadoId);
        call.enqueue(new RetrofitCallBack<>(apiCallback));
        return call;
    }

    public static Call<ResponseActualizacionTextoBitacora> actualizarTextoBitacora(String auth_token, int dictadoId, Date date, String texto, Api.ApiCallback<ResponseActualizacionTextoBitacora> apiCallback) {
        // Same yyyy-MM-dd formatting as obtenerAlumnosDictadoPorFecha, so the server receives the
        // day as seen in the device's time zone.
        String fecha = new SimpleDateFormat("yyyy-MM-dd", new Locale("es", "ES")).format(date);
        // Only texto goes in the request body; the dictado id and formatted day are separate
        // arguments to the service method.
        Call<ResponseActualizacionTextoBitacora> call = MyApplication.getInstance().getRetroService().actualizarTextoBitacora(
                auth_token,
                dictadoId,
                fecha,
                new RequestActualizacionTextoBitacora(texto)
        );
        call.enqueue(new RetrofitCallBack<>(apiCallback));
        return call;
    }

    public static Call<ResponseObtenerBitacoraDictadoPorFecha> obtenerBitacoraDictadoPorFecha(String auth_token, int dictadoId, Date date, Api.ApiCallback<ResponseObtenerBitacoraDictadoPorFecha> apiCallback) {
        // Formatted the same way as the other per-day calls, so a given Date maps to the same day
        // string in each of them.
        String fecha = new SimpleDateFormat("yyyy-MM-dd", new Locale("es", "ES")).format(date);
        Call<ResponseObtenerBitacoraDictadoPorFecha> call = MyApplication.getInstance().getRetroService().obtenerBitacoraDictadoPorFecha(auth_token, dictadoId, fecha);
        call.enqueue(new RetrofitCallBack<>(apiCallback));
        return call;
    }

    public static Call<ResponseObtenerBitacoraDictadoPorFechaArchivos> obtenerBitacoraDictadoPorFechaArchivos(String auth_token, int dictadoId, Date date, Api.ApiCallback<ResponseObtenerBitacoraDictadoPorFechaArchivos> apiCallback) {
        // Same day formatting as obtenerBitacoraDictadoPorFecha, which keeps the two requests for
        // one day aligned.
        String fecha = new SimpleDateFormat("yyyy-MM-dd", new Locale("es", "ES")).format(date);
        Call<ResponseObtenerBitacoraDictadoPorFechaArchivos> call = MyApplication.getInstance().getRetroService().obtenerBitacoraDictadoPorFechaArchivos(auth_token, dictadoId, fecha);
        call.enqueue(new RetrofitCallBack<>(apiCallback));
        return call;
    }

    public static Call<ResponseAdjuntarArchivoBitacora> bitacoraAdjuntarArchivo(String auth_token, int dictadoId, Date date, String nombre, String extension, String archivo, Api.ApiCallback<ResponseAdjuntarArchivoBitacora> apiCallback) {
        // The file content is sent as a String inside the request body, with nombre and extension
        // beside it, not as a multipart part.
        String fecha = new SimpleDateFormat("yyyy-MM-dd", new Locale("es", "ES")).format(date);
        // nombre, extension and archivo are wrapped into the request body with no size or format
        // check here.
        Call<ResponseAdjuntarArchivoBitacora> call = MyApplication.getInstance().getRetroService().adjuntarArchivoBitacora(
                auth_token, dictadoId, fecha,
                new RequestAdjuntarArchivoBitacora(nombre, extension, archivo));
        call.enqueue(new RetrofitCallBack<>(apiCallback));
        return call;
    }

    public static Call<ResponseEliminarArchivoBitacora> bitacoraEliminarArchivo(String auth_token, int archivo_id, Api.ApiCallback<ResponseEliminarArchivoBitacora> apiCallback) {
        // Deletes by file id alone; unlike attaching, no dictado or day is sent.
        Call<ResponseEliminarArchivoBitacora> call = MyApplication.getInstance().getRetroService().bitacoraEliminarArchivo(auth_token, archivo_id);
        call.enqueue(new RetrofitCallBack<>(apiCallback));
        return call;
    }

    public static Call<ResponseActualizarAlumnos> bitacoraActualizarAlumnos(String auth_token, int dictadoId, Date date, ArrayList<DataAlumno> alumnos, Api.ApiCallback<ResponseActualizarAlumnos> apiCallback) {
        // Same yyyy-MM-dd formatting as the other per-day bitacora calls.
        String fecha = new SimpleDateFormat("yyyy-MM-dd", new Locale("es", "ES")).format(date);
        // The alumnos list is wrapped in RequestActualizarAlumnos; nothing here rejects an empty
        // or null list before sending.
        Call<ResponseActualizarAlumnos> call = MyApplication.getInstance().getRetroService().bitacoraActualizarAlumnos(
                auth_token, dictadoId, fecha,
                new RequestActualizarAlumnos(alumnos));
        call.enqueue(new RetrofitCallBack<>(apiCallback));
        return call;
    }

    public static Call<ResponseObtenerArchivoBitacoraPorId> obtenerArchivoBitacoraPorId(String auth_token, int archivoId, Api.ApiCallback<ResponseObtenerArchivoBitacoraPorId> apiCallback) {
        // Only the auth token and file id are sent; fetching a file needs no dictado or day,
        // matching bitacoraEliminarArchivo.
        Call<ResponseObtenerArchivoBitacoraPorId> call = MyApplication.getInstance().getRetroService().obtenerArchivoBitacoraPorId(
                auth_token, archivoId);
        call.enqueue(new RetrofitCallBack<>(apiCallback));
        return call;
    }
}
