package com.cyvator.logic.splash;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.cyvator.api.connectivity.NetworkConnectivityMonitor;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.AuthService;

public final class ErrorContainerViewModelFactory
        implements Factory<ErrorContainerViewModel> {
    /**
     * Providers are stored instead of instances, so nothing is resolved until get() runs.
     */
    private final Provider<SchedulersProvider> schedulersProvider;

    private final Provider<NetworkConnectivityMonitor> connectivityMonitor;

    private final Provider<AuthService> authService;

    public ErrorContainerViewModelFactory(Provider<SchedulersProvider> schedulersProvider,
                                          Provider<NetworkConnectivityMonitor> connectivityMonitor, Provider<AuthService> authService) {

        this.schedulersProvider = schedulersProvider;
        this.connectivityMonitor = connectivityMonitor;
        this.authService = authService;
    }

    @Override
    public ErrorContainerViewModel get() {
        // Providers are queried left to right, in constructor order, and every call returns a
        // newly built view model.
        return provide(schedulersProvider.get(), connectivityMonitor.get(),
                authService.get());
    }

    public static ErrorContainerViewModelFactory create(
            Provider<SchedulersProvider> schedulersProvider,
            Provider<NetworkConnectivityMonitor> connectivityMonitor,
            Provider<AuthService> authService) {
        return new ErrorContainerViewModelFactory(schedulersProvider,
                connectivityMonitor, authService);
    }

    public static ErrorContainerViewModel provide(SchedulersProvider schedulersProvider,
                                                  NetworkConnectivityMonitor connectivityMonitor, AuthService authService) {
        return new ErrorContainerViewModel(schedulersProvider,
                connectivityMonitor, authService);
    }

}
