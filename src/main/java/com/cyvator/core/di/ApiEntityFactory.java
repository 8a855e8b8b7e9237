/*
 * Each get resolves the AppInfoProvider, passes it to the stored AppModule's provideBuildInfo, and
 * returns the result only after a non-null check.
 */
package com.cyvator.core.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.cyvator.api.entities.AppConfig;
import com.cyvator.core.AppInfoProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies AppConfig, built by the module from AppInfoProvider. CyvatorApplicationInjector
 * stores this type as buildInfo.
 */
public final class ApiEntityFactory implements Factory<AppConfig> {
    private final AppModule appModule;

    /**
     * Held as a provider so the AppInfoProvider is looked up on each get;
     * ApplicationComponentFactory in this document builds objects of that type.
     */
    private final Provider<AppInfoProvider> appInfoProviderProvider;

    public ApiEntityFactory(AppModule appModule, Provider<AppInfoProvider> appInfoProviderProvider) {
        this.appModule = appModule;
        this.appInfoProviderProvider = appInfoProviderProvider;
    }

    public static ApiEntityFactory create(AppModule appModule, Provider<AppInfoProvider> appInfoProviderProvider) {
        return new ApiEntityFactory(appModule, appInfoProviderProvider);
    }

    public static AppConfig provideBuildInfo(AppModule instance, AppInfoProvider app) {
        // A null from the module becomes a NullPointerException carrying this message, so a null
        // AppConfig is never handed downstream.
        return checkNotNull(instance.provideBuildInfo(app), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppConfig get(){
        return provideBuildInfo(appModule, appInfoProviderProvider.get());
    }
}
