/*
 * Each get() goes through provide(), which resolves the cache-manager provider and then the
 * backend-manager provider and passes both to the static newInstance(). create() builds the
 * factory from the two providers alone.
 */
package com.cyvator.xpass.screens.plans2;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;

/**
 * Builds a new XpassSettingsViewModel on every request, from a cache manager provider and a backend
 * manager provider.
 */
public final class PlansViewModelFactory implements Factory<XpassSettingsViewModel> {

    /**
     * Despite the generic name, this provider yields the XpassCacheManager, so it must feed the
     * first constructor argument.
     */
    private final javax.inject.Provider<XpassCacheManager> primaryProvider;
    /**
     * Yields the XpassBackendManager, the second constructor argument.
     */
    private final javax.inject.Provider<XpassBackendManager> secondaryProvider;




    @Override
    public XpassSettingsViewModel get() {
        return provide();
    }

    public PlansViewModelFactory(
            javax.inject.Provider<XpassCacheManager> primaryProvider,
            javax.inject.Provider<XpassBackendManager> secondaryProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }


    public XpassSettingsViewModel provide() {
        // Left-to-right evaluation resolves the cache manager before the backend manager. If the
        // first provider throws, the second is never queried.
        return newInstance(
                primaryProvider.get(),
                secondaryProvider.get()
        );
    }

    public static PlansViewModelFactory create(javax.inject.Provider<XpassCacheManager> primaryProvider,
                                               javax.inject.Provider<XpassBackendManager> secondaryProvider) {
        return new PlansViewModelFactory(primaryProvider, secondaryProvider);
    }

    /**
     * Parameter order must match the XpassSettingsViewModel constructor: cache manager first, then backend
     * manager.
     */
    public static XpassSettingsViewModel newInstance(
            XpassCacheManager primary,
            XpassBackendManager secondary) {
        return new XpassSettingsViewModel(
                primary,
                secondary
        );
    }
}
