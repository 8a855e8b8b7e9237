/*
 * Builds FilterViewModel objects from three injected providers: the backend manager, the location
 * manager and the result bus. get() defers to provide(), which resolves each provider and passes
 * the results to the static newInstance(), the one place that calls the view-model constructor.
 * create() builds a factory from providers alone.
 */
package com.cyvator.xpass.screens.filter;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.logic.ResultBus;
import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassLocationManager;

public final class FilterPresenterFactory implements Factory<FilterViewModel> {

    /**
     * Despite its name, this provider yields the XpassBackendManager, which goes in as the first
     * constructor argument.
     */
    private final javax.inject.Provider<XpassBackendManager> sessionProvider;
    /**
     * Yields the XpassLocationManager, the second constructor argument.
     */
    private final javax.inject.Provider<XpassLocationManager> repositoryProvider;

    private final javax.inject.Provider<ResultBus> servicesProvider;




    @Override
    public FilterViewModel get() {
        return provide();
    }

    public FilterPresenterFactory(javax.inject.Provider<XpassBackendManager> sessionProvider,
                                  javax.inject.Provider<XpassLocationManager> repositoryProvider,
                                  javax.inject.Provider<ResultBus> servicesProvider) {
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.servicesProvider = servicesProvider;
    }

    public FilterViewModel provide() {
        // Java evaluates arguments left to right, so the backend, location and bus providers are
        // resolved in that order. If one of them throws, the later ones are never queried and no
        // view model is built.
        return newInstance(sessionProvider.get(), repositoryProvider.get(), servicesProvider.get());
    }

    public static FilterPresenterFactory create(javax.inject.Provider<XpassBackendManager> session,
                                                javax.inject.Provider<XpassLocationManager> repository,
                                                javax.inject.Provider<ResultBus> services) {
        return new FilterPresenterFactory(session, repository, services);
    }

    /**
     * The argument order here mirrors the FilterViewModel constructor, so provide() and any direct
     * caller must pass backend, location and bus in that sequence.
     */
    public static FilterViewModel newInstance(XpassBackendManager backendManager,
                                              XpassLocationManager locationManager,
                                              ResultBus resultBus) {
        return new FilterViewModel(backendManager, locationManager, resultBus);
    }
}
