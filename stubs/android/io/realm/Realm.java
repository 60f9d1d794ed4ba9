/*
 * Stand-in for Realm (io.realm), whose database engine is native Android code that cannot run on
 * a JVM. It keeps the configuration the app gives it; there is no engine behind it.
 */
package io.realm;

import android.content.Context;

public final class Realm {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        // Realm also loads its native engine here. This stub only keeps the context.
        applicationContext = context.getApplicationContext();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }
}
