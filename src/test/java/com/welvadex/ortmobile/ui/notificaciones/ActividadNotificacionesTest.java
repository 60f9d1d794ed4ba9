/*
 * Drives the notification list of user 2001 through one long scenario. Each step works on the
 * server state and list left by the step before. Notification 16 gets deleted, 15 toggled twice,
 * and 40 added, so moving or removing a step changes the expected ids after it. ids reads the
 * adapter's order. campo reaches private fields by reflection, so gestures can be replaced by
 * direct calls to the listeners. abrirDesdeElMenu is also used by
 * ActividadDetalleNotificacionTest.
 */
package com.welvadex.ortmobile.ui.notificaciones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvadex.ortmobile.PruebaApp;
import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.ui.adapters.AdaptadorListaNotificaciones;
import com.welvadex.ortmobile.ui.common.SwipeController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.Estado;

public class ActividadNotificacionesTest extends PruebaApp {

    @Test
    public void laListaPaginaRefrescaFiltraDeslizaYAbreElDetalle() throws Exception {
        ActividadNotificaciones lista = abrirDesdeElMenu();
        RecyclerView rv = lista.findViewById(R.id.recyclerViewNotifications);
        AdaptadorListaNotificaciones adaptador = (AdaptadorListaNotificaciones) rv.getAdapter();
        Estado estado = servidor.estado();

        // First page: the 10 newest.
        esperar(() -> adaptador.getItemCount() == 10);
        assertEquals("Notificaciones", lista.<TextView>findViewById(R.id.tvTitle).getText().toString());
        assertEquals(Arrays.asList(16, 15, 14, 13, 12, 11, 10, 9, 8, 7), ids(adaptador));

        // Unread only; scrolling to the end brings the next page, whose unread ones join the list.
        lista.findViewById(R.id.tvFilterUnRead).performClick();
        // The check runs right after the click with no wait. Of the ten loaded rows, only 16, 15,
        // 14, 12 and 9 are unread.
        assertEquals(Arrays.asList(16, 15, 14, 12, 9), ids(adaptador));
        // The 100000 pixels only need to exceed the list's height, so the last row is reached and
        // the next page is requested.
        rv.scrollBy(0, 100000);
        esperar(() -> adaptador.getItemCount() == 6);
        // Only 3 of the second page is unread, so the count goes from 5 to 6.
        assertEquals(Arrays.asList(16, 15, 14, 12, 9, 3), ids(adaptador));

        // Swipe right deletes on the server and from the list, under the filter as well.
        SwipeController deslizar = campo(lista, "swipeController");
        rv.scrollToPosition(0);
        // Waiting for row 1 makes sure the layout after scrollToPosition has run, so row 0's
        // holder exists.
        esperar(() -> rv.findViewHolderForAdapterPosition(1) != null);
        // Under the unread filter, row 0 is 16, so the count drops from 6 to 5.
        deslizar.onSwiped(rv.findViewHolderForAdapterPosition(0), ItemTouchHelper.RIGHT);
        esperar(() -> adaptador.getItemCount() == 5);
        assertTrue(estado.notificacion(16).eliminado);

        // All again: both pages (17 minus the deleted 17 and 16), read ones too.
        lista.findViewById(R.id.tvFilterAll).performClick();
        assertEquals(Arrays.asList(15, 14, 13, 12, 11, 10, 9, 8, 7, 5, 6, 4, 3, 2, 1), ids(adaptador));

        // Swipe left toggles read.
        rv.scrollToPosition(0);
        esperar(() -> rv.findViewHolderForAdapterPosition(1) != null);
        // The count is read before the swipe, so the check is a difference of one whatever the
        // seed holds for 2001.
        int noLeidas = estado.noLeidas("2001");
        deslizar.onSwiped(rv.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        // With 16 deleted, row 0 is now 15.
        esperar(() -> estado.notificacion(15).leido);
        assertEquals(noLeidas - 1, estado.noLeidas("2001"));
        assertTrue(adaptador.getNotification(0).isLeido());
        // A second left swipe on the same row sets 15 back to unread, as it was in the seed, for
        // the later steps.
        deslizar.onSwiped(rv.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        esperar(() -> !estado.notificacion(15).leido);
        assertFalse(adaptador.getNotification(0).isLeido());

        // Pull to refresh brings a notification that arrived meanwhile; on the same date as 15,
        // the higher id goes first.
        Estado.Notificacion nueva = new Estado.Notificacion();
        nueva.id = 40;
        nueva.codigoPersona = "2001";
        nueva.titulo = "Nueva";
        nueva.body = "<p>Nueva</p>";
        nueva.fecha = estado.notificacion(15).fecha;
        estado.notificaciones.add(nueva);
        SwipeRefreshLayout refrescar = lista.findViewById(R.id.notificationsSwipeRefresh);
        // mListener is SwipeRefreshLayout's private field holding the listener the screen
        // registered. Calling onRefresh does what a pull would do, without a gesture.
        SwipeRefreshLayout.OnRefreshListener oyente = campo(refrescar, "mListener");
        oyente.onRefresh();
        // The 15 rows plus the new one give 16.
        esperar(() -> adaptador.getItemCount() == 16);
        assertEquals(Arrays.asList(40, 15, 14), ids(adaptador).subList(0, 3));

        // Tapping an unread row opens its detail; coming back marks that row read.
        esperar(() -> rv.findViewHolderForAdapterPosition(2) != null);
        // After the refresh the order starts 40, 15, 14, so row 2 is 14, which is unread in the
        // seed.
        assertEquals(14, adaptador.getNotification(2).getId());
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowActivity.IntentForResult abierto = shadowOf(lista).getNextStartedActivityForResult();
        assertEquals(ActividadDetalleNotificacion.class.getName(), abierto.intent.getComponent().getClassName());
        assertEquals(14, abierto.intent.getIntExtra("notificationId", 0));
        ActividadDetalleNotificacion detalle = Robolectric.buildActivity(ActividadDetalleNotificacion.class, abierto.intent).setup().get();
        detalle.onBackPressed();
        // Robolectric does not pass results between activities built separately, so the detail's
        // result code and intent are handed to the list here.
        shadowOf(lista).receiveResult(abierto.intent, shadowOf(detalle).getResultCode(), shadowOf(detalle).getResultIntent());
        assertTrue(adaptador.getNotification(2).isLeido());
    }

    /**
     * Reads the ids through getNotification in adapter order, so the assertions check the order as
     * well as the content.
     */
    private static List<Integer> ids(AdaptadorListaNotificaciones adaptador) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < adaptador.getItemCount(); i++) ids.add(adaptador.getNotification(i).getId());
        return ids;
    }

    @SuppressWarnings("unchecked")
    private static <T> T campo(Object objeto, String nombre) throws Exception {
        for (Class<?> c = objeto.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nombre);
                f.setAccessible(true);
                return (T) f.get(objeto);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(nombre);
    }

    /** Logs in as 2001, taps "Notificaciones" in the menu and opens the screen it starts. */
    static ActividadNotificaciones abrirDesdeElMenu() {
        // This method is package-private and static so the detail test opens the list the same
        // way.
        return abrirDesdeMenu(iniciarSesion("2001", "docente123"), "Notificaciones", ActividadNotificaciones.class);
    }
}
