/*
 * Builds InstructorViewModel objects from four providers: result bus, schedulers, backend manager
 * and cache manager. get() calls provide(), which resolves all four and passes them to the static
 * newInstance(), the only place that calls the constructor. create() gives the same object as the
 * public constructor. Each get() yields a new view model.
 */
package com.cyvator.xpass.screens.instructor;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;

public final class InstructorPresenterFactory implements Factory<InstructorViewModel> {

    /**
     * Yields the ResultBus, passed first to the view model.
     */
    private final javax.inject.Provider<ResultBus> serviceProvider;
    /**
     * Yields the SchedulersProvider, passed second.
     */
    private final javax.inject.Provider<SchedulersProvider> coreProvider;
    /**
     * Yields the XpassBackendManager, passed third.
     */
    private final javax.inject.Provider<XpassBackendManager> sessionProvider;

    /**
     * Yields the XpassCacheManager, passed last.
     */
    private final javax.inject.Provider<XpassCacheManager> repositoryProvider;

    @Override
    public InstructorViewModel get() {
        return provide();
    }

    public InstructorPresenterFactory(javax.inject.Provider<ResultBus> serviceProvider,
                                      javax.inject.Provider<SchedulersProvider> coreProvider,
                                      javax.inject.Provider<XpassBackendManager> sessionProvider,
                                      javax.inject.Provider<XpassCacheManager> repositoryProvider) {
        this.serviceProvider = serviceProvider;
        this.coreProvider = coreProvider;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public InstructorViewModel provide() {
        // Arguments are evaluated left to right, so the bus, schedulers, backend and cache
        // providers are queried in that order. A provider that throws stops the call before the
        // later providers run or the constructor is reached.
        return newInstance(serviceProvider.get(), coreProvider.get(), sessionProvider.get(), repositoryProvider.get());
    }

    public static InstructorPresenterFactory create(javax.inject.Provider<ResultBus> serviceProvider,
                                                    javax.inject.Provider<SchedulersProvider> coreProvider,
                                                    javax.inject.Provider<XpassBackendManager> sessionProvider,
                                                    javax.inject.Provider<XpassCacheManager> repositoryProvider) {
        return new InstructorPresenterFactory(serviceProvider, coreProvider, sessionProvider, repositoryProvider);
    }

    /**
     * Parameter order matches the InstructorViewModel constructor, which is also the field order
     * above. Swapping two arguments of different types would fail to compile, so mistakes here
     * show up early.
     */
    public static InstructorViewModel newInstance(ResultBus resultBus,
                                                  SchedulersProvider schedulers,
                                                  XpassBackendManager backendManager,
                                                  XpassCacheManager cacheManager) {
        return new InstructorViewModel(resultBus, schedulers, backendManager, cacheManager);
    }
}
