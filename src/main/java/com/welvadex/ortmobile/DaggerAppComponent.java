/*
 * Dagger component implementation that wires AppModule's three bindings into providers and hands
 * them out through the AppComponent getters. The Builder takes the one required module; build()
 * checks it is present and constructs the component, which fills its providers in initialize().
 * Each provider is wrapped in DoubleCheck, so every binding is created on first request and the
 * same instance is returned afterwards, matching the @Singleton scope.
 */
package com.welvadex.ortmobile;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    private Provider<Context> provideContextProvider;
    private Provider<SharedPreferences> provideSharedPreferencesLoginUserProvider;
    private Provider<MyApplication> providesApplicationProvider;

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponent build() {
            // If appModule(...) was never called, this throws IllegalStateException naming
            // AppModule instead of building a component with a null module.
            Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);
            return new DaggerAppComponent(this.appModule);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private DaggerAppComponent(AppModule appModuleParam) {
        initialize(appModuleParam);
    }

    private void initialize(AppModule appModuleParam) {
        // DoubleCheck caches the first result behind a lock, so repeated getApplication() calls
        // return one instance even from several threads.
        this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
        this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
        // This depends on provideContextProvider, so that field must be assigned first; reordering
        // would pass null into the factory.
        this.provideSharedPreferencesLoginUserProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesLoginUserFactory.create(appModuleParam, this.provideContextProvider));
    }

    public MyApplication getApplication() {
        return this.providesApplicationProvider.get();
    }

    public Context getContext() {
        return this.provideContextProvider.get();
    }

    public SharedPreferences getSharedPrefLogin() {
        return this.provideSharedPreferencesLoginUserProvider.get();
    }
}
