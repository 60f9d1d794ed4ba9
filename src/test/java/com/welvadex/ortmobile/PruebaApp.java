package com.welvadex.ortmobile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.welvadex.ortmobile.ui.login.ActividadLogin;
import com.welvadex.ortmobile.ui.menu.ActividadMenu;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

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
        servidor.reiniciarDatos();
    }

    /**
     * Runs the main looper, where the server's replies arrive, until the condition holds.
     */
    protected static void esperar(BooleanSupplier condicion) {
        long limite = System.currentTimeMillis() + 15000;
        while (!condicion.getAsBoolean()) {
            assertTrue("la condición no se cumplió a tiempo", System.currentTimeMillis() < limite);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in through the login form, as a user would, and opens the menu that the login starts.
     */
    protected static ActividadMenu iniciarSesion(String codigo, String clave) {
        ActividadLogin login = Robolectric.buildActivity(ActividadLogin.class).setup().get();
        login.<EditText>findViewById(R.id.etUsername).setText(codigo);
        login.<EditText>findViewById(R.id.etPassword).setText(clave);
        login.findViewById(R.id.btnNext).performClick();
        return Robolectric.buildActivity(ActividadMenu.class, esperarInicio(login, ActividadMenu.class)).setup().get();
    }

    /**
     * Waits until the activity starts the given screen and returns its intent; other screens it
     * starts meanwhile (such as the permission request) are passed over.
     */
    protected static Intent esperarInicio(Activity desde, Class<? extends Activity> destino) {
        Intent[] encontrado = new Intent[1];
        esperar(() -> {
            for (Intent i = shadowOf(desde).getNextStartedActivity(); i != null; i = shadowOf(desde).getNextStartedActivity()) {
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
