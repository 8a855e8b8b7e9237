package com.cyvator.xpass.screens.filter;

import a.a.e_2;

import com.cyvator.logic.ResultBus;
import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassLocationManager;

/**
 * Builds a FilterViewModel. Field names do not match their types, so go by the type: session is
 * the backend manager, repository the location manager, services the result bus.
 */
public final class FilterPresenterFactory implements e_2 {

    private final javax.a.a_2<XpassBackendManager> sessionProvider;
    private final javax.a.a_2<XpassLocationManager> repositoryProvider;

    private final javax.a.a_2<ResultBus> servicesProvider;




    @Override
    public Object d() {
        return provide();
    }

    public FilterPresenterFactory(javax.a.a_2<XpassBackendManager> sessionProvider,
                                  javax.a.a_2<XpassLocationManager> repositoryProvider,
                                  javax.a.a_2<ResultBus> servicesProvider) {
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.servicesProvider = servicesProvider;
    }

    /**
     * Providers are asked left to right in constructor order, and a new view model is built on
     * every call.
     */
    public FilterViewModel provide() {
        return newInstance(sessionProvider.d(), repositoryProvider.d(), servicesProvider.d());
    }

    public static FilterPresenterFactory create(javax.a.a_2<XpassBackendManager> session,
                                                javax.a.a_2<XpassLocationManager> repository,
                                                javax.a.a_2<ResultBus> services) {
        return new FilterPresenterFactory(session, repository, services);
    }

    /**
     * Argument order must follow the FilterViewModel constructor: backend manager, location
     * manager, result bus.
     */
    public static FilterViewModel newInstance(XpassBackendManager backendManager,
                                              XpassLocationManager locationManager,
                                              ResultBus resultBus) {
        return new FilterViewModel(backendManager, locationManager, resultBus);
    }
}
