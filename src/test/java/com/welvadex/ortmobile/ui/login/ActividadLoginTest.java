/*
 * Exercises the login screen against the test server. A successful login stores the user in
 * DataManager, sends the push token and builds the menu from the user's roles, while an empty
 * field, a wrong password and a stopped server each show their own toast. It also checks the
 * visitor path, the saved session that skips the form on a later start, and the forgotten-password
 * link. enviar and seInicio are static for use by other tests. seInicio removes the started
 * intents it reads, so a later call sees only screens started after it.
 */
package com.welvadex.ortmobile.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.welvadex.ortmobile.MyApplication;
import com.welvadex.ortmobile.PruebaApp;
import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.firebase.MyFirebaseMessagingService;
import com.welvadex.ortmobile.managers.DataManager;
import com.welvadex.ortmobile.ui.linkexterno.ActividadLinkExterno;
import com.welvadex.ortmobile.ui.menu.ActividadMenu;
import com.welvadex.ortmobile.ui.menu.DatosMenuItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class ActividadLoginTest extends PruebaApp {

    /**
     * Fills the form and presses next without waiting, so each caller waits for the outcome it
     * expects.
     */
    static ActividadLogin enviar(String codigo, String clave) {
        ActividadLogin login = Robolectric.buildActivity(ActividadLogin.class).setup().get();
        login.<EditText>findViewById(R.id.etUsername).setText(codigo);
        login.<EditText>findViewById(R.id.etPassword).setText(clave);
        login.findViewById(R.id.btnNext).performClick();
        return login;
    }

    static List<String> itemsDelMenu() {
        List<String> nombres = new ArrayList<>();
        // Collects the names of the available menu options in order, and the asserts compare the
        // whole list.
        for (DatosMenuItem item : MyApplication.getInstance().getAvailableMenuOptions()) nombres.add(item.getName());
        return nombres;
    }

    /** Whether a screen of that class was started, once the pending replies have arrived. */
    public static boolean seInicio(Class<?> destino) {
        // esperar is called with a condition that is already true, only for its wait before the
        // queue is read.
        esperar(() -> true);
        // Each getNextStartedActivity call removes the intent it returns, so the loop consumes the
        // queue up to the first match.
        for (Intent i = shadowOf(MyApplication.getInstance()).getNextStartedActivity(); i != null; i = shadowOf(MyApplication.getInstance()).getNextStartedActivity()) {
            // Intents with no component are skipped.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(destino.getName())) return true;
        }
        return false;
    }

    @Test
    public void iniciarSesionGuardaElUsuarioEnviaElTokenYAbreElMenuDeSusRoles() {
        // The push token is given to the messaging service first, and the wait ensures DataManager
        // holds it before login.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken(token);
        esperar(() -> token.equals(DataManager.getFirebaseToken()));

        iniciarSesion("3001", "funcionario123");

        assertEquals("3001", DataManager.getUserId());
        assertEquals("Ana González", DataManager.getUserFullName());
        assertEquals("Funcionario@Docente", DataManager.getUserRoles());
        // The session token kept on the device must map to a user on the server.
        assertNotNull(servidor.estado().usuarioPorSesion(DataManager.getUserToken()));
        assertEquals(token, servidor.estado().usuario("3001").tokenPush);
        // A staff member who also teaches gets the full menu, including libreta.
        assertEquals(List.of("notificaciones", "libreta", "aulas", "intranet", "emergencia", "ubicacion", "wifi", "social", "salir"), itemsDelMenu());
    }

    @Test
    public void sinPermisoDePasarListaNoHayLibreta() {
        iniciarSesion("2002", "docente456");
        // Account 2002 gets the same items as 3001 except libreta.
        assertEquals(List.of("notificaciones", "aulas", "intranet", "emergencia", "ubicacion", "wifi", "social", "salir"), itemsDelMenu());
    }

    @Test
    public void campoVacioClaveIncorrectaYServidorCaidoDanSuMensaje() {
        // The client's call factory is cast to OkHttpClient so its dispatcher shows whether any
        // request was started.
        OkHttpClient http = (OkHttpClient) MyApplication.getInstance().getRetroClient().callFactory();
        enviar("2001", "");
        assertEquals("Debe ingresar el usuario y la contraseña", ShadowToast.getTextOfLatestToast());
        // An empty password is rejected before any call starts: no call is running.
        assertEquals(0, http.dispatcher().runningCallsCount());

        enviar("2001", "otra");
        esperar(() -> "Usuario o contraseña incorrectos".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected password leaves no session token stored.
        assertEquals(null, DataManager.getUserToken());

        // With the server stopped, even correct credentials end in the unavailable toast.
        servidor.detener();
        enviar("2001", "docente123");
        esperar(() -> "Servidor no disponible".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void visitanteAbreElMenuDeVisitanteConBotonVolver() {
        ActividadLogin login = Robolectric.buildActivity(ActividadLogin.class).setup().get();
        login.findViewById(R.id.tvVisitor).performClick();
        ActividadMenu menu = Robolectric.buildActivity(ActividadMenu.class, esperarInicio(login, ActividadMenu.class)).setup().get();

        assertEquals(List.of("sitioweb", "emergencia", "ubicacion", "social"), itemsDelMenu());
        // A visitor gets no user header, and a back button that finishes the menu.
        assertEquals(View.GONE, menu.findViewById(R.id.rlUserInfo).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.iv_btn_back).getVisibility());
        menu.findViewById(R.id.iv_btn_back).performClick();
        esperar(menu::isFinishing);
    }

    @Test
    public void unaSesionGuardadaDeDocenteSaltaElFormularioYUnaDeVisitanteNo() {
        ActividadLogin login = enviar("2001", "docente123");
        // One login leaves a saved session, so a new login screen starts the menu with no input.
        esperarInicio(login, ActividadMenu.class);

        ActividadLogin otraVez = Robolectric.buildActivity(ActividadLogin.class).setup().get();
        esperarInicio(otraVez, ActividadMenu.class);

        // After entering as visitor, a fresh login screen stays on the form: seInicio finds no
        // menu started.
        login.findViewById(R.id.tvVisitor).performClick();
        esperarInicio(login, ActividadMenu.class);
        Robolectric.buildActivity(ActividadLogin.class).setup();
        assertFalse(seInicio(ActividadMenu.class));
    }

    @Test
    public void olvideMiContraseniaAbreLaPaginaDeClaves() {
        ActividadLogin login = Robolectric.buildActivity(ActividadLogin.class).setup().get();
        login.findViewById(R.id.tvForgotPassword).performClick();
        ActividadLinkExterno link = Robolectric.buildActivity(ActividadLinkExterno.class, esperarInicio(login, ActividadLinkExterno.class)).setup().get();

        assertEquals("Olvidé mi contraseña", link.<TextView>findViewById(R.id.tvTitle).getText().toString());
        assertEquals("https://portal.example/app/vLogin.html#/?p=1", shadowOf(link.<WebView>findViewById(R.id.webNavigator)).getLastLoadedUrl());
    }
}
