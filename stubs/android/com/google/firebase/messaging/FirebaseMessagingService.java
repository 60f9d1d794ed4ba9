/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (Google's push service, which
 * cannot be reached here). Whoever delivers a push calls onNewToken or onMessageReceived on the
 * app's subclass.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
