/*
 * Checks the external-link screen, reached as a visitor through the menu's "Sitio web" item. Its
 * web view loads the site with JavaScript on and mixed content never allowed. HTTP downloads go to
 * DownloadManager with the page's cookie, a data: URL is refused, and the loading dialog follows
 * the callbacks of the page client. The download listener and the client are taken from the
 * Robolectric shadow and called directly.
 */
package com.welvadex.ortmobile.ui.linkexterno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.welvadex.ortmobile.PruebaApp;
import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.ui.login.ActividadLogin;
import com.welvadex.ortmobile.ui.menu.ActividadMenu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ActividadLinkExternoTest extends PruebaApp {

    /**
     * A visitor needs no credentials; the intent the login starts builds the menu, and
     * abrirDesdeMenu opens the item by its title.
     */
    private static ActividadLinkExterno abrirSitioWeb() {
        ActividadLogin login = Robolectric.buildActivity(ActividadLogin.class).setup().get();
        login.findViewById(R.id.tvVisitor).performClick();
        ActividadMenu menu = Robolectric.buildActivity(ActividadMenu.class, esperarInicio(login, ActividadMenu.class)).setup().get();
        return abrirDesdeMenu(menu, "Sitio web", ActividadLinkExterno.class);
    }

    @Test
    public void itemWebAbreSuUrlYLasDescargasVanAlDownloadManager() {
        ActividadLinkExterno a = abrirSitioWeb();

        assertEquals("Sitio web", a.<TextView>findViewById(R.id.tvTitle).getText().toString());
        WebView web = a.findViewById(R.id.webNavigator);
        assertEquals("https://www.school.example/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        String archivo = "https://www.school.example/docs/calendario.pdf";
        // The cookie is set for the file's URL before the download, so the test can check that it
        // is forwarded as a request header.
        CookieManager.getInstance().setCookie(archivo, "sesion=abc123");
        // The content disposition names calendario.pdf, which the request must use as its title.
        shadowOf(web).getDownloadListener().onDownloadStart(archivo, "Navegador/1.0", "attachment; filename=calendario.pdf", "application/pdf", 1024);

        ShadowDownloadManager dm = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, dm.getRequestCount());
        ShadowDownloadManager.ShadowRequest pedido = shadowOf(dm.getRequest(0));
        assertEquals(archivo, pedido.getUri().toString());
        assertEquals("application/pdf", pedido.getMimeType());
        assertEquals("calendario.pdf", pedido.getTitle().toString());
        List<Pair<String, String>> cabeceras = pedido.getRequestHeaders();
        // The header list is printed on failure so a mismatch shows what was sent; the header name
        // is expected in lower case.
        assertTrue(cabeceras.toString(), cabeceras.contains(Pair.create("cookie", "sesion=abc123")));
        // A toast with the file_download string follows the queued request.
        assertEquals(a.getString(R.string.file_download), ShadowToast.getTextOfLatestToast());

        // DownloadManager takes no data: URL; the page's download is refused with a message.
        shadowOf(web).getDownloadListener().onDownloadStart("data:text/plain;base64,SG9sYQ==", "Navegador/1.0", null, "text/plain", 4);
        // The count stays at one, so the data: download added no request.
        assertEquals(1, dm.getRequestCount());
        assertEquals(a.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void elCargadorSeCierraAlTerminarLaPaginaYUnErrorAvisa() {
        ActividadLinkExterno a = abrirSitioWeb();
        // The loading dialog already shows when the screen opens, before any page callback.
        assertTrue(a.getLoading().isShowing());
        WebView web = a.findViewById(R.id.webNavigator);
        WebViewClient cliente = shadowOf(web).getWebViewClient();
        cliente.onPageFinished(web, "https://www.school.example/");
        assertFalse(a.getLoading().isShowing());
        // A host-lookup error sent through the four-argument onReceivedError must bring the
        // generic error toast.
        cliente.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "sin red", "https://www.school.example/");
        assertEquals(a.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }
}
