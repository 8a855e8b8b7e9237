/*
 * Obtains an android.view.Display from the stored AppModule, passing the Application resolved on
 * each get. The static provideDisplay does the same for a caller that already holds both values.
 */
package com.cyvator.core.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;
import android.view.Display;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DisplayFactory implements Factory<Display> {
    private final AppModule appModule;

    private final Provider<Application> applicationProvider;

    public DisplayFactory(AppModule appModule, Provider<Application> applicationProvider) {
        this.appModule = appModule;
        this.applicationProvider = applicationProvider;
    }

    public static DisplayFactory create(AppModule appModule, Provider<Application> applicationProvider) {
        return new DisplayFactory(appModule, applicationProvider);
    }

    public static Display provideDisplay(AppModule instance, Application application) {
        // A null from provideDisplay is rejected with a NullPointerException and this message.
        return checkNotNull(instance.provideDisplay(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Display get(){
        return provideDisplay(appModule, applicationProvider.get());
    }
}
