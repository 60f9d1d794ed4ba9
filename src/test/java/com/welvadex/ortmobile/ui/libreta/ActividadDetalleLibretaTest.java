/*
 * Tests the student detail screen opened from a photo in the attendance book. It shows name,
 * number, totals, photo and attendance history. Its mark buttons return a result that updates the
 * book. In a course closed to changes the buttons are shown but disabled. The detail is built from
 * the intent the book started, and its result is fed back to the book by hand.
 */
package com.welvadex.ortmobile.ui.libreta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.welvadex.ortmobile.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class ActividadDetalleLibretaTest extends PruebaLibreta {

    /** Opens the detail from the student's photo, as the attendance book starts it. */
    private static ShadowActivity.IntentForResult tocarFoto(ActividadLibreta libreta, int codigo) {
        // Clicks the photo in the row of the given student number.
        fila(libreta, codigo).findViewById(R.id.ivFotoPerfil).performClick();
        ShadowActivity.IntentForResult pedido = shadowOf(libreta).getNextStartedActivityForResult();
        assertEquals(ActividadDetalleLibreta.class.getName(), pedido.intent.getComponent().getClassName());
        // The book starts the detail with request code 1003; the detail answers a present mark
        // with result code 1004.
        assertEquals(1003, pedido.requestCode);
        return pedido;
    }

    @Test
    public void laFichaMuestraAlAlumnoYSuMarcaVuelveALaLibreta() {
        ActividadLibreta libreta = abrirLibreta("2001", "docente123");
        ShadowActivity.IntentForResult pedido = tocarFoto(libreta, 5003);
        // Robolectric does not launch started activities, so the detail is built from the captured
        // intent.
        ActividadDetalleLibreta ficha = Robolectric.buildActivity(ActividadDetalleLibreta.class, pedido.intent).setup().get();

        assertEquals("Valentina Correa", texto(ficha, R.id.tvNombreAlumno));
        assertEquals("5003", texto(ficha, R.id.tvNumeroEstudiante));
        assertEquals("0", texto(ficha, R.id.tvPresenteValor));
        assertEquals("1", texto(ficha, R.id.tvAusenteValor));
        // Course 1 is in person only.
        assertEquals(View.GONE, ficha.findViewById(R.id.btnOnline).getVisibility());
        assertEquals(View.GONE, ficha.findViewById(R.id.tvOnlineValor).getVisibility());
        ImageView foto = ficha.findViewById(R.id.ivFotoAlumno);
        // The photo loads asynchronously, so the test waits for a bitmap.
        esperar(() -> foto.getDrawable() instanceof BitmapDrawable);
        ListView historia = ficha.findViewById(R.id.lvAusentePresente);
        assertEquals(1, historia.getAdapter().getCount());
        View dia = historia.getAdapter().getView(0, null, historia);
        // Dates are shown as day-month-year followed by a colon.
        assertEquals("02-03-2026:", texto(dia, R.id.txtFechaAsistencia));
        assertEquals("No Asiste", texto(dia, R.id.txtAsistencia));

        ficha.findViewById(R.id.btnPresente).performClick();
        // Marking present finishes the detail with result code 1004.
        assertTrue(ficha.isFinishing());
        assertEquals(1004, shadowOf(ficha).getResultCode());
        // The result is delivered to the book as Android would, then pending network work
        // finishes.
        shadowOf(libreta).receiveResult(pedido.intent, shadowOf(ficha).getResultCode(), shadowOf(ficha).getResultIntent());
        esperarRed();
        // The student shown is at index 2 of the book's list and now has attendance 1, with the
        // in-person button activated.
        assertEquals(1, alumnos(libreta).getLista().get(2).getAsistencia());
        assertTrue(fila(libreta, 5003).findViewById(R.id.presencialButon).isActivated());
    }

    @Test
    public void enUnDictadoNoHabilitadoLaFichaNoPermiteMarcar() {
        ActividadLibreta libreta = abrirLibreta("3001", "funcionario123");
        // Selects the spinner's third course and waits for its students to load.
        libreta.<Spinner>findViewById(R.id.spDictado).setSelection(2);
        esperarRed();
        ActividadDetalleLibreta ficha = Robolectric.buildActivity(ActividadDetalleLibreta.class, tocarFoto(libreta, 5008).intent).setup().get();

        // Course 3 takes both kinds: present total "1 /" and online total 1.
        assertEquals("1 /", texto(ficha, R.id.tvPresenteValor));
        assertEquals("1", texto(ficha, R.id.tvOnlineValor));
        // All three mark buttons are shown but none can be clicked.
        for (int id : new int[]{R.id.btnPresente, R.id.btnOnline, R.id.btnAusente}) {
            assertEquals(View.VISIBLE, ficha.findViewById(id).getVisibility());
            assertFalse(ficha.findViewById(id).isEnabled());
        }
    }
}
