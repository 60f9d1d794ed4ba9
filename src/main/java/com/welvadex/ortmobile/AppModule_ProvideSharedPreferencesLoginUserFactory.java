/*
 * Dagger factory that produces the login SharedPreferences binding by asking AppModule for it with
 * a Context taken from another provider. The component wraps this factory in a caching provider,
 * so get() here runs once per component. The static helper can also be called directly with a
 * module and Context, skipping the provider.
 */
package com.welvadex.ortmobile;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferencesLoginUserFactory implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;
    private final AppModule module;

    public AppModule_ProvideSharedPreferencesLoginUserFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * The Context is pulled from its provider on each call, not stored at construction, so its own
     * scoping decides when it is created.
     */
    public SharedPreferences get() {
        return provideSharedPreferencesLoginUser(this.module, this.contextProvider.get());
    }

    public static AppModule_ProvideSharedPreferencesLoginUserFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideSharedPreferencesLoginUserFactory(module, contextProvider);
    }

    public static SharedPreferences provideSharedPreferencesLoginUser(AppModule instance, Context context) {
        // A null return from the module turns into a NullPointerException with this message rather
        // than a null binding reaching callers.
        return Preconditions.checkNotNull(instance.provideSharedPreferencesLoginUser(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
