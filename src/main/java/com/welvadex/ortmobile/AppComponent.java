/*
 * Dagger singleton component that exposes the application object, a Context and the login
 * SharedPreferences, all supplied through AppModule.
 */
package com.welvadex.ortmobile;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    MyApplication getApplication();

    Context getContext();

    SharedPreferences getSharedPrefLogin();
}
