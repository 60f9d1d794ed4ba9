// Stand-in for the school's REST server (in-memory model), used by the app's tests and the start
// command. Not part of the app.
package stubs.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Everything ServidorEscuela knows, loaded from datos-escuela.json and changed by the requests.
 * Tests read it through ServidorEscuela.estado(); fields are plain and public. Dates of classes
 * are kept as "yyyy-MM-dd" strings, moments (notifications, uploads) as ISO-8601 strings.
 */
public class Estado {

    public static final String RECURSO_SEMILLA = "/datos-escuela.json";

    public List<Usuario> usuarios = new ArrayList<>();
    public List<Notificacion> notificaciones = new ArrayList<>();
    public List<Departamento> departamentos = new ArrayList<>();
    public List<Edificio> edificios = new ArrayList<>();
    public Escuela escuela = new Escuela();
    /** People that appear in course rosters (the student user is one of them too). */
    public List<Estudiante> estudiantes = new ArrayList<>();
    public List<Dictado> dictados = new ArrayList<>();
    /** Log texts, at most one per course and date. */
    public List<Bitacora> bitacoras = new ArrayList<>();
    /** Files attached to a course's log on a date. */
    public List<Archivo> archivos = new ArrayList<>();

    public static class Usuario {
        public String codigoPersona, password, primerNombre, primerApellido, segundoApellido, documento, foto;
        public boolean alumno, funcionario, docente, habilitadoPasarLista;
        /** Push (Firebase) token last sent to usuario/token; "" until then. */
        public String tokenPush = "";
        /** Open session tokens (one per login, removed by logout). */
        public List<String> sesiones = new ArrayList<>();
    }

    public static class Notificacion {
        public int id, tipoContenido;
        public String codigoPersona, titulo, body, fecha;
        public boolean leido, eliminado;
    }

    public static class Departamento {
        public int id;
        public String nombre;
    }

    public static class Edificio {
        public int idCampus;
        public String nombre, direccion;
        public double latitud, longitud;
    }

    public static class Escuela {
        public int id, claveEnCol;
        public String nombre, nombreExtenso, alias, descripcion, genero, fechaCreacion, observaciones;
    }

    public static class Estudiante {
        public String codigoPersona, primerNombre, segundoNombre, primerApellido, segundoApellido, foto;
    }

    public static class Dictado {
        public int id, idDepartamento;
        /** TipoDictado: 1 in person, 2 online, 3 both. */
        public int tipo;
        public boolean habilitado;
        public String materia, turno, fechaInicio, fechaFin;
        /** Codes of the teachers, of the enrolled students, and the class dates. */
        public List<String> docentes = new ArrayList<>(), alumnos = new ArrayList<>(), fechas = new ArrayList<>();
        /** Marks by date, then by student code: 0 absent, 1 in person, 2 online. */
        public Map<String, Map<String, Integer>> asistencias = new HashMap<>();

        /** Class dates plus any date that has marks, sorted. */
        public TreeSet<String> calendario() {
            TreeSet<String> todas = new TreeSet<>(fechas);
            todas.addAll(asistencias.keySet());
            return todas;
        }
    }

    public static class Bitacora {
        public int id, idDictado;
        public String fecha, texto, usuario;
    }

    public static class Archivo {
        public int id, idDictado;
        public String fecha, nombre, extension, usuario, fechaIngreso, horaIngreso;
        /** File content, base64 (no line breaks). */
        public String contenido;
    }

    /** Reads the seed file from the classpath. */
    public static Estado cargar() {
        try (InputStream in = Estado.class.getResourceAsStream(RECURSO_SEMILLA)) {
            if (in == null) {
                throw new IllegalStateException("No se encontró " + RECURSO_SEMILLA + " en el classpath");
            }
            Reader lector = new InputStreamReader(in, StandardCharsets.UTF_8);
            return new Gson().fromJson(lector, Estado.class);
        } catch (IOException e) {
            throw new IllegalStateException("No se pudo leer " + RECURSO_SEMILLA, e);
        }
    }

    // ---- look-ups (null when absent) ----

    public Usuario usuario(String codigo) {
        return usuarios.stream().filter(u -> u.codigoPersona.equals(codigo)).findFirst().orElse(null);
    }

    public Usuario usuarioPorSesion(String token) {
        if (token == null) return null;
        return usuarios.stream().filter(u -> u.sesiones.contains(token)).findFirst().orElse(null);
    }

    public Notificacion notificacion(int id) {
        return notificaciones.stream().filter(n -> n.id == id).findFirst().orElse(null);
    }

    public Estudiante estudiante(String codigo) {
        return estudiantes.stream().filter(e -> e.codigoPersona.equals(codigo)).findFirst().orElse(null);
    }

    public Dictado dictado(int id) {
        return dictados.stream().filter(d -> d.id == id).findFirst().orElse(null);
    }

    public Bitacora bitacora(int idDictado, String fecha) {
        return bitacoras.stream().filter(b -> b.idDictado == idDictado && b.fecha.equals(fecha)).findFirst().orElse(null);
    }

    public Archivo archivo(int id) {
        return archivos.stream().filter(a -> a.id == id).findFirst().orElse(null);
    }

    public List<Archivo> archivos(int idDictado, String fecha) {
        List<Archivo> lista = new ArrayList<>();
        for (Archivo a : archivos) if (a.idDictado == idDictado && a.fecha.equals(fecha)) lista.add(a);
        return lista;
    }

    /** The stored mark of a student in a course on a date (yyyy-MM-dd), or null if none. */
    public Integer asistencia(int idDictado, String fecha, String codigoAlumno) {
        Dictado d = dictado(idDictado);
        Map<String, Integer> delDia = d == null ? null : d.asistencias.get(fecha);
        return delDia == null ? null : delDia.get(codigoAlumno);
    }

    /** Unread, non-deleted notifications of a user. */
    public int noLeidas(String codigo) {
        return (int) notificaciones.stream()
                .filter(n -> n.codigoPersona.equals(codigo) && !n.leido && !n.eliminado).count();
    }

    // Ids are never reused, even after a delete.
    private transient int ultimoIdArchivo = -1, ultimoIdBitacora = -1;

    int nuevoIdArchivo() {
        if (ultimoIdArchivo < 0) ultimoIdArchivo = archivos.stream().mapToInt(a -> a.id).max().orElse(0);
        return ++ultimoIdArchivo;
    }

    int nuevoIdBitacora() {
        if (ultimoIdBitacora < 0) ultimoIdBitacora = bitacoras.stream().mapToInt(b -> b.id).max().orElse(0);
        return ++ultimoIdBitacora;
    }
}
