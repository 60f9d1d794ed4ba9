// Stand-in for the school's REST server (HTTP routes under /api/v1/), used by the app's tests and
// the start command. Not part of the app.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.dhatim.fastexcel.Workbook;
import org.dhatim.fastexcel.Worksheet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working stand-in for the school's REST server: the routes of the app's io/ApiInterface,
 * answered from an in-memory {@link Estado} loaded from datos-escuela.json.
 *
 * <p>Tests: {@code ServidorEscuela.iniciar()} once, {@code reiniciarDatos()} before each test,
 * {@code estado()} to check what the app changed, {@code detener()} to simulate a server that is
 * down. Alone: {@code java ... stubs.server.ServidorEscuela [port]}.
 *
 * <p>Envelope: {"resultado": "exito"|"error", "mensaje": ..., "datos": ...}. Business errors are
 * HTTP 200 with resultado "error"; a missing or unknown Authorization token is HTTP 401; an
 * unknown route 404; a known route with another method 405; a body that is not a JSON object 400.
 */
public class ServidorEscuela {

    public static final String PROPIEDAD_URL = "ortmobile.api.url";
    private static final String PREFIJO = "/api/v1/";
    private static final DateTimeFormatter ISO_UTC =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter HORA_UTC = DateTimeFormatter.ofPattern("HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter DIA_PLANILLA = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private static ServidorEscuela instancia;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Object cerrojo = new Object();
    private final List<Ruta> rutas = new ArrayList<>();
    private int puerto;
    private HttpServer http;
    private ExecutorService hilos;
    private volatile Estado estado;
    private volatile boolean registrar;

    private ServidorEscuela(int puerto) {
        this.puerto = puerto;
        definirRutas();
    }

    // ---------------------------------------------------------------- public API

    /**
     * Idempotent. If not running, loads the seed data and starts listening on 127.0.0.1, on the
     * port of the system property ortmobile.api.url (or, if it is absent, on a free port, and then
     * sets the property to http://127.0.0.1:PORT/api/v1/). After detener() it starts again on the
     * same port.
     */
    public static synchronized ServidorEscuela iniciar() {
        if (instancia == null) {
            instancia = new ServidorEscuela(puertoConfigurado());
        }
        instancia.arrancar();
        return instancia;
    }

    /** Reloads the seed data; also closes every open session. Call estado() again afterwards. */
    public void reiniciarDatos() {
        synchronized (cerrojo) {
            estado = Estado.cargar();
        }
    }

    /** Stops listening: new requests get a refused connection. */
    public void detener() {
        synchronized (ServidorEscuela.class) {
            if (http != null) {
                http.stop(0);
                hilos.shutdownNow();
                http = null;
            }
        }
    }

    /** The current in-memory model (replaced by reiniciarDatos and by a restart). */
    public Estado estado() {
        return estado;
    }

    public boolean enMarcha() {
        return http != null;
    }

    public int puerto() {
        return puerto;
    }

    /** Base URL, e.g. http://127.0.0.1:41234/api/v1/ */
    public String url() {
        return "http://127.0.0.1:" + puerto + PREFIJO;
    }

    /** Runs the server on its own until killed. args[0]: port (optional). Prints the base URL. */
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty(PROPIEDAD_URL, "http://127.0.0.1:" + Integer.parseInt(args[0]) + PREFIJO);
        }
        ServidorEscuela servidor = iniciar();
        servidor.registrar = true;
        System.out.println(servidor.url());
        System.out.flush();
        // The HttpServer dispatcher thread is not a daemon, so the JVM keeps running.
    }

    // ---------------------------------------------------------------- start / HTTP plumbing

    private static int puertoConfigurado() {
        String url = System.getProperty(PROPIEDAD_URL);
        if (url == null || url.trim().isEmpty()) {
            return 0;
        }
        int p = URI.create(url.trim()).getPort();
        if (p <= 0) {
            throw new IllegalStateException(PROPIEDAD_URL + " no indica un puerto: " + url);
        }
        return p;
    }

    private void arrancar() {
        if (http != null) {
            return;
        }
        reiniciarDatos();
        try {
            HttpServer servidor = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), puerto), 0);
            servidor.createContext("/", this::manejar);
            hilos = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "servidor-escuela");
                t.setDaemon(true);
                return t;
            });
            servidor.setExecutor(hilos);
            servidor.start();
            http = servidor;
            puerto = servidor.getAddress().getPort();
            if (System.getProperty(PROPIEDAD_URL) == null) {
                System.setProperty(PROPIEDAD_URL, url());
            }
        } catch (IOException e) {
            throw new UncheckedIOException("No se pudo escuchar en 127.0.0.1:" + puerto, e);
        }
    }

    /** A business error (HTTP 200 unless another status is given), turned into an error envelope. */
    private static final class Fallo extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int estadoHttp;

        Fallo(String mensaje) {
            this(200, mensaje);
        }

        Fallo(int estadoHttp, String mensaje) {
            super(mensaje);
            this.estadoHttp = estadoHttp;
        }
    }

    private interface Accion {
        JsonObject atender(Peticion p) throws IOException;
    }

    private static final class Ruta {
        final String metodo;
        final String[] partes;
        final boolean conSesion;
        final Accion accion;

        Ruta(String metodo, String patron, boolean conSesion, Accion accion) {
            this.metodo = metodo;
            this.partes = patron.split("/");
            this.conSesion = conSesion;
            this.accion = accion;
        }

        /** The values of the "*" segments, or null if the path does not match. */
        List<String> coincide(String[] segmentos) {
            if (segmentos.length != partes.length) return null;
            List<String> valores = new ArrayList<>();
            for (int i = 0; i < partes.length; i++) {
                if (partes[i].equals("*")) valores.add(segmentos[i]);
                else if (!partes[i].equals(segmentos[i])) return null;
            }
            return valores;
        }
    }

    private static final class Peticion {
        List<String> params;
        Map<String, String> query;
        String token;
        Estado.Usuario usuario;
        JsonObject cuerpo;
    }

    private void definirRutas() {
        rutas.add(new Ruta("POST", "usuario/login", false, this::login));
        rutas.add(new Ruta("POST", "usuario/logout", true, this::logout));
        rutas.add(new Ruta("POST", "usuario/token", true, this::tokenPush));
        rutas.add(new Ruta("GET", "usuario/codigos", true, this::codigos));
        rutas.add(new Ruta("GET", "usuario/notificacion", true, this::notificaciones));
        rutas.add(new Ruta("GET", "usuario/notificacion/noleidas", true, this::noLeidas));
        rutas.add(new Ruta("GET", "usuario/notificacion/*", true, this::notificacion));
        rutas.add(new Ruta("PUT", "usuario/notificacion/*", true, this::actualizarNotificacion));
        rutas.add(new Ruta("GET", "visitante/edificios", false, this::edificios));
        rutas.add(new Ruta("GET", "docente/departamento", true, this::departamentos));
        rutas.add(new Ruta("GET", "docente/dictado", true, this::dictados));
        rutas.add(new Ruta("GET", "docente/dictado/archivo/*", true, this::archivo));
        rutas.add(new Ruta("DELETE", "docente/dictado/archivo/*", true, this::eliminarArchivo));
        rutas.add(new Ruta("GET", "docente/dictado/*/calendario", true, this::calendario));
        rutas.add(new Ruta("GET", "docente/dictado/*/exportar", true, this::exportar));
        rutas.add(new Ruta("GET", "docente/dictado/*/*/alumnos", true, this::alumnos));
        rutas.add(new Ruta("PUT", "docente/dictado/*/*/alumnos", true, this::guardarAlumnos));
        rutas.add(new Ruta("GET", "docente/dictado/*/*/bitacora", true, this::bitacora));
        rutas.add(new Ruta("PUT", "docente/dictado/*/*/bitacora", true, this::guardarBitacora));
        rutas.add(new Ruta("GET", "docente/dictado/*/*/bitacora/archivo", true, this::bitacora));
        rutas.add(new Ruta("PUT", "docente/dictado/*/*/archivo", true, this::adjuntarArchivo));
    }

    private void manejar(HttpExchange ex) throws IOException {
        int estadoHttp = 200;
        JsonObject respuesta;
        try {
            byte[] cuerpo = ex.getRequestBody().readAllBytes();
            respuesta = despachar(ex, new String(cuerpo, StandardCharsets.UTF_8));
        } catch (Fallo f) {
            estadoHttp = f.estadoHttp;
            respuesta = sobre("error", f.getMessage(), null);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            estadoHttp = 500;
            respuesta = sobre("error", "Error interno del servidor", null);
        }
        if (registrar) {
            System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + estadoHttp + " "
                    + respuesta.get("resultado").getAsString());
        }
        byte[] bytes = gson.toJson(respuesta).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(estadoHttp, bytes.length);
        try (OutputStream salida = ex.getResponseBody()) {
            salida.write(bytes);
        }
    }

    private JsonObject despachar(HttpExchange ex, String cuerpo) throws IOException {
        String ruta = ex.getRequestURI().getRawPath();
        if (ruta == null || !ruta.startsWith(PREFIJO)) {
            throw new Fallo(404, "Ruta inexistente: " + ruta);
        }
        String[] segmentos = ruta.substring(PREFIJO.length()).split("/");
        for (int i = 0; i < segmentos.length; i++) {
            segmentos[i] = URLDecoder.decode(segmentos[i], StandardCharsets.UTF_8);
        }
        Ruta elegida = null;
        List<String> params = null;
        boolean otroMetodo = false;
        for (Ruta r : rutas) {
            List<String> valores = r.coincide(segmentos);
            if (valores == null) continue;
            if (!r.metodo.equals(ex.getRequestMethod())) {
                otroMetodo = true;
                continue;
            }
            elegida = r;
            params = valores;
            break;
        }
        if (elegida == null) {
            throw otroMetodo ? new Fallo(405, "Método no permitido: " + ex.getRequestMethod() + " " + ruta)
                    : new Fallo(404, "Ruta inexistente: " + ruta);
        }
        Peticion p = new Peticion();
        p.params = params;
        p.query = leerQuery(ex.getRequestURI().getRawQuery());
        p.cuerpo = leerCuerpo(cuerpo);
        synchronized (cerrojo) {
            if (elegida.conSesion) {
                p.token = ex.getRequestHeaders().getFirst("Authorization");
                p.usuario = estado.usuarioPorSesion(p.token);
                if (p.usuario == null) {
                    throw new Fallo(401, "Sesión expirada");
                }
            }
            return elegida.accion.atender(p);
        }
    }

    private static Map<String, String> leerQuery(String query) {
        Map<String, String> valores = new HashMap<>();
        if (query == null || query.isEmpty()) return valores;
        for (String par : query.split("&")) {
            int igual = par.indexOf('=');
            String clave = igual < 0 ? par : par.substring(0, igual);
            String valor = igual < 0 ? "" : par.substring(igual + 1);
            valores.put(URLDecoder.decode(clave, StandardCharsets.UTF_8), URLDecoder.decode(valor, StandardCharsets.UTF_8));
        }
        return valores;
    }

    private JsonObject leerCuerpo(String cuerpo) {
        if (cuerpo.trim().isEmpty()) return new JsonObject();
        try {
            JsonElement json = gson.fromJson(cuerpo, JsonElement.class);
            if (json != null && json.isJsonObject()) return json.getAsJsonObject();
        } catch (JsonParseException e) {
            // falls through
        }
        throw new Fallo(400, "El cuerpo de la solicitud no es un objeto JSON válido");
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject sobre(String resultado, String mensaje, JsonElement datos) {
        JsonObject o = new JsonObject();
        o.addProperty("resultado", resultado);
        o.addProperty("mensaje", mensaje);
        if (datos != null) o.add("datos", datos);
        return o;
    }

    private static JsonObject exito(String mensaje, JsonElement datos) {
        return sobre("exito", mensaje, datos);
    }

    private static JsonObject un(String clave, JsonElement valor) {
        JsonObject o = new JsonObject();
        o.add(clave, valor);
        return o;
    }

    /** datos of the update routes: {"resultado": true}. */
    private static JsonObject actualizado() {
        JsonObject o = new JsonObject();
        o.addProperty("resultado", true);
        return o;
    }

    private static String texto(JsonObject o, String clave) {
        JsonElement e = o.get(clave);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean vacio(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int entero(String valor, String que) {
        try {
            return Integer.parseInt(valor.trim());
        } catch (RuntimeException e) {
            throw new Fallo(que + " inválido: " + valor);
        }
    }

    /** Validates a yyyy-MM-dd path date. */
    private static String dia(String valor) {
        try {
            return LocalDate.parse(valor).toString();
        } catch (DateTimeParseException e) {
            throw new Fallo("Fecha inválida: " + valor + " (se espera aaaa-mm-dd)");
        }
    }

    /**
     * A class date (yyyy-MM-dd) as the app's Joda DateTime reads it. Noon UTC, so the day is the
     * same in any time zone from UTC-11 to UTC+11 when the app formats it back to yyyy-MM-dd.
     */
    private static String isoDia(String fecha) {
        return fecha + "T12:00:00.000Z";
    }

    private static int codigo(String codigoPersona) {
        return Integer.parseInt(codigoPersona);
    }

    private static void exigirDocente(Estado.Usuario u) {
        if (!u.docente && !u.funcionario) {
            throw new Fallo("Solo los docentes y funcionarios tienen dictados");
        }
    }

    private Estado.Dictado dictado(Peticion p, int id) {
        exigirDocente(p.usuario);
        Estado.Dictado d = estado.dictado(id);
        if (d == null) throw new Fallo("No existe el dictado " + id);
        if (!p.usuario.funcionario && !d.docentes.contains(p.usuario.codigoPersona)) {
            throw new Fallo("No tiene acceso al dictado " + id);
        }
        return d;
    }

    private Estado.Dictado dictado(Peticion p) {
        return dictado(p, entero(p.params.get(0), "Identificador de dictado"));
    }

    private static void exigirHabilitado(Estado.Dictado d) {
        if (!d.habilitado) throw new Fallo("El dictado " + d.id + " no está habilitado para modificaciones");
    }

    private Estado.Archivo archivoAccesible(Peticion p, String idTexto) {
        int id = entero(idTexto, "Identificador de archivo");
        Estado.Archivo a = estado.archivo(id);
        if (a == null) throw new Fallo("No existe el archivo " + id);
        dictado(p, a.idDictado);
        return a;
    }

    // ---------------------------------------------------------------- JSON of the model

    private static JsonObject usuarioJson(Estado.Usuario u, String token, int noLeidas) {
        JsonObject o = new JsonObject();
        o.addProperty("codigoPersona", u.codigoPersona);
        o.addProperty("primerNombre", u.primerNombre);
        o.addProperty("primerApellido", u.primerApellido);
        o.addProperty("segundoApellido", u.segundoApellido);
        o.addProperty("documento", u.documento);
        o.addProperty("foto", u.foto);
        o.addProperty("token", token);
        o.addProperty("alumno", u.alumno);
        o.addProperty("funcionario", u.funcionario);
        o.addProperty("docente", u.docente);
        o.addProperty("cantidadNotificacionesNoLeidas", noLeidas);
        o.addProperty("habilitadoPasarLista", u.habilitadoPasarLista);
        return o;
    }

    private static JsonObject notificacionJson(Estado.Notificacion n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.addProperty("codigoPersona", n.codigoPersona);
        o.addProperty("titulo", n.titulo);
        o.addProperty("body", n.body);
        o.addProperty("fecha", n.fecha);
        o.addProperty("leido", n.leido ? 1 : 0);
        o.addProperty("tipoContenido", n.tipoContenido);
        o.addProperty("eliminado", n.eliminado ? 1 : 0);
        return o;
    }

    private JsonObject dictadoJson(Estado.Dictado d) {
        JsonObject turno = new JsonObject();
        turno.addProperty("NombreTurno", d.turno);
        Estado.Escuela e = estado.escuela;
        JsonObject escuela = new JsonObject();
        escuela.addProperty("IdEscuela", e.id);
        escuela.addProperty("NombreEscuela", e.nombre);
        escuela.addProperty("NombreExtensoEscuela", e.nombreExtenso);
        escuela.addProperty("AliasEscuela", e.alias);
        escuela.addProperty("DescripcionEscuela", e.descripcion);
        escuela.addProperty("GeneroEscuela", e.genero);
        escuela.addProperty("FechaCreacionEscuela", e.fechaCreacion);
        escuela.addProperty("ObservacionesEscuela", e.observaciones);
        escuela.addProperty("ClaveEnCol", e.claveEnCol);
        escuela.add("ObjUsernameResponsable", new JsonObject());
        JsonArray docentes = new JsonArray();
        for (String c : d.docentes) {
            JsonObject doc = new JsonObject();
            doc.addProperty("CodigoPersona", codigo(c));
            docentes.add(doc);
        }
        JsonObject o = new JsonObject();
        o.addProperty("IdDictado", d.id);
        o.addProperty("NombreMateria", d.materia);
        o.addProperty("FechaInicioDictado", isoDia(d.fechaInicio));
        o.addProperty("FechaFinDictado", isoDia(d.fechaFin));
        o.addProperty("Habilitado", d.habilitado ? "SI" : "NO");
        o.add("ObjTurno", turno);
        o.add("ObjEscuela", escuela);
        o.add("ColDocentes", docentes);
        o.addProperty("isFav", false);
        o.addProperty("TipoDictado", d.tipo);
        o.addProperty("IdDepartamento", d.idDepartamento);
        return o;
    }

    /** A student of a course: the mark on this date (0 if none yet) and totals over every marked date. */
    private static JsonObject alumnoJson(Estado.Dictado d, Estado.Estudiante e, String fecha) {
        Map<String, Integer> delDia = d.asistencias.getOrDefault(fecha, Collections.emptyMap());
        int presencias = 0, ausencias = 0, online = 0;
        JsonArray historia = new JsonArray();
        List<String> fechas = new ArrayList<>(d.asistencias.keySet());
        Collections.sort(fechas);
        for (String f : fechas) {
            Integer marca = d.asistencias.get(f).get(e.codigoPersona);
            if (marca == null) continue;
            if (marca == 1) presencias++;
            else if (marca == 2) online++;
            else ausencias++;
            JsonObject item = new JsonObject();
            item.addProperty("Fecha", isoDia(f));
            item.addProperty("Asistencia", marca);
            historia.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("CodigoPersona", codigo(e.codigoPersona));
        o.addProperty("PrimerNombre", e.primerNombre);
        o.addProperty("SegundoNombre", e.segundoNombre);
        o.addProperty("PrimerApellido", e.primerApellido);
        o.addProperty("SegundoApellido", e.segundoApellido);
        o.addProperty("Foto", e.foto);
        o.addProperty("Asistencia", delDia.getOrDefault(e.codigoPersona, 0));
        o.addProperty("TotalPresencias", presencias);
        o.addProperty("TotalAusencias", ausencias);
        o.addProperty("TotalPresenciasOnline", online);
        o.add("ColAsistencias", historia);
        return o;
    }

    private static JsonObject archivoJson(Estado.Archivo a, boolean conContenido) {
        JsonObject o = new JsonObject();
        o.addProperty("IdArchivoBitacoraDictado", a.id);
        o.addProperty("NombreArchivo", a.nombre);
        o.addProperty("Extension", a.extension);
        o.addProperty("FechaIngreso", a.fechaIngreso);
        o.addProperty("HoraIngreso", a.horaIngreso);
        o.addProperty("UsuarioArchBitacoraDictado", codigo(a.usuario));
        if (conContenido) o.addProperty("BlobArchivoBitacoraDictado", a.contenido);
        return o;
    }

    // ---------------------------------------------------------------- usuario/*

    private JsonObject login(Peticion p) {
        String codigo = texto(p.cuerpo, "codigoPersona");
        String clave = texto(p.cuerpo, "password");
        if (vacio(codigo) || vacio(clave)) {
            throw new Fallo("Debe ingresar el código de persona y la contraseña");
        }
        Estado.Usuario u = estado.usuario(codigo.trim());
        if (u == null || !u.password.equals(clave)) {
            throw new Fallo("Usuario o contraseña incorrectos");
        }
        String token = UUID.randomUUID().toString();
        u.sesiones.add(token);
        JsonObject datos = new JsonObject();
        datos.addProperty("token", token);
        datos.add("usuario", usuarioJson(u, token, estado.noLeidas(u.codigoPersona)));
        return exito("Bienvenido/a, " + u.primerNombre, datos);
    }

    private JsonObject logout(Peticion p) {
        p.usuario.sesiones.remove(p.token);
        return exito("Sesión cerrada", actualizado());
    }

    private JsonObject tokenPush(Peticion p) {
        String token = texto(p.cuerpo, "fb_token");
        if (vacio(token)) throw new Fallo("Falta el token de notificaciones (fb_token)");
        p.usuario.tokenPush = token;
        return exito("Token de notificaciones actualizado", actualizado());
    }

    private JsonObject codigos(Peticion p) {
        JsonObject datos = new JsonObject();
        datos.addProperty("codigoPersona", p.usuario.codigoPersona);
        datos.addProperty("documento", p.usuario.documento);
        return exito("Códigos del usuario", datos);
    }

    /** The user's non-deleted notifications, newest first (same date: higher id first), paged. */
    private JsonObject notificaciones(Peticion p) {
        List<Estado.Notificacion> lista = new ArrayList<>();
        for (Estado.Notificacion n : estado.notificaciones) {
            if (n.codigoPersona.equals(p.usuario.codigoPersona) && !n.eliminado) lista.add(n);
        }
        Comparator<Estado.Notificacion> porFecha = Comparator.comparing(n -> OffsetDateTime.parse(n.fecha).toInstant());
        lista.sort(porFecha.thenComparingInt(n -> n.id).reversed());
        int pagina = p.query.containsKey("pagina") ? entero(p.query.get("pagina"), "Número de página") : 1;
        int cantidad = p.query.containsKey("cantidad") ? entero(p.query.get("cantidad"), "Cantidad") : Math.max(lista.size(), 1);
        if (pagina < 1 || cantidad < 1) throw new Fallo("La página y la cantidad deben ser mayores que cero");
        JsonArray salida = new JsonArray();
        long desde = (long) (pagina - 1) * cantidad;
        for (long i = desde; i < Math.min(lista.size(), desde + cantidad); i++) {
            salida.add(notificacionJson(lista.get((int) i)));
        }
        return exito("Notificaciones", un("notificaciones", salida));
    }

    private JsonObject noLeidas(Peticion p) {
        JsonObject datos = new JsonObject();
        datos.addProperty("cantidad", estado.noLeidas(p.usuario.codigoPersona));
        return exito("Notificaciones no leídas", datos);
    }

    private Estado.Notificacion notificacionPropia(Peticion p, boolean aunEliminada) {
        int id = entero(p.params.get(0), "Identificador de notificación");
        Estado.Notificacion n = estado.notificacion(id);
        if (n == null || !n.codigoPersona.equals(p.usuario.codigoPersona) || (n.eliminado && !aunEliminada)) {
            throw new Fallo("No existe la notificación " + id);
        }
        return n;
    }

    /** Reading the detail marks the notification read; the app marks its row read on return. */
    private JsonObject notificacion(Peticion p) {
        Estado.Notificacion n = notificacionPropia(p, false);
        n.leido = true;
        return exito("Notificación", un("notificacion", notificacionJson(n)));
    }

    /** ?leida=0|1 and/or ?eliminada=0|1 */
    private JsonObject actualizarNotificacion(Peticion p) {
        Estado.Notificacion n = notificacionPropia(p, true);
        String leida = p.query.get("leida"), eliminada = p.query.get("eliminada");
        if (leida == null && eliminada == null) throw new Fallo("Debe indicar leida o eliminada");
        for (String valor : new String[]{leida, eliminada}) {
            if (valor != null && !valor.equals("0") && !valor.equals("1")) {
                throw new Fallo("Valor inválido: " + valor + " (se espera 0 o 1)");
            }
        }
        if (leida != null) n.leido = leida.equals("1");
        if (eliminada != null) n.eliminado = eliminada.equals("1");
        return exito("Notificación actualizada", actualizado());
    }

    // ---------------------------------------------------------------- visitante/*, docente/*

    private JsonObject edificios(Peticion p) {
        JsonArray lista = new JsonArray();
        for (Estado.Edificio e : estado.edificios) {
            JsonObject o = new JsonObject();
            o.addProperty("IdCampus", e.idCampus);
            o.addProperty("NombreEdificio", e.nombre);
            o.addProperty("Direccion", e.direccion);
            o.addProperty("Latitud", e.latitud);
            o.addProperty("Longitud", e.longitud);
            lista.add(o);
        }
        return exito("Edificios", un("edificios", lista));
    }

    private JsonObject departamentos(Peticion p) {
        JsonArray lista = new JsonArray();
        for (Estado.Departamento d : estado.departamentos) {
            JsonObject o = new JsonObject();
            o.addProperty("IdDepartamento", d.id);
            o.addProperty("NombreExtenso", d.nombre);
            lista.add(o);
        }
        return exito("Departamentos", un("departamentos", lista));
    }

    /** A teacher sees the courses where they teach; a staff user (funcionario) sees all. */
    private JsonObject dictados(Peticion p) {
        exigirDocente(p.usuario);
        JsonArray lista = new JsonArray();
        for (Estado.Dictado d : estado.dictados) {
            if (p.usuario.funcionario || d.docentes.contains(p.usuario.codigoPersona)) lista.add(dictadoJson(d));
        }
        return exito("Dictados", un("dictados", lista));
    }

    private JsonObject calendario(Peticion p) {
        JsonArray fechas = new JsonArray();
        for (String f : dictado(p).calendario()) fechas.add(isoDia(f));
        return exito("Calendario del dictado", un("fechas", fechas));
    }

    private JsonObject alumnos(Peticion p) {
        Estado.Dictado d = dictado(p);
        String fecha = dia(p.params.get(1));
        JsonArray lista = new JsonArray();
        for (String c : d.alumnos) {
            Estado.Estudiante e = estado.estudiante(c);
            if (e != null) lista.add(alumnoJson(d, e, fecha));
        }
        return exito("Alumnos del dictado", un("alumnos", lista));
    }

    /** {"alumnos": [{"CodigoPersona": n, "Asistencia": 0|1|2}, ...]} for the path's date. */
    private JsonObject guardarAlumnos(Peticion p) {
        Estado.Dictado d = dictado(p);
        String fecha = dia(p.params.get(1));
        if (!p.usuario.habilitadoPasarLista) throw new Fallo("El usuario no está habilitado para pasar lista");
        exigirHabilitado(d);
        JsonElement alumnos = p.cuerpo.get("alumnos");
        if (alumnos == null || !alumnos.isJsonArray() || alumnos.getAsJsonArray().size() == 0) {
            throw new Fallo("No se recibió la lista de alumnos");
        }
        Map<String, Integer> marcas = new HashMap<>();
        for (JsonElement elemento : alumnos.getAsJsonArray()) {
            if (!elemento.isJsonObject()) throw new Fallo("Alumno inválido: " + elemento);
            String c = texto(elemento.getAsJsonObject(), "CodigoPersona");
            String a = texto(elemento.getAsJsonObject(), "Asistencia");
            if (c == null || !d.alumnos.contains(c)) {
                throw new Fallo("El alumno " + c + " no está inscripto en el dictado " + d.id);
            }
            if (a == null || !(a.equals("0") || a.equals("1") || a.equals("2"))) {
                throw new Fallo("Asistencia inválida para el alumno " + c + ": " + a + " (0, 1 o 2)");
            }
            marcas.put(c, Integer.parseInt(a));
        }
        d.asistencias.computeIfAbsent(fecha, f -> new HashMap<>()).putAll(marcas);
        return exito("Asistencia guardada", actualizado());
    }

    /** Serves both .../bitacora and .../bitacora/archivo: text plus the list of files (no content). */
    private JsonObject bitacora(Peticion p) {
        Estado.Dictado d = dictado(p);
        String fecha = dia(p.params.get(1));
        Estado.Bitacora b = estado.bitacora(d.id, fecha);
        JsonArray archivos = new JsonArray();
        for (Estado.Archivo a : estado.archivos(d.id, fecha)) archivos.add(archivoJson(a, false));
        JsonObject o = new JsonObject();
        o.addProperty("IdBitacoraDictado", b == null ? 0 : b.id);
        o.addProperty("IdDictado", d.id);
        o.addProperty("TextoBitacoraDictado", b == null ? "" : b.texto);
        o.addProperty("UsuarioBitacoraDictado", b == null ? 0 : codigo(b.usuario));
        o.addProperty("FechaBitacoraDictado", isoDia(fecha));
        o.add("ColArchivos", archivos);
        return exito("Bitácora del dictado", un("bitacora", o));
    }

    private JsonObject guardarBitacora(Peticion p) {
        Estado.Dictado d = dictado(p);
        String fecha = dia(p.params.get(1));
        exigirHabilitado(d);
        String texto = texto(p.cuerpo, "texto");
        if (texto == null) throw new Fallo("Falta el texto de la bitácora");
        Estado.Bitacora b = estado.bitacora(d.id, fecha);
        if (b == null) {
            b = new Estado.Bitacora();
            b.id = estado.nuevoIdBitacora();
            b.idDictado = d.id;
            b.fecha = fecha;
            estado.bitacoras.add(b);
        }
        b.texto = texto;
        b.usuario = p.usuario.codigoPersona;
        return exito("Bitácora guardada", actualizado());
    }

    /** {"nombre", "extension", "archivo" (base64)} attached to the course's log on the path's date. */
    private JsonObject adjuntarArchivo(Peticion p) {
        Estado.Dictado d = dictado(p);
        String fecha = dia(p.params.get(1));
        exigirHabilitado(d);
        String nombre = texto(p.cuerpo, "nombre"), extension = texto(p.cuerpo, "extension"), base64 = texto(p.cuerpo, "archivo");
        if (vacio(nombre)) throw new Fallo("Falta el nombre del archivo");
        if (vacio(base64)) throw new Fallo("El archivo está vacío");
        byte[] contenido;
        try {
            // Android's Base64.DEFAULT wraps lines, so whitespace is dropped before decoding.
            contenido = Base64.getDecoder().decode(base64.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw new Fallo("El archivo no está codificado en base64");
        }
        if (contenido.length == 0) throw new Fallo("El archivo está vacío");
        if (vacio(extension)) {
            extension = nombre.contains(".") ? nombre.substring(nombre.lastIndexOf('.') + 1) : "";
        }
        Instant ahora = Instant.now();
        Estado.Archivo a = new Estado.Archivo();
        a.id = estado.nuevoIdArchivo();
        a.idDictado = d.id;
        a.fecha = fecha;
        a.nombre = nombre.trim();
        a.extension = extension.trim().replaceFirst("^\\.", "");
        a.usuario = p.usuario.codigoPersona;
        a.fechaIngreso = ISO_UTC.format(ahora);
        a.horaIngreso = HORA_UTC.format(ahora);
        a.contenido = Base64.getEncoder().encodeToString(contenido);
        estado.archivos.add(a);
        JsonObject datos = new JsonObject();
        datos.addProperty("IdArchivoBitacoraDictado", a.id);
        datos.addProperty("NombreArchivo", a.nombre);
        datos.addProperty("Extension", a.extension);
        return exito("Archivo adjuntado", datos);
    }

    private JsonObject archivo(Peticion p) {
        Estado.Archivo a = archivoAccesible(p, p.params.get(0));
        return exito("Archivo", un("archivo", archivoJson(a, true)));
    }

    private JsonObject eliminarArchivo(Peticion p) {
        Estado.Archivo a = archivoAccesible(p, p.params.get(0));
        exigirHabilitado(estado.dictado(a.idDictado));
        estado.archivos.remove(a);
        return exito("Archivo eliminado", actualizado());
    }

    /** The course's attendance as an .xlsx (base64): a row per student, a column per date, totals. */
    private JsonObject exportar(Peticion p) throws IOException {
        Estado.Dictado d = dictado(p);
        List<String> fechas = new ArrayList<>(d.calendario());
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        Workbook libro = new Workbook(salida, "ServidorEscuela", "1.0");
        Worksheet hoja = libro.newWorksheet("Asistencia");
        hoja.value(0, 0, "Dictado " + d.id + " - " + d.materia + " (" + d.turno + ")");
        hoja.value(1, 0, "P = presencial, O = online, A = ausente");
        List<String> cabecera = new ArrayList<>(List.of("Código", "Apellidos", "Nombres"));
        for (String f : fechas) cabecera.add(LocalDate.parse(f).format(DIA_PLANILLA));
        cabecera.addAll(List.of("Presencial", "Online", "Ausente"));
        for (int c = 0; c < cabecera.size(); c++) {
            hoja.value(3, c, cabecera.get(c));
            hoja.style(3, c).bold().set();
        }
        int fila = 4;
        for (String codigo : d.alumnos) {
            Estado.Estudiante e = estado.estudiante(codigo);
            if (e == null) continue;
            hoja.value(fila, 0, codigo(codigo));
            hoja.value(fila, 1, (e.primerApellido + " " + e.segundoApellido).trim());
            hoja.value(fila, 2, (e.primerNombre + " " + (e.segundoNombre == null ? "" : e.segundoNombre)).trim());
            int[] totales = new int[3];
            for (int i = 0; i < fechas.size(); i++) {
                Integer marca = d.asistencias.getOrDefault(fechas.get(i), Collections.emptyMap()).get(codigo);
                if (marca == null) continue;
                hoja.value(fila, 3 + i, marca == 1 ? "P" : marca == 2 ? "O" : "A");
                totales[marca == 1 ? 0 : marca == 2 ? 1 : 2]++;
            }
            for (int t = 0; t < 3; t++) hoja.value(fila, 3 + fechas.size() + t, totales[t]);
            fila++;
        }
        libro.finish();
        JsonObject datos = new JsonObject();
        datos.addProperty("archivo", Base64.getEncoder().encodeToString(salida.toByteArray()));
        datos.addProperty("nombreArchivo", "asistencia-dictado-" + d.id + ".xlsx");
        return exito("Asistencia exportada", datos);
    }
}
