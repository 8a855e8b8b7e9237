/*
 * Supplies HealthCheckWaiverViewModel objects through Dagger's Factory interface. Three providers,
 * for the schedulers, the UserRepository and the ErrorParser, are stored at construction and read
 * on each get call. Their values go through provideHealthCheckWaiverViewModel into the view model
 * constructor.
 */
package com.cyvator.logic.waiver;

import dagger.internal.Factory;

import com.cyvator.core.ErrorParser;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.UserRepository;

import javax.inject.Provider;

public final class HealthCheckWaiverViewModelFactory implements Factory<HealthCheckWaiverViewModel> {
    private final Provider<SchedulersProvider> sessionProvider;
    private final Provider<UserRepository> waiverRepositoryProvider;
    private final Provider<ErrorParser> userProvider;

    public HealthCheckWaiverViewModelFactory(
            Provider<SchedulersProvider> sessionProvider,
            Provider<UserRepository> waiverRepositoryProvider,
            Provider<ErrorParser> userProvider) {
        this.sessionProvider = sessionProvider;
        this.waiverRepositoryProvider = waiverRepositoryProvider;
        this.userProvider = userProvider;
    }

    @Override
    public HealthCheckWaiverViewModel get() {
        // Each get resolves all three providers in field order and returns a fresh view model;
        // nothing is kept between calls.
        return provideHealthCheckWaiverViewModel(
                sessionProvider.get(),
                waiverRepositoryProvider.get(),
                userProvider.get());
    }

    public static HealthCheckWaiverViewModelFactory create(
          Provider<SchedulersProvider> sessionProvider,
          Provider<UserRepository> waiverRepositoryProvider,
          Provider<ErrorParser> userProvider) {
        return new HealthCheckWaiverViewModelFactory(
            sessionProvider, waiverRepositoryProvider, userProvider);
    }

    /**
     * Static, so callers that already hold resolved dependencies can build the view model without
     * a factory instance; the arguments pass through unchanged and in the same order.
     */
    public static HealthCheckWaiverViewModel provideHealthCheckWaiverViewModel(
            SchedulersProvider sessionProvider,
            UserRepository waiverRepositoryProvider,
            ErrorParser userProvider) {
        return new HealthCheckWaiverViewModel(
                sessionProvider,
                waiverRepositoryProvider,
                userProvider);
    }
}
