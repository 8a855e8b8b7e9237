/*
 * Supplies ErrorMessageResolver instances to Dagger: get delegates to provideService, which pulls
 * the Application from the injected provider and hands it to createService. Nothing is cached, so
 * every get call builds a new resolver around whatever Application the provider returns at that
 * moment.
 */
package com.cyvator.application;

import dagger.internal.Factory;

import android.app.Application;

import javax.inject.Provider;

/**
 * A factory generating {@link ErrorMessageResolver} services.
 */
public final class ApplicationServiceFactory implements Factory<ErrorMessageResolver> {
    /**
     * Read on each provideService call rather than once at construction, so the Application is
     * resolved lazily when a resolver is requested.
     */
    private final Provider<Application> applicationProvider;

    public ApplicationServiceFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ErrorMessageResolver get() {
        return provideService();
    }

    /**
     * Provides service.
     *
     * @return the service
     */
    public ErrorMessageResolver provideService() {
        return createService(applicationProvider.get());
    }

    public static ApplicationServiceFactory create(
            Provider<Application> applicationProvider) {
        return new ApplicationServiceFactory(applicationProvider);
    }

    /**
     * Creates service.
     *
     * @return the service
     */
    public static ErrorMessageResolver createService(Application application) {
        return new ErrorMessageResolver(application);
    }
}
