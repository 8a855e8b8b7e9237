/*
 * Turns an AppConfig into a Brand by calling the stored AppModule's provideApiConfig; the static
 * method here is called provideBrand but delegates to that module method. Each get reads the
 * AppConfig provider and rejects a null result.
 */
package com.cyvator.core.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.cyvator.api.brand.Brand;
import com.cyvator.api.entities.AppConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<Brand> {
    private final AppModule appModule;

    private final Provider<AppConfig> appConfigProvider;

    public ApiServiceFactory(AppModule appModule, Provider<AppConfig> appConfigProvider) {
        this.appModule = appModule;
        this.appConfigProvider = appConfigProvider;
    }

    public static ApiServiceFactory create(AppModule appModule, Provider<AppConfig> appConfigProvider) {
        return new ApiServiceFactory(appModule, appConfigProvider);
    }

    public static Brand provideBrand(AppModule instance, AppConfig config) {
        // checkNotNull throws a NullPointerException with the given text if provideApiConfig
        // returns null.
        return checkNotNull(instance.provideApiConfig(config), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Brand get(){
        return provideBrand(appModule, appConfigProvider.get());
    }
}
