/*
 * Supplies AppInfoProvider objects for Dagger, built from AppPreferences and the Application. get
 * resolves both providers on each call and constructs a new AppInfoProvider, so each call returns
 * a distinct instance. The static provideAppInfoProvider builds one directly from values a caller
 * already holds.
 */
package com.cyvator.core;

import android.app.Application;

import com.cyvator.logic.preferences.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApplicationComponentFactory implements Factory<AppInfoProvider> {

    private final Provider<AppPreferences> appPreferencesProvider;

    private final Provider<Application> applicationProvider;

    public ApplicationComponentFactory(Provider<AppPreferences> appPreferencesProvider, Provider<Application> applicationProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationComponentFactory create(Provider<AppPreferences> appPreferencesProvider, Provider<Application> applicationProvider) {
        return new ApplicationComponentFactory(
            appPreferencesProvider,
            applicationProvider);
    }

    public static AppInfoProvider provideAppInfoProvider(AppPreferences appPreferences, Application application) {
        return new AppInfoProvider(appPreferences, application);
    }

    @Override
    public AppInfoProvider get(){
        // Argument order follows the AppInfoProvider constructor: preferences first, then the
        // application. Both providers are read before construction, so a failure in either stops
        // the build.
        return provideAppInfoProvider(
                appPreferencesProvider.get(),
                applicationProvider.get());
    }
}
