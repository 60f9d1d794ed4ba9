package com.welvadex.ortmobile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvadex.ortmobile.ui.libreta.ActividadLibreta;
import com.welvadex.ortmobile.ui.login.ActividadLogin;
import com.welvadex.ortmobile.ui.menu.ActividadMenu;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import stubs.server.ServidorEscuela;

/**
 * Runs each test against the school server stand-in, freshly seeded; the app reaches it through
 * the ortmobile.api.url property that the build sets.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PruebaApp {

    protected ServidorEscuela servidor;

    @Before
    public void iniciarServidor() {
        servidor = ServidorEscuela.iniciar();
        // Reseeded before every test, so changes made by one test never reach the next.
        servidor.reiniciarDatos();
    }

    /**
     * Runs the main looper, where the server's replies arrive, until the condition holds.
     */
    protected static void esperar(BooleanSupplier condicion) {
        // A 15 s overall limit; past it, the assertion fails the test instead of letting it hang.
        long limite = System.currentTimeMillis() + 15000;
        while (!condicion.getAsBoolean()) {
            assertTrue("la condición no se cumplió a tiempo", System.currentTimeMillis() < limite);
            // Runs queued main-thread work, then sleeps 10 ms so the network threads can progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // One last pass, so work posted by the step that met the condition also runs before
        // returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in through the login form, as a user would, and opens the menu that the login starts.
     */
    protected static ActividadMenu iniciarSesion(String codigo, String clave) {
        return abrirMenu(codigo, clave).get();
    }

    /**
     * Like iniciarSesion, with the menu's controller (to pause and resume it), once the menu has
     * its unread count.
     */
    protected static ActivityController<ActividadMenu> abrirMenu(String codigo, String clave) {
        ActividadLogin login = Robolectric.buildActivity(ActividadLogin.class).setup().get();
        login.<EditText>findViewById(R.id.etUsername).setText(codigo);
        login.<EditText>findViewById(R.id.etPassword).setText(clave);
        login.findViewById(R.id.btnNext).performClick();
        // The menu is built from the intent the login started, as the system would build it.
        ActivityController<ActividadMenu> menu = Robolectric.buildActivity(ActividadMenu.class, esperarInicio(login, ActividadMenu.class)).setup();
        // The loading dialog closing marks the unread count as arrived.
        esperar(() -> !menu.get().getLoading().isShowing());
        return menu;
    }

    /**
     * Taps the menu item with this title, as a user would, and returns the screen it opens.
     */
    protected static <T extends Activity> T abrirDesdeMenu(Activity menu, String titulo, Class<T> pantalla) {
        return Robolectric.buildActivity(pantalla, tocarEnMenu(menu, titulo, pantalla)).setup().get();
    }

    /**
     * Taps the menu item with this title and returns the intent of the screen it starts.
     */
    protected static Intent tocarEnMenu(Activity menu, String titulo, Class<? extends Activity> pantalla) {
        RecyclerView lista = menu.findViewById(R.id.RecyclerViewMenu);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adaptador = (RecyclerView.Adapter<RecyclerView.ViewHolder>) lista.getAdapter();
        for (int i = 0; i < adaptador.getItemCount(); i++) {
            // Each item is bound into a fresh holder instead of read from the list, so items off
            // screen can be tapped too.
            RecyclerView.ViewHolder h = adaptador.createViewHolder(lista, adaptador.getItemViewType(i));
            adaptador.bindViewHolder(h, i);
            if (titulo.equals(h.itemView.<TextView>findViewById(R.id.tvTitle).getText().toString())) {
                // Clicks the item's container view, as a tap on the row would.
                h.itemView.findViewById(R.id.menuContainer).performClick();
                return esperarInicio(menu, pantalla);
            }
        }
        // Fails when no item has exactly this title.
        throw new AssertionError("no hay ítem " + titulo);
    }

    /**
     * Logs in, taps the menu's "Libreta" item and returns the attendance book once it has loaded.
     */
    protected static ActividadLibreta abrirLibreta(String codigo, String clave) {
        ActividadLibreta libreta = abrirDesdeMenu(iniciarSesion(codigo, clave), "Libreta", ActividadLibreta.class);
        // The book loads over the network after it opens, so every request and reply is waited
        // for.
        esperarRed();
        return libreta;
    }

    /**
     * Waits until the app has no request to the server queued or running and every reply has been
     * handled on the main thread.
     */
    protected static void esperarRed() {
        // Reaches OkHttp's dispatcher through the Retrofit client's call factory, cast to
        // OkHttpClient.
        Dispatcher http = ((OkHttpClient) MyApplication.getInstance().getRetroClient().callFactory()).dispatcher();
        // Both counts and the looper are checked together, because a reply handled on the main
        // thread can start another request.
        esperar(() -> http.runningCallsCount() + http.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Waits until the activity starts the given screen and returns its intent; other screens it
     * starts meanwhile (such as the permission request) are passed over.
     */
    protected static Intent esperarInicio(Activity desde, Class<? extends Activity> destino) {
        // One-element array, so the lambda can hand the intent out.
        Intent[] encontrado = new Intent[1];
        esperar(() -> {
            // getNextStartedActivity consumes each intent, so screens passed over are not seen
            // again.
            for (Intent i = shadowOf(desde).getNextStartedActivity(); i != null; i = shadowOf(desde).getNextStartedActivity()) {
                // Intents without a component are skipped.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(destino.getName())) {
                    encontrado[0] = i;
                    return true;
                }
            }
            return false;
        });
        return encontrado[0];
    }
}
