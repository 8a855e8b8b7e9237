/*
 * Builds XpassClassViewModel objects from four providers: the result bus, schedulers, backend
 * manager and cache manager. get() defers to provide(), which resolves every provider and passes
 * the values to the static newInstance(), the single point that calls the constructor. The
 * dependency set and order match the instructor view-model factory in its sibling package.
 */
package com.cyvator.xpass.screens.klass;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;

public final class ClassPresenterFactory implements Factory<XpassClassViewModel> {

    /**
     * Yields the ResultBus, the first constructor argument.
     */
    private final javax.inject.Provider<ResultBus> serviceProvider;
    /**
     * Yields the SchedulersProvider, the second constructor argument.
     */
    private final javax.inject.Provider<SchedulersProvider> coreProvider;
    /**
     * Yields the XpassBackendManager, the third constructor argument.
     */
    private final javax.inject.Provider<XpassBackendManager> sessionProvider;

    /**
     * Yields the XpassCacheManager, the last constructor argument.
     */
    private final javax.inject.Provider<XpassCacheManager> repositoryProvider;




    @Override
    public XpassClassViewModel get() {
        return provide();
    }

    public ClassPresenterFactory(javax.inject.Provider<ResultBus> serviceProvider,
                                 javax.inject.Provider<SchedulersProvider> coreProvider,
                                 javax.inject.Provider<XpassBackendManager> sessionProvider,
                                 javax.inject.Provider<XpassCacheManager> repositoryProvider) {
        this.serviceProvider = serviceProvider;
        this.coreProvider = coreProvider;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
    }


    public XpassClassViewModel provide() {
        // The providers are resolved left to right (bus, schedulers, backend, cache). An exception
        // from any of them ends the call before the remaining providers run.
        return newInstance(
                serviceProvider.get(),
                coreProvider.get(),
                sessionProvider.get(),
                repositoryProvider.get()
        );
    }

    public static ClassPresenterFactory create(javax.inject.Provider<ResultBus> serviceProvider,
                                               javax.inject.Provider<SchedulersProvider> coreProvider,
                                               javax.inject.Provider<XpassBackendManager> sessionProvider,
                                               javax.inject.Provider<XpassCacheManager> repositoryProvider) {
        return new ClassPresenterFactory(serviceProvider, coreProvider, sessionProvider, repositoryProvider);
    }

    /**
     * The order must stay aligned with the XpassClassViewModel constructor. All four types differ,
     * so a mismatch is a compile error and not a silent swap.
     */
    public static XpassClassViewModel newInstance(ResultBus resultBus,
                                                  SchedulersProvider schedulers,
                                                  XpassBackendManager backendManager,
                                                  XpassCacheManager cacheManager) {
        return new XpassClassViewModel(resultBus, schedulers, backendManager, cacheManager);
    }
}
