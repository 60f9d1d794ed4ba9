/*
 * Drives the attendance book screen with users known to the test server: a teacher with two
 * courses, a staff member who sees four, and a teacher removed from every course. Each test opens
 * the screen through PruebaLibreta and picks a course in the spinner or a date in the picker. It
 * then reads the adapter's list and the rows on screen to check marks, totals, button visibility
 * and enabled state. Each course change or date pick is followed by esperarRed before anything is
 * read. Attendance values here are 0 for no mark or absent, 1 for in person and 2 for online.
 */
package com.welvadex.ortmobile.ui.libreta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.utils.CalendarProperties;
import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.io.data.DataAlumno;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LibretaTest extends PruebaLibreta {

    @Test
    public void elDocenteVeSusDictadosLasFechasYLosAlumnosDeHoy() throws Exception {
        // Only create() runs here, so the calendar tap below happens before start and resume; the
        // intent comes from logging in and tapping "Libreta" in the menu.
        ActivityController<ActividadLibreta> pantalla = Robolectric.buildActivity(ActividadLibreta.class,
                tocarEnMenu(iniciarSesion("2001", "docente123"), "Libreta", ActividadLibreta.class)).create();
        // A tap on the calendar before the course's dates arrive does nothing.
        pantalla.get().findViewById(R.id.ivCalendario).performClick();
        // The rest of the lifecycle is run by hand, and esperarRed comes before the spinner is
        // read.
        ActividadLibreta libreta = pantalla.start().postCreate(null).resume().visible().get();
        esperarRed();

        assertEquals("Libreta", texto(libreta, R.id.tvTitle));
        Spinner dictados = libreta.findViewById(R.id.spDictado);
        // Teacher 2001 has two courses, listed in this order.
        assertEquals(2, dictados.getCount());
        assertEquals("Programación II", dictados.getItemAtPosition(0).toString());
        assertEquals("Base de Datos I", dictados.getItemAtPosition(1).toString());
        // The date label starts on today, in the Spanish form seen later as "2 de marzo 2026", so
        // the expected text is built from the current date rather than fixed.
        assertEquals(new SimpleDateFormat("d 'de' MMMM yyyy", new Locale("es", "ES")).format(new Date()), texto(libreta, R.id.tvCalendarioFecha));
        // The expected days are the Mondays and Thursdays from 2 to 16 March 2026, compared in the
        // order diasResaltados returns them.
        assertEquals(List.of("2026-03-02", "2026-03-05", "2026-03-09", "2026-03-12", "2026-03-16"), diasResaltados(libreta));

        // Today has no class: the five students come with no mark yet (0, "no asiste").
        assertEquals(5, alumnos(libreta).getItemCount());
        for (DataAlumno a : alumnos(libreta).getLista()) assertEquals(0, a.getAsistencia());
        assertEquals("Acosta Benítez, Sofía", texto(fila(libreta, 5001), R.id.tvNombre));
        // A mark of 0 shows as an activated no-show button in the student's row.
        assertTrue(fila(libreta, 5001).findViewById(R.id.noAsisteButton).isActivated());

        // Index 1 is Base de Datos I; after esperarRed its list holds four students, and 1001 is
        // among them.
        dictados.setSelection(1);
        esperarRed();
        assertEquals(4, alumnos(libreta).getItemCount());
        assertEquals("Fernández Rodríguez, Lucía", texto(fila(libreta, 1001), R.id.tvNombre));
    }

    @Test
    public void lasMarcasDeUnaFechaSeEnvianYLaListaVuelveConLosTotales() throws Exception {
        ActividadLibreta libreta = abrirLibreta("2001", "docente123");

        // 2 March already has stored marks: 5001 in person and 5003 absent, as the activated
        // buttons show.
        elegirFecha(libreta, 2026, 3, 2);
        assertEquals("2 de marzo 2026", texto(libreta, R.id.tvCalendarioFecha));
        assertTrue(fila(libreta, 5001).findViewById(R.id.presencialButon).isActivated());
        assertTrue(fila(libreta, 5003).findViewById(R.id.noAsisteButton).isActivated());

        elegirFecha(libreta, 2026, 3, 5);
        // The in-person button in the header marks every student at once, which the loop checks as
        // attendance 1.
        libreta.findViewById(R.id.presencialButon).performClick();
        for (DataAlumno a : alumnos(libreta).getLista()) assertEquals(1, a.getAsistencia());
        // A row button changes only that student's mark; the test expects index 2 of the list to
        // hold 5003.
        fila(libreta, 5003).findViewById(R.id.noAsisteButton).performClick();
        assertEquals(0, alumnos(libreta).getLista().get(2).getAsistencia());

        // Sending stores the marks for 5 March, and the asserts read them back from the server
        // state by course 1, date and student code.
        libreta.findViewById(R.id.btnEnviar).performClick();
        esperarRed();
        assertEquals("Libreta enviada correctamente", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(1), servidor.estado().asistencia(1, "2026-03-05", "5001"));
        assertEquals(Integer.valueOf(0), servidor.estado().asistencia(1, "2026-03-05", "5003"));
        // After sending, the label stays on the same date and the list returns with totals.
        assertEquals("5 de marzo 2026", texto(libreta, R.id.tvCalendarioFecha));
        // The totals count both dates: 5001 was in person on 2 and 5 March, giving 2, and 5003 was
        // absent on both, also giving 2.
        assertEquals("2", texto(fila(libreta, 5001), R.id.tvPresenteValor));
        assertEquals("2", texto(fila(libreta, 5003), R.id.tvAusenteValor));
        assertTrue(fila(libreta, 5003).findViewById(R.id.noAsisteButton).isActivated());
    }

    /** Staff see every course: the type picks the buttons, Habilitado "SI" makes them usable. */
    @Test
    public void cadaDictadoMuestraLosBotonesDeSuTipoYSoloSeEditaSiEstaHabilitado() {
        // The staff account 3001 sees four courses and the favourite icon.
        ActividadLibreta libreta = abrirLibreta("3001", "funcionario123");
        Spinner dictados = libreta.findViewById(R.id.spDictado);
        assertEquals(4, dictados.getCount());
        assertEquals(View.VISIBLE, libreta.findViewById(R.id.ivFav).getVisibility());

        // 1: in person only.
        assertEquals(View.VISIBLE, libreta.findViewById(R.id.presencialButon).getVisibility());
        assertEquals(View.GONE, libreta.findViewById(R.id.onlineButton).getVisibility());
        assertEquals(View.GONE, fila(libreta, 5001).findViewById(R.id.onlineButton).getVisibility());

        // 2: online only; "mark all" online.
        dictados.setSelection(1);
        esperarRed();
        assertEquals(View.GONE, libreta.findViewById(R.id.presencialButon).getVisibility());
        assertEquals(View.VISIBLE, libreta.findViewById(R.id.onlineButton).getVisibility());
        assertEquals(View.GONE, fila(libreta, 5006).findViewById(R.id.presencialButon).getVisibility());
        // The online bulk button sets every student to 2 and activates the online button in each
        // row.
        libreta.findViewById(R.id.onlineButton).performClick();
        for (DataAlumno a : alumnos(libreta).getLista()) assertEquals(2, a.getAsistencia());
        assertTrue(fila(libreta, 5006).findViewById(R.id.onlineButton).isActivated());

        // 3: both kinds, and Habilitado "NO": nothing can be changed, sent or downloaded.
        dictados.setSelection(2);
        esperarRed();
        assertEquals(View.VISIBLE, libreta.findViewById(R.id.presencialButon).getVisibility());
        assertEquals(View.VISIBLE, libreta.findViewById(R.id.onlineButton).getVisibility());
        // In this course the present cell of student 5008 reads "1 /" rather than a bare number.
        assertEquals("1 /", texto(fila(libreta, 5008), R.id.tvPresenteValor));
        assertEditable(libreta, false);

        // Course 4 is enabled, so the same controls become usable again.
        dictados.setSelection(3);
        esperarRed();
        assertEditable(libreta, true);
    }

    /**
     * Checks every control that changes, sends or exports data against one expected state: the six
     * header buttons, two buttons of the first row and the toolbar's download item.
     */
    private static void assertEditable(ActividadLibreta libreta, boolean editable) {
        for (int id : new int[]{R.id.btnEnviar, R.id.btnBitacora, R.id.btnAdjuntar, R.id.presencialButon, R.id.onlineButton, R.id.noAsisteButton}) {
            assertEquals(editable, libreta.findViewById(id).isEnabled());
        }
        // The row is found by the code of the first student in the list, so the check works for
        // whichever course is selected.
        View fila = fila(libreta, alumnos(libreta).getLista().get(0).getCodigoPersona());
        assertEquals(editable, fila.findViewById(R.id.presencialButon).isEnabled());
        assertEquals(editable, fila.findViewById(R.id.noAsisteButton).isEnabled());
        assertEquals(editable, libreta.<Toolbar>findViewById(R.id.toolbar).getMenu().findItem(R.id.imDescargar).isEnabled());
    }

    @Test
    public void laBusquedaFiltraPorNombreOCodigoYSuIconoLaLimpia() {
        ActividadLibreta libreta = abrirLibreta("2001", "docente123");
        // The search panel starts hidden, and the filter icon toggles it.
        View panel = libreta.findViewById(R.id.rlFiltro);
        assertEquals(View.GONE, panel.getVisibility());
        libreta.findViewById(R.id.ivFiltro).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());

        EditText busqueda = libreta.findViewById(R.id.etBusqueda);
        // The filter applies as the text changes, with no submit step: "VALEN" leaves one student,
        // 5003, and "5004" matches by code.
        busqueda.setText("VALEN");
        assertEquals(1, alumnos(libreta).getItemCount());
        assertEquals(5003, alumnos(libreta).getLista().get(0).getCodigoPersona());
        busqueda.setText("5004");
        assertEquals(1, alumnos(libreta).getItemCount());
        // Waiting for this row also gives busqueda a measured width, which getRight needs below.
        fila(libreta, 5004); // the panel is laid out by now

        // A touch on the text keeps it; one on the right-hand icon clears the search.
        tocar(busqueda, 10);
        assertEquals("5004", busqueda.getText().toString());
        // getRight() - 1 aims the touch just inside the right edge of the field.
        tocar(busqueda, busqueda.getRight() - 1);
        assertEquals("", busqueda.getText().toString());
        assertEquals(5, alumnos(libreta).getItemCount());

        libreta.findViewById(R.id.ivFiltro).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    /**
     * Sends a single ACTION_UP at x, centred vertically, with no ACTION_DOWN before it, and
     * recycles the event after dispatch.
     */
    private static void tocar(View v, float x) {
        MotionEvent toque = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, v.getHeight() / 2f, 0);
        v.dispatchTouchEvent(toque);
        toque.recycle();
    }

    @Test
    public void sinDictadosLaPantallaSeCierraConSuMensaje() {
        // Removing 2001 from the teachers of every course leaves that teacher with no course
        // before the screen opens.
        servidor.estado().dictados.forEach(d -> d.docentes.remove("2001"));
        ActividadLibreta libreta = abrirLibreta("2001", "docente123");
        assertEquals("No existen Dictados disponibles", ShadowToast.getTextOfLatestToast());
        assertTrue(libreta.isFinishing());
    }

    @Test
    public void siLosDictadosNoLleganLaPantallaSeCierra() {
        iniciarSesion("2001", "docente123");
        // The server is stopped after login, so the request for courses fails; the screen is built
        // from an empty intent.
        servidor.detener();
        ActividadLibreta libreta = Robolectric.buildActivity(ActividadLibreta.class, new Intent()).setup().get();
        // The failure comes asynchronously, so the test waits for the screen to finish before
        // reading the toast.
        esperar(libreta::isFinishing);
        assertEquals("Ocurrió un error al obtener los datos de los Dictados", ShadowToast.getTextOfLatestToast());
    }

    /** The days the date picker highlights, read from the picker it opens. */
    @SuppressWarnings("unchecked")
    private static List<String> diasResaltados(ActividadLibreta libreta) throws Exception {
        // Tapping the calendar icon opens the picker dialog that holds the CalendarView.
        libreta.findViewById(R.id.ivCalendario).performClick();
        CalendarView calendario = buscar(ShadowDialog.getLatestDialog().getWindow().getDecorView(), CalendarView.class);
        // The highlighted days are read by reflection from the view's calendarProperties field.
        Field propiedades = CalendarView.class.getDeclaredField("calendarProperties");
        propiedades.setAccessible(true);
        List<String> dias = new ArrayList<>();
        for (Calendar c : ((CalendarProperties) propiedades.get(calendario)).getHighlightedDays()) {
            // Locale.ROOT keeps the yyyy-MM-dd form independent of the device locale.
            dias.add(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime()));
        }
        // The picker is dismissed, so the screen returns to its earlier state for the rest of the
        // test.
        ShadowDialog.getLatestDialog().dismiss();
        return dias;
    }
}
