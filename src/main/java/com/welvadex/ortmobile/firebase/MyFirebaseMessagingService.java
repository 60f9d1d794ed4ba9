/*
 * Receives Firebase Cloud Messaging callbacks for a token refresh and for an incoming message. On
 * a token refresh, the current token is fetched again from FirebaseMessaging and stored through
 * DataManager. It is sent to the server through Api.actualizarToken only while MyApplication holds
 * an auth token. An incoming message becomes one system notification on channel "222", and tapping
 * it opens ActividadNotificaciones. The title and body come from the notification payload first,
 * then from the data map, and a user id in DataManager decides whether the notification also gets
 * an action button.
 */
package com.welvadex.ortmobile.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welvadex.ortmobile.MyApplication;
import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.io.Api;
import com.welvadex.ortmobile.io.response.ResponseActualizacionToken;
import com.welvadex.ortmobile.managers.DataManager;
import com.welvadex.ortmobile.ui.notificaciones.ActividadNotificaciones;

import java.sql.SQLException;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Called when a new FCM registration token is generated. Fetches the current token,
     * stores it and, if there is an auth token, sends it to the server.
     */
    @Override
    public void onNewToken(@NonNull String token) {

        Log.d("ORT", "Inicializando token de firebase");

        // The token passed in as the parameter is not used; the current token is requested again
        // and arrives asynchronously in the listener, so nothing after this call can rely on it
        // being stored yet.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // On failure nothing is stored or sent, so whatever token DataManager
                        // already held stays in place.
                        if (!task.isSuccessful()) {
                            Log.w("getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                       String firebaseToken = task.getResult();

                        // Log
                        Log.d("My Token", "Token de Firebase obtenido");

                        // Guardar token
                        DataManager.setFirebaseToken(firebaseToken);

                        // Actualizar token si hay auth token
                        String auth_token = MyApplication.getInstance().getAuthToken();
                        // Without an auth token there is no session to attach the token to, so
                        // only the local copy is kept.
                        if (auth_token != null) {
                            // The outcome is only logged on both paths; a failed upload is not
                            // retried here.
                            Api.actualizarToken(auth_token, firebaseToken, new Api.ApiCallback<ResponseActualizacionToken>() {
                                @Override
                                public void onSuccess(ResponseActualizacionToken response) throws SQLException {
                                    Log.e("UpdateToken", "Firebase token actualizado correctamente");
                                }

                                @Override
                                public void onError(String errorMessage) {
                                    Log.e("UpdateToken", "Falló la actualización del token de Firebase");
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Obtener datos
        Map<String, String> data = remoteMessage.getData();
        RemoteMessage.Notification notification = remoteMessage.getNotification();

        String title;
        String body;

        // The notification payload wins over data: when both are present, the data keys title and
        // body are ignored.
        if (notification != null) {
            // Si viene notificación, se usa su título y cuerpo
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();

            // Log
            Log.d("Notification", "Title: " + title);
            Log.d("Notification", "Body: " + body);

        } else if (data != null) {
            // Si no, se toman de data
            title = data.get("title");
            // If either key is missing, Map.get returns null and that null is passed on to the
            // notification builder below.
            body = data.get("body");

            // Log
            Log.d("NotificationData", "Title: " + title);
            Log.d("NotificationData", "Body: " + body);

        } else {
            // This branch runs only when both notification and data are null, and in that case the
            // check below posts nothing.
            title = "Universidad ORT Uruguay";
            body = "";
        }

        if (data != null || notification != null) {
            // Enviar notificación

            String CHANNEL_ID = "222";

            // Create an explicit intent for an activity in app
            Intent intent = new Intent(getApplicationContext(), ActividadNotificaciones.class);
            // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an ActividadNotificaciones
            // already in the task instead of stacking another copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // With FLAG_ONE_SHOT the PendingIntent can be sent only once, so the content tap and
            // the action button below share that single use.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT);
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

            // Crear canal (Android O+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build();

                String channelName = "my_channel";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                // IMPORTANCE_HIGH decides how the notification is shown on Android O and later;
                // once a channel exists the app cannot change its importance, so later calls with
                // id "222" keep the first settings.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, importance);

                notificationManager.createNotificationChannel(channel);
            }

            // Decoded again for every message from the launcher foreground mipmap and used as the
            // large icon.
            Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_foreground);

            NotificationCompat.Builder notificacion;

            // A non-null user id counts as signed in; only then is an action button with an empty
            // label added, firing the same pendingIntent as a tap.
            if (DataManager.getUserId() != null) {
                // Si esta autenticado

                notificacion = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                        .setContentTitle(title)
                        .setAutoCancel(true)
                        .setLargeIcon(largeIcon)
                        .setSmallIcon(R.mipmap.ic_launcher_foreground)
                        .setContentText(body)
                        .setOngoing(false)
                        .addAction(R.mipmap.ic_launcher_foreground, "", pendingIntent) //Lanza actividad de notificaciones
                        .setContentIntent(pendingIntent);
            } else {
                // Si no esta autenticado

                notificacion = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                        .setContentTitle(title)
                        .setAutoCancel(true)
                        .setLargeIcon(largeIcon)
                        .setSmallIcon(R.mipmap.ic_launcher_foreground)
                        .setContentText(body)
                        .setOngoing(false)
                        .setContentIntent(pendingIntent);
            }

            // Priority is what counts below Android O, where channels do not exist; on newer
            // devices the channel importance applies instead.
            notificacion = notificacion.setPriority(NotificationCompat.PRIORITY_HIGH);

            // Fixed id 1: each new message replaces the notification still shown from the previous
            // one instead of adding another.
            notificationManager.notify(1, notificacion.build());
        }
    }
}
