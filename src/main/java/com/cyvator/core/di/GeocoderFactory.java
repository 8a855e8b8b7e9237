/*
 * Supplies an Android Geocoder built by AppModule.provideGeocoder from the Application, which get
 * fetches from its provider on every call.
 */
package com.cyvator.core.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;
import android.location.Geocoder;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeocoderFactory implements Factory<Geocoder> {
    /**
     * The module is a plain reference, not a provider, so every get calls the same AppModule
     * instance.
     */
    private final AppModule appModule;

    private final Provider<Application> applicationProvider;

    public GeocoderFactory(AppModule appModule, Provider<Application> applicationProvider) {
        this.appModule = appModule;
        this.applicationProvider = applicationProvider;
    }

    public static GeocoderFactory create(AppModule appModule, Provider<Application> applicationProvider) {
        return new GeocoderFactory(appModule, applicationProvider);
    }

    public static Geocoder provideGeocoder(AppModule instance, Application application) {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // instead of injecting null.
        return checkNotNull(instance.provideGeocoder(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Geocoder get(){
        return provideGeocoder(appModule, applicationProvider.get());
    }
}
