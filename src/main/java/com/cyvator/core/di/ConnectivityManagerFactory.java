/*
 * Supplies Android's ConnectivityManager by asking the stored AppModule for it, passing the
 * Application that is fetched from its provider on each get. The module is fixed when the factory
 * is made; only the Application lookup happens per call.
 */
package com.cyvator.core.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
    private final AppModule appModule;

    private final Provider<Application> applicationProvider;

    public ConnectivityManagerFactory(AppModule appModule, Provider<Application> applicationProvider) {
        this.appModule = appModule;
        this.applicationProvider = applicationProvider;
    }

    public static ConnectivityManagerFactory create(AppModule appModule, Provider<Application> applicationProvider) {
        return new ConnectivityManagerFactory(appModule, applicationProvider);
    }

    public static ConnectivityManager provideConnectivityManager(AppModule instance, Application application) {
        // A null ConnectivityManager from the module becomes a NullPointerException carrying this
        // message, so injection fails when the object is built and not at first use.
        return checkNotNull(instance.provideConnectivityManager(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ConnectivityManager get(){
        return provideConnectivityManager(appModule, applicationProvider.get());
    }
}
