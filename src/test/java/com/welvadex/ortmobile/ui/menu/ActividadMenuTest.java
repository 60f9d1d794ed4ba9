/*
 * Tests the main menu opened after login: the user header, the unread badge on Notificaciones,
 * item taps that open a link screen or log out, and the confirmation dialog of the WiFi item. item
 * finds rows by title after it forces a layout of the list at a fixed size, so the RecyclerView
 * has children to search. The tests read and change the server state through servidor.estado() to
 * set unread counts and to check sessions.
 */
package com.welvadex.ortmobile.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.welvadex.ortmobile.PruebaApp;
import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.managers.DataManager;
import com.welvadex.ortmobile.ui.linkexterno.ActividadLinkExterno;
import com.welvadex.ortmobile.ui.login.ActividadLogin;
import com.welvadex.ortmobile.ui.login.ActividadLoginTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Estado;

public class ActividadMenuTest extends PruebaApp {

    /** The menu's row with that title, as the list lays it out. */
    static View item(ActividadMenu menu, String titulo) {
        RecyclerView lista = menu.findViewById(R.id.RecyclerViewMenu);
        // Measuring and laying out the list at 1080 by 1920 makes it create its rows before they
        // are searched.
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1080, 1920);
        for (int i = 0; i < lista.getChildCount(); i++) {
            View fila = lista.getChildAt(i);
            if (titulo.equals(fila.<TextView>findViewById(R.id.tvTitle).getText().toString())) return fila;
        }
        // The error names the title, so a missing row is reported by its title.
        throw new AssertionError("no hay ítem " + titulo);
    }

    static String insignia(ActividadMenu menu) {
        // The badge is a button inside the Notificaciones row, and its text is the unread count.
        return item(menu, "Notificaciones").<Button>findViewById(R.id.btnNotificationBadge).getText().toString();
    }

    @Test
    public void elMenuMuestraElUsuarioYElItemAbreSuPantalla() {
        ActividadMenu menu = abrirMenu("3001", "funcionario123").get();

        assertEquals("Ana González", menu.<TextView>findViewById(R.id.tvUsername).getText().toString());
        // The roles, stored as "Funcionario@Docente", are shown joined with " | ".
        assertEquals("Funcionario | Docente", menu.<TextView>findViewById(R.id.tvUserProfile).getText().toString());
        ImageView foto = menu.findViewById(R.id.ivUserPhoto);
        assertEquals(servidor.estado().usuario("3001").foto, DataManager.getUserProfilePic());
        // The photo arrives later; the wait ends once the drawable is a bitmap not created from
        // R.drawable.profile.
        esperar(() -> foto.getDrawable() instanceof BitmapDrawable && shadowOf(foto.getDrawable()).getCreatedFromResId() != R.drawable.profile);
        assertEquals(String.valueOf(servidor.estado().noLeidas("3001")), insignia(menu));

        item(menu, "Aulas virtuales").performClick();
        Intent abierta = esperarInicio(menu, ActividadLinkExterno.class);
        // The link screen gets its title and URL as extras under these keys.
        assertEquals("Aulas virtuales", abierta.getStringExtra("extra_external_link_title"));
        assertEquals("https://aulas.school.example/", abierta.getStringExtra("extra_external_link_url"));
    }

    @Test
    public void laInsigniaMuestraLaCuentaDelServidorEnCadaRegreso() {
        ActivityController<ActividadMenu> menu = abrirMenu("2001", "docente123");
        int noLeidas = servidor.estado().noLeidas("2001");
        assertEquals(String.valueOf(noLeidas), insignia(menu.get()));

        // Marks the first unread notification of 2001 as read on the server; the break limits the
        // change to one, so the badge should drop by exactly one.
        for (Estado.Notificacion n : servidor.estado().notificaciones) {
            if (n.codigoPersona.equals("2001") && !n.leido) { n.leido = true; break; }
        }
        // The pause and resume are expected to bring a new count, which comes asynchronously, so
        // the test waits for it.
        menu.pause().resume();
        esperar(() -> String.valueOf(noLeidas - 1).equals(insignia(menu.get())));
    }

    @Test
    public void wifiConfirmadoHabilitaLaRedGuardada() {
        ActividadMenu menu = abrirMenu("1001", "alumno123").get();
        WifiManager wifi = (WifiManager) menu.getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration red = new WifiConfiguration();
        // WifiConfiguration keeps the SSID wrapped in double quotes.
        red.SSID = "\"WifiORT\"";
        int id = wifi.addNetwork(red);

        item(menu, "Conectarse al WiFi").performClick();
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar(() -> shadowOf(wifi).getLastEnabledNetwork() != null);

        // The last enabled network is a pair whose first element must be the id addNetwork
        // returned.
        assertEquals(id, (int) shadowOf(wifi).getLastEnabledNetwork().first);
        // The toast names the SSID without its quotes.
        assertEquals("Conectando a WifiORT", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wifiSinLaRedGuardadaAvisa() {
        ActividadMenu menu = abrirMenu("1001", "alumno123").get();
        // No network was added here, so confirming the dialog must end in the failure toast.
        item(menu, "Conectarse al WiFi").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar(() -> "No se pudo establecer la conexión".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void salirCierraLaSesionYVuelveAlFormulario() {
        ActividadMenu menu = abrirMenu("2001", "docente123").get();
        String sesion = DataManager.getUserToken();

        item(menu, "Cerrar sesión").performClick();
        Robolectric.buildActivity(ActividadLogin.class, esperarInicio(menu, ActividadLogin.class)).setup();
        // Leaving through the menu must clear the local token and also end the session on the
        // server.
        esperar(() -> DataManager.getUserToken() == null);
        assertNull(servidor.estado().usuarioPorSesion(sesion));

        // A fresh login screen must now stay on the form, with no menu started.
        Robolectric.buildActivity(ActividadLogin.class).setup();
        assertFalse(ActividadLoginTest.seInicio(ActividadMenu.class));
    }
}
