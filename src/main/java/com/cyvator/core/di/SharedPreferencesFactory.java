/*
 * Supplies SharedPreferences through AppModule.provideSharedPreferences, given the Application
 * read from its provider on each get. The module instance is set once, in the constructor.
 */
package com.cyvator.core.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {

    private final AppModule appModule;

    private final Provider<Application> applicationProvider;

    public SharedPreferencesFactory(AppModule appModule, Provider<Application> applicationProvider) {
        this.appModule = appModule;
        this.applicationProvider = applicationProvider;
    }

    public static SharedPreferencesFactory create(AppModule appModule, Provider<Application> applicationProvider) {
        return new SharedPreferencesFactory(appModule, applicationProvider);
    }

    public static SharedPreferences provideSharedPreferences(AppModule instance, Application application) {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null, so injection fails at once instead of passing a null SharedPreferences along.
        return checkNotNull(instance.provideSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences get(){
        return provideSharedPreferences(appModule, applicationProvider.get());
    }
}
