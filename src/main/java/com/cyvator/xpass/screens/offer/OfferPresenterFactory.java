/*
 * Builds XpassOfferPromoViewModel objects from four providers: analytics manager, cache manager,
 * backend manager and Brand. get() calls provide(), which resolves them in field order and
 * forwards them to the static newInstance(), which constructs the view model. create() produces a
 * factory from the providers alone.
 */
package com.cyvator.xpass.screens.offer;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.api.brand.Brand;
import com.cyvator.xpass.managers.AnalyticsManager;
import com.cyvator.xpass.managers.XpassBackendManager;

public final class OfferPresenterFactory implements Factory<XpassOfferPromoViewModel> {

    /**
     * Despite its name, this field supplies the AnalyticsManager, the first constructor argument.
     */
    private final javax.inject.Provider<AnalyticsManager> offerProvider;
    /**
     * Supplies the cache manager, the second argument. Its type is written fully qualified because
     * XpassCacheManager is not among this file's imports.
     */
    private final javax.inject.Provider<com.cyvator.xpass.managers.XpassCacheManager> repositoryProvider;
    /**
     * Supplies the XpassBackendManager, the third argument.
     */
    private final javax.inject.Provider<XpassBackendManager> sessionProvider;
    /**
     * Supplies the Brand, the fourth argument.
     */
    private final javax.inject.Provider<Brand> apiProvider;




    @Override
    public XpassOfferPromoViewModel get() {
        return provide();
    }

    public OfferPresenterFactory(javax.inject.Provider<AnalyticsManager> offerProvider,
                                 javax.inject.Provider<com.cyvator.xpass.managers.XpassCacheManager> repositoryProvider,
                                 javax.inject.Provider<XpassBackendManager> sessionProvider,
                                 javax.inject.Provider<Brand> apiProvider) {
        this.offerProvider = offerProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.apiProvider = apiProvider;
    }

    public XpassOfferPromoViewModel provide() {
        // Argument expressions run left to right, so analytics, cache, backend and brand are
        // fetched in that order. A failing provider stops the call before any view model exists.
        return newInstance(offerProvider.get(), repositoryProvider.get(), sessionProvider.get(), apiProvider.get());
    }

    public static OfferPresenterFactory create(javax.inject.Provider<AnalyticsManager> offerProvider,
                                               javax.inject.Provider<com.cyvator.xpass.managers.XpassCacheManager> repositoryProvider,
                                               javax.inject.Provider<XpassBackendManager> sessionProvider,
                                               javax.inject.Provider<Brand> apiProvider) {
        return new OfferPresenterFactory(offerProvider, repositoryProvider, sessionProvider, apiProvider);
    }

    /**
     * The parameter order (analytics, cache, backend, brand) must match the
     * XpassOfferPromoViewModel constructor. Each call builds a new instance.
     */
    public static XpassOfferPromoViewModel newInstance(AnalyticsManager offerSources,
                                                       com.cyvator.xpass.managers.XpassCacheManager repository,
                                                       XpassBackendManager session,
                                                       Brand api) {
        return new XpassOfferPromoViewModel(offerSources, repository, session, api);
    }
}
