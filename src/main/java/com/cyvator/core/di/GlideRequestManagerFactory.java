/*
 * get reads the Application from its provider and passes it, with the stored AppModule, to
 * provideGlide. The RequestManager is returned only after a null check. This class caches nothing,
 * so whether callers share one RequestManager depends only on what the module's provideGlide
 * returns.
 */
package com.cyvator.core.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies com.bumptech.glide.RequestManager, obtained from the Application through the module's provideGlide.
 */
public final class GlideRequestManagerFactory implements Factory<com.bumptech.glide.RequestManager> {
    private final AppModule appModule;

    private final Provider<Application> applicationProvider;

    public GlideRequestManagerFactory(AppModule appModule, Provider<Application> applicationProvider) {
        this.appModule = appModule;
        this.applicationProvider = applicationProvider;
    }

    public static GlideRequestManagerFactory create(AppModule appModule, Provider<Application> applicationProvider) {
        return new GlideRequestManagerFactory(appModule, applicationProvider);
    }

    public static com.bumptech.glide.RequestManager provideGlide(AppModule instance, Application application) {
        // checkNotNull throws a NullPointerException with this message on a null, so a missing
        // RequestManager fails at injection time.
        return checkNotNull(instance.provideGlide(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.bumptech.glide.RequestManager get(){
        return provideGlide(appModule, applicationProvider.get());
    }
}
