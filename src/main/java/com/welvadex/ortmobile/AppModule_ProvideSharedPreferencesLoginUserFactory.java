package com.welvadex.ortmobile;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds SharedPreferences from the Context supplied by contextProvider, delegating to AppModule.
 */
public final class AppModule_ProvideSharedPreferencesLoginUserFactory implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;
    private final AppModule module;

    public AppModule_ProvideSharedPreferencesLoginUserFactory(AppModule module2, Provider<Context> contextProvider2) {
        this.module = module2;
        this.contextProvider = contextProvider2;
    }

    public SharedPreferences get() {
        // Asks the context provider for a Context on every call. The component wraps this factory
        // in DoubleCheck, so it only runs once there.
        return provideSharedPreferencesLoginUser(this.module, this.contextProvider.get());
    }

    public static AppModule_ProvideSharedPreferencesLoginUserFactory create(AppModule module2, Provider<Context> contextProvider2) {
        return new AppModule_ProvideSharedPreferencesLoginUserFactory(module2, contextProvider2);
    }

    public static SharedPreferences provideSharedPreferencesLoginUser(AppModule instance, Context context) {
        // Throws NullPointerException if the module returns null, because the provider method is
        // not marked @Nullable.
        return Preconditions.checkNotNull(instance.provideSharedPreferencesLoginUser(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
