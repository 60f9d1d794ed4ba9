/*
 * Tests the locations screen opened as a visitor. It checks the buildings listed per campus, the
 * reload when the campus spinner changes, and the navigation intent, which is started only when
 * the package manager resolves it. It also checks recovery after the server was down. tarjetas
 * binds each item straight through the adapter, nombres reads the bound cards, and navegacion
 * consumes the recorded started intents.
 */
package com.welvadex.ortmobile.ui.ubicacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvadex.ortmobile.PruebaApp;
import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.ui.login.ActividadLogin;
import com.welvadex.ortmobile.ui.menu.ActividadMenu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Estado;
import stubs.server.ServidorEscuela;

public class ActividadUbicacionTest extends PruebaApp {

    private static ActividadUbicacion abrirComoVisitante() {
        // The visitor link is used instead of a code and password; the intent for ActividadMenu
        // that the login started is then built as the menu.
        ActividadLogin login = Robolectric.buildActivity(ActividadLogin.class).setup().get();
        login.findViewById(R.id.tvVisitor).performClick();
        ActividadMenu menu = Robolectric.buildActivity(ActividadMenu.class, esperarInicio(login, ActividadMenu.class)).setup().get();
        return abrirDesdeMenu(menu, "Ubicaciones", ActividadUbicacion.class);
    }

    /** The cards the list shows, each bound by the list's own adapter. */
    private static List<RecyclerView.ViewHolder> tarjetas(ActividadUbicacion a) {
        RecyclerView lista = a.findViewById(R.id.RecyclerViewLocations);
        // The adapter's own holder type is not known here, so it is cast to plain holders; only
        // createViewHolder and bindViewHolder are called on it.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adaptador = (RecyclerView.Adapter<RecyclerView.ViewHolder>) lista.getAdapter();
        List<RecyclerView.ViewHolder> r = new ArrayList<>();
        for (int i = 0; adaptador != null && i < adaptador.getItemCount(); i++) {
            // Each call creates and binds new holders rather than reading the RecyclerView, so
            // every item is covered even when nothing is laid out. With no adapter the loop does
            // not run and the list is empty.
            RecyclerView.ViewHolder h = adaptador.createViewHolder(lista, adaptador.getItemViewType(i));
            adaptador.bindViewHolder(h, i);
            r.add(h);
        }
        return r;
    }

    private static List<String> nombres(ActividadUbicacion a) {
        List<String> r = new ArrayList<>();
        for (RecyclerView.ViewHolder h : tarjetas(a)) {
            r.add(h.itemView.<TextView>findViewById(R.id.tvLocation).getText() + " / " + h.itemView.<TextView>findViewById(R.id.tvAddress).getText());
        }
        return r;
    }

    /** The navigation the app started since the last look, if any (other screens are passed over). */
    private static Intent navegacion(ActividadUbicacion a) {
        // The loop consumes every recorded intent, skipping those without ACTION_VIEW, so a later
        // call sees only intents started after this one.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void visitanteVeLosEdificiosDelCampusYNavegaConGoogleMaps() {
        ActividadUbicacion a = abrirComoVisitante();
        assertEquals("Ubicaciones", a.<TextView>findViewById(R.id.tvTitle).getText().toString());
        esperarRed();
        assertEquals(List.of("Edificio Central / Cuareim 1451, Montevideo", "Edificio Mercedes / Mercedes 1237, Montevideo"), nombres(a));

        // A building added on the server now would show if choosing a campus asked again.
        Estado.Edificio nuevo = new Estado.Edificio();
        nuevo.idCampus = 2;
        nuevo.nombre = "Edificio Nuevo";
        servidor.estado().edificios.add(nuevo);
        a.<Spinner>findViewById(R.id.spCampus).setSelection(1);
        esperarRed();
        assertEquals(List.of("Edificio Pocitos / Bulevar España 2633, Montevideo", "Edificio Rambla / Rambla Gandhi 480, Montevideo"), nombres(a));

        // Without Google Maps the tap does nothing; with it, navigation to the building opens.
        tarjetas(a).get(1).itemView.findViewById(R.id.rlContainer).performClick();
        // By default nothing in Robolectric's package manager resolves the google.navigation
        // intent, so no ACTION_VIEW intent is started.
        assertNull(navegacion(a));
        ComponentName mapas = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(mapas);
        IntentFilter filtro = new IntentFilter(Intent.ACTION_VIEW);
        // CATEGORY_DEFAULT is needed because implicit intents passed to startActivity are matched
        // only against filters with that category.
        filtro.addCategory(Intent.CATEGORY_DEFAULT);
        filtro.addDataScheme("google.navigation");
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(mapas, filtro);
        tarjetas(a).get(1).itemView.findViewById(R.id.rlContainer).performClick();
        Intent navegar = navegacion(a);
        assertEquals("com.google.android.apps.maps", navegar.getPackage());
        // The intent has "q=" followed by latitude,longitude, here those of Edificio Rambla.
        assertEquals("google.navigation:q=-34.9178,-56.1523", navegar.getDataString());
    }

    @Test
    public void sinServidorAvisaYLaSiguienteEleccionVuelveAPedir() {
        // The server is stopped before the screen opens, so the first building request fails.
        servidor.detener();
        ActividadUbicacion a = abrirComoVisitante();
        esperarRed();
        assertEquals("Ocurrió un error al obtener la lista de ubicaciones", ShadowToast.getTextOfLatestToast());
        assertTrue(tarjetas(a).isEmpty());

        // Once the server is up again, picking campus 1 sends a new request, and this time it
        // succeeds.
        ServidorEscuela.iniciar();
        a.<Spinner>findViewById(R.id.spCampus).setSelection(1);
        esperar(() -> !tarjetas(a).isEmpty());
        assertEquals(List.of("Edificio Pocitos / Bulevar España 2633, Montevideo", "Edificio Rambla / Rambla Gandhi 480, Montevideo"), nombres(a));
    }
}
