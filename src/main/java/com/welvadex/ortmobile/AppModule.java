package com.welvadex.ortmobile;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the application, its context and the preferences where the login session is kept.
 */
@Module
public class AppModule {
    /**
     * Held for the life of the module; every provider below derives from this one instance.
     */
    private final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    MyApplication providesApplication() {
        return application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        // The application context rather than an activity's, so singletons built from it hold no
        // screen alive.
        return application.getApplicationContext();
    }

    /**
     * The same preferences that DataManager writes the session to.
     */
    @Provides
    @Singleton
    SharedPreferences provideSharedPreferencesLoginUser(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
