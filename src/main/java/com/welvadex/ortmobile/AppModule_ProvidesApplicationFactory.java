/*
 * Supplies the MyApplication that AppModule holds, either per call through get or through the
 * static providesApplication, which refuses a null result.
 */
package com.welvadex.ortmobile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the MyApplication held by AppModule.
 */
public final class AppModule_ProvidesApplicationFactory implements Factory<MyApplication> {
    private final AppModule module;

    public AppModule_ProvidesApplicationFactory(AppModule module) {
        this.module = module;
    }

    public MyApplication get() {
        return providesApplication(this.module);
    }

    public static AppModule_ProvidesApplicationFactory create(AppModule module) {
        return new AppModule_ProvidesApplicationFactory(module);
    }

    public static MyApplication providesApplication(AppModule instance) {
        // checkNotNull throws with this message if the module returns null, so a missing
        // application fails where it is injected.
        return Preconditions.checkNotNull(instance.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
