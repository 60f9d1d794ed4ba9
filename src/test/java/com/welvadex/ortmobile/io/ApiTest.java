/*
 * Checks that an open menu screen sends the user back to the login when the stub server stops
 * accepting the session. One case resets the server's data and the other stops the server. Each
 * asserts the toast shown and that DataManager no longer holds a user token.
 */
package com.welvadex.ortmobile.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welvadex.ortmobile.PruebaApp;
import com.welvadex.ortmobile.managers.DataManager;
import com.welvadex.ortmobile.ui.login.ActividadLogin;
import com.welvadex.ortmobile.ui.menu.ActividadMenu;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ApiTest extends PruebaApp {

    @Test
    public void unaRespuesta401ExpiraLaSesionYAbreElLogin() {
        ActivityController<ActividadMenu> menu = abrirMenu("2001", "docente123");
        servidor.reiniciarDatos();

        // The test relies on the resume to make the menu contact the server again with the old
        // session.
        menu.pause().resume();
        esperarInicio(menu.get(), ActividadLogin.class);

        assertEquals("Sesión expirada", ShadowToast.getTextOfLatestToast());
        assertNull(DataManager.getUserToken());
    }

    @Test
    public void unServidorQueRechazaLaConexionReiniciaLaSesion() {
        ActivityController<ActividadMenu> menu = abrirMenu("2001", "docente123");
        servidor.detener();

        menu.pause().resume();
        esperarInicio(menu.get(), ActividadLogin.class);

        // Polled with esperar instead of read once, since the toast is only checked after the
        // login screen has started.
        esperar(() -> "Servidor no disponible".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(DataManager.getUserToken());
    }
}
