/*
 * Supplies a ResourceLookup. Each get resolves an ErrorMessageResolver from its provider and
 * passes it to the stored AppModule's provideResourceLookup. The factory builds nothing itself and
 * leaves construction to the module.
 */
package com.cyvator.core.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.cyvator.application.ErrorMessageResolver;
import com.cyvator.core.resources.ResourceLookup;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<ResourceLookup> {

    private final AppModule appModule;

    /**
     * Fetched on each get, so a resolver provider that yields new objects gives each lookup its
     * own resolver.
     */
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

    public PreferencesStoreFactory(AppModule appModule, Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        this.appModule = appModule;
        this.errorMessageResolverProvider = errorMessageResolverProvider;
    }

    public static PreferencesStoreFactory create(AppModule appModule, Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        return new PreferencesStoreFactory(appModule, errorMessageResolverProvider);
    }

    public static ResourceLookup provideResourceLookup(AppModule instance, ErrorMessageResolver errorMessageResolver) {
        // A null ResourceLookup from the module is rejected here with a NullPointerException
        // carrying this message.
        return checkNotNull(instance.provideResourceLookup(errorMessageResolver), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ResourceLookup get(){
        return provideResourceLookup(appModule, errorMessageResolverProvider.get());
    }
}
