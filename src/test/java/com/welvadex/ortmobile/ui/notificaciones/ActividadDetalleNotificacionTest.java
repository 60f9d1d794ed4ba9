/*
 * Tests the notification detail screen reached from the list for user 2001. Each test taps a row,
 * gets the intent the list recorded, and builds the detail activity from it. The first test checks
 * the title, the date, the WebView body and the result returned on back. The second test deletes
 * the notification on the server before the tap and expects an error toast. fijarZona saves the
 * default zones in the two fields before changing them, so restaurarZona can put them back after
 * each test.
 */
package com.welvadex.ortmobile.ui.notificaciones;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvadex.ortmobile.PruebaApp;
import com.welvadex.ortmobile.R;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

public class ActividadDetalleNotificacionTest extends PruebaApp {

    /**
     * Java's and Joda-Time's default zones are global to the JVM, so they are kept here and
     * restored after each test; otherwise later tests would see Montevideo times.
     */
    private TimeZone zonaJava;
    private DateTimeZone zonaJoda;

    /** The school's zone (UTC-3 all year), so the shown hours do not depend on the machine. */
    @Before
    public void fijarZona() {
        zonaJava = TimeZone.getDefault();
        zonaJoda = DateTimeZone.getDefault();
        // Java and Joda-Time keep separate defaults, so both are set. For example,
        // 2026-03-06T18:00Z shifted by -3 hours is the "15:00 hs" shown for row 2.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Montevideo"));
        DateTimeZone.setDefault(DateTimeZone.forID("America/Montevideo"));
    }

    @After
    public void restaurarZona() {
        TimeZone.setDefault(zonaJava);
        DateTimeZone.setDefault(zonaJoda);
    }

    @Test
    public void muestraTituloFechaYCuerpoYAlVolverDevuelveLaPosicion() {
        ActividadNotificaciones lista = ActividadNotificacionesTest.abrirDesdeElMenu();
        RecyclerView rv = lista.findViewById(R.id.recyclerViewNotifications);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the test
        // waits for row 2 before reading its views.
        esperar(() -> rv.findViewHolderForAdapterPosition(2) != null);
        TextView fechaFila = rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvDate);
        assertEquals("6 de marzo - 15:00 hs", fechaFila.getText().toString());

        // Row 2 is notification 14, "Feriado", of 2026-03-06T18:00Z.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Robolectric only records the intent the list started, so the detail is built here from
        // that same intent and receives its extras.
        Intent abrir = shadowOf(lista).getNextStartedActivity();
        ActividadDetalleNotificacion detalle = Robolectric.buildActivity(ActividadDetalleNotificacion.class, abrir).setup().get();
        TextView titulo = detalle.findViewById(R.id.tvNotificationTitle);
        // The test waits until the title has any text, then compares it.
        esperar(() -> titulo.getText().length() > 0);
        assertEquals("Feriado", titulo.getText().toString());
        assertEquals("6 de marzo - 15:00 hs", detalle.<TextView>findViewById(R.id.tvDate).getText().toString());
        // The expected HTML comes from the server state rather than a literal, so the check
        // follows whatever the seed gives notification 14.
        assertEquals(servidor.estado().notificacion(14).body, shadowOf(detalle.<WebView>findViewById(R.id.webNavigator)).getLastLoadData().data);

        detalle.findViewById(R.id.iv_btn_back).performClick();
        assertEquals(ActividadDetalleNotificacion.UPDATE_NOTIFICATION_STATUS, shadowOf(detalle).getResultCode());
        // A -1 default makes a missing notificationPosition extra fail the check instead of
        // passing as 0.
        assertEquals(2, shadowOf(detalle).getResultIntent().getIntExtra("notificationPosition", -1));
    }

    @Test
    public void siLaNotificacionYaNoEstaAvisaDelError() {
        ActividadNotificaciones lista = ActividadNotificacionesTest.abrirDesdeElMenu();
        RecyclerView rv = lista.findViewById(R.id.recyclerViewNotifications);
        esperar(() -> rv.findViewHolderForAdapterPosition(0) != null);
        // The notification is marked deleted after the list has loaded, so row 0 (16, the newest)
        // is still shown but its detail is gone on the server.
        servidor.estado().notificacion(16).eliminado = true;

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActividadDetalleNotificacion detalle = Robolectric.buildActivity(ActividadDetalleNotificacion.class, shadowOf(lista).getNextStartedActivity()).setup().get();
        esperar(() -> "Ocurrió un error al obtener el detalle de la notificación".equals(ShadowToast.getTextOfLatestToast()));
        // No detail was loaded, so the title keeps its empty text.
        assertEquals("", detalle.<TextView>findViewById(R.id.tvNotificationTitle).getText().toString());
    }
}
