/*
 * Checks that, for student 1001, the "Redes sociales" menu item opens ActividadSocial, and that
 * its screen has the WebView and the title view.
 */
package com.welvadex.ortmobile.ui.social;

import static org.junit.Assert.assertNotNull;

import android.webkit.WebView;

import com.welvadex.ortmobile.PruebaApp;
import com.welvadex.ortmobile.R;

import org.junit.Test;

public class ActividadSocialTest extends PruebaApp {

    @Test
    public void elItemRedesSocialesDelMenuAbreLaPantalla() {
        ActividadSocial a = abrirDesdeMenu(iniciarSesion("1001", "alumno123"), "Redes sociales", ActividadSocial.class);
        assertNotNull(a.<WebView>findViewById(R.id.webNavigator));
        assertNotNull(a.findViewById(R.id.tvTitle));
    }
}
