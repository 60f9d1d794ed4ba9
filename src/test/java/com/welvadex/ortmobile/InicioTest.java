/*
 * Checks the app's start-up under Robolectric. The launcher entry must open the login screen with
 * its fields and ask for permissions, and the login screen's content_observer thread must end once
 * that screen is destroyed. The dependency component must hand out the application, its context
 * and the preferences that hold the session token. Server setup before each test comes from
 * PruebaApp.
 */
package com.welvadex.ortmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.welvadex.ortmobile.managers.DataManager;
import com.welvadex.ortmobile.ui.login.ActividadLogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InicioTest extends PruebaApp {

    @Test
    public void laAppAbreElLoginYPidePermisos() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());

        // Resolves the launcher intent for this package through the package manager, so the test
        // follows the manifest rather than naming the login class itself.
        Intent lanzador = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> actividades = app.getPackageManager().queryIntentActivities(lanzador, 0);
        assertEquals(ActividadLogin.class.getName(), actividades.get(0).activityInfo.name);

        // Starts whichever class the launcher resolved and runs it through the full setup
        // lifecycle.
        Activity login = Robolectric.buildActivity(Class.forName(actividades.get(0).activityInfo.name).asSubclass(Activity.class)).setup().get();
        assertNotNull(login.<EditText>findViewById(R.id.etUsername));
        assertNotNull(login.<EditText>findViewById(R.id.etPassword));
        assertEquals("Ingresar", login.<Button>findViewById(R.id.btnNext).getText().toString());
        assertNotNull(login.<TextView>findViewById(R.id.tvVisitor));
        assertNotNull(login.<TextView>findViewById(R.id.tvForgotPassword));

        // Only the last permission request is read, so all three permissions must be asked for in
        // that one call; containsAll lets the call ask for others as well.
        List<String> pedidos = Arrays.asList(shadowOf(login).getLastRequestedPermission().requestedPermissions);
        assertEquals(true, pedidos.containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION)));
    }

    @Test
    public void elHiloDeCadaPantallaTerminaConElla() throws Exception {
        // Takes the content_observer threads before and after the screen's setup; exactly one new
        // thread must appear.
        Set<Thread> antes = hilos();
        ActivityController<ActividadLogin> login = Robolectric.buildActivity(ActividadLogin.class).setup();
        Set<Thread> nuevos = hilos();
        nuevos.removeAll(antes);
        assertEquals(1, nuevos.size());
        login.pause().stop().destroy();
        for (Thread t : nuevos) {
            // Gives each new thread up to 5 seconds to exit after destroy before asserting it has
            // stopped.
            t.join(5000);
            assertFalse(t.isAlive());
        }
    }

    private static Set<Thread> hilos() {
        Set<Thread> hilos = new HashSet<>(Thread.getAllStackTraces().keySet());
        // Keeps only threads named content_observer, so threads the test runner starts do not
        // count.
        hilos.removeIf(t -> !t.getName().equals("content_observer"));
        return hilos;
    }

    @Test
    public void elComponenteDaLaAppSuContextoYLasPreferenciasDelLogin() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        AppComponent componente = app.getComponent();
        assertSame(app, componente.getApplication());
        // The assertion requires the application context to be the application object itself.
        assertSame(app, componente.getContext());

        // A token written through DataManager must be readable from the component's preferences
        // under userToken, which ties both to the same store.
        DataManager.setUserToken("sesion");
        assertEquals("sesion", componente.getSharedPrefLogin().getString("userToken", null));
    }
}
