/*
 * Drives the push messaging service directly: messages are passed straight to onMessageReceived,
 * and the posted notification is read back from the notification manager. A token handed to
 * onNewToken is checked on the server's record and in DataManager. One test runs with a docente
 * session and the other with none, which changes what actions the notification carries.
 */
package com.welvadex.ortmobile.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.welvadex.ortmobile.PruebaApp;
import com.welvadex.ortmobile.managers.DataManager;
import com.welvadex.ortmobile.ui.notificaciones.ActividadNotificaciones;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFirebaseMessagingServiceTest extends PruebaApp {

    @Test
    public void unMensajeAvisaYAbreLasNotificacionesYElTokenNuevoLlegaAlServidor() {
        // A session is needed so that the new token can be recorded on the server for user 2001.
        iniciarSesion("2001", "docente123");
        MyFirebaseMessagingService servicio = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        // Notification payload only; its title and text must become the notification's.
        servicio.onMessageReceived(new RemoteMessage(Collections.emptyMap(), new RemoteMessage.Notification("Feriado", "El lunes no hay clases")));
        Notification aviso = unicoAviso();
        assertEquals("Feriado", aviso.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("El lunes no hay clases", aviso.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("222", aviso.getChannelId());
        // Tapping the notification opens the notifications screen; with a session it also carries
        // exactly one action.
        Intent abre = shadowOf(aviso.contentIntent).getSavedIntent();
        assertEquals(ActividadNotificaciones.class.getName(), abre.getComponent().getClassName());
        assertEquals(1, aviso.actions.length);

        Map<String, String> datos = new HashMap<>();
        datos.put("title", "Actas");
        datos.put("body", "Vence el plazo");
        // Data payload only, keyed title and body, with no notification part.
        servicio.onMessageReceived(new RemoteMessage(datos, null));
        // unicoAviso demands a single posted notification, so this second message must replace the
        // first rather than add another.
        aviso = unicoAviso();
        assertEquals("Actas", aviso.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Vence el plazo", aviso.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        String token = FirebaseMessaging.getInstance().getToken().getResult();
        servicio.onNewToken(token);
        // Polls the server's state until user 2001's push token matches, since the update reaches
        // the server after onNewToken returns.
        esperar(() -> token.equals(servidor.estado().usuario("2001").tokenPush));
        assertEquals(token, DataManager.getFirebaseToken());
    }

    @Test
    public void sinSesionElAvisoNoTieneAccionYElTokenSeGuarda() {
        MyFirebaseMessagingService servicio = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Map<String, String> datos = new HashMap<>();
        datos.put("title", "Actas");
        datos.put("body", "Vence el plazo");
        // With both payloads, the notification's title and body are the ones shown.
        servicio.onMessageReceived(new RemoteMessage(datos, new RemoteMessage.Notification("Feriado", "El lunes no hay clases")));
        Notification aviso = unicoAviso();
        assertEquals("Feriado", aviso.extras.getString(Notification.EXTRA_TITLE));
        // Without a session the notification has no actions at all, so the array is null rather
        // than empty.
        assertNull(aviso.actions);

        String token = FirebaseMessaging.getInstance().getToken().getResult();
        servicio.onNewToken(token);
        // Without a session the token must still end up in DataManager; the wait allows it to be
        // stored after the call returns.
        esperar(() -> token.equals(DataManager.getFirebaseToken()));
    }

    /**
     * Fails unless exactly one notification is posted, then returns it.
     */
    private static Notification unicoAviso() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> avisos = shadowOf(nm).getAllNotifications();
        assertEquals(1, avisos.size());
        return avisos.get(0);
    }
}
