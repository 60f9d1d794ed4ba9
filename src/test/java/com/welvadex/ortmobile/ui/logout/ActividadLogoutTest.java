/*
 * Checks that the logout screen, opened after a teacher logs in, ends the session both on the
 * device and on the server. It starts the login screen with FLAG_ACTIVITY_CLEAR_TASK and finishes
 * itself. A new login screen started afterwards opens no menu, because no saved session is left.
 */
package com.welvadex.ortmobile.ui.logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.welvadex.ortmobile.PruebaApp;
import com.welvadex.ortmobile.managers.DataManager;
import com.welvadex.ortmobile.ui.login.ActividadLogin;
import com.welvadex.ortmobile.ui.login.ActividadLoginTest;
import com.welvadex.ortmobile.ui.menu.ActividadMenu;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ActividadLogoutTest extends PruebaApp {

    @Test
    public void cierraLaSesionEnElServidorYAbreElLogin() {
        iniciarSesion("2001", "docente123");
        String sesion = DataManager.getUserToken();

        ActividadLogout logout = Robolectric.buildActivity(ActividadLogout.class).setup().get();
        Intent login = esperarInicio(logout, ActividadLogin.class);
        assertTrue(logout.isFinishing());
        // The mask isolates this flag, because the intent may carry other flags as well.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);

        assertNull(DataManager.getUserToken());
        assertNull(servidor.estado().usuarioPorSesion(sesion));
        Robolectric.buildActivity(ActividadLogin.class).setup();
        assertFalse(ActividadLoginTest.seInicio(ActividadMenu.class));
    }
}
