package com.welvadex.ortmobile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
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
}
