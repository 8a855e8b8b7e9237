/*
 * Builds GeofenceManager objects for Dagger from five dependency providers. create only stores the
 * providers; each get call then reads every provider in the order context, booking repository,
 * auth service, result bus, schedulers, and passes the values to provideBookingManager, which
 * calls the GeofenceManager constructor. Nothing is cached here, so every get returns a new
 * GeofenceManager. Callers that already hold all five values can call the static
 * provideBookingManager directly and skip the providers.
 */
package com.cyvator.booking.geofence;

import android.content.Context;

import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.BookingRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BookingManagerFactory implements Factory<GeofenceManager> {

    /**
     * Providers are kept instead of values, so each dependency is resolved again on every get and
     * not once at construction.
     */
    private final Provider<Context> contextProvider;

    private final Provider<BookingRepository> bookingRepositoryProvider;

    private final Provider<AuthService> authServiceProvider;

    private final Provider<ResultBus> resultBusProvider;

    private final Provider<SchedulersProvider> schedulersProvider;

    public BookingManagerFactory(
            Provider<Context> contextProvider,
            Provider<BookingRepository> bookingRepositoryProvider,
            Provider<AuthService> authServiceProvider,
            Provider<ResultBus> resultBusProvider,
            Provider<SchedulersProvider> schedulersProvider) {
        this.contextProvider = contextProvider;
        this.bookingRepositoryProvider = bookingRepositoryProvider;
        this.authServiceProvider = authServiceProvider;
        this.resultBusProvider = resultBusProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static BookingManagerFactory create(
            Provider<Context> contextProvider,
            Provider<BookingRepository> bookingRepositoryProvider,
            Provider<AuthService> authServiceProvider,
            Provider<ResultBus> resultBusProvider,
            Provider<SchedulersProvider> schedulersProviderProvider) {
        return new BookingManagerFactory(
            contextProvider,
            bookingRepositoryProvider,
            authServiceProvider,
            resultBusProvider,
            schedulersProviderProvider);
    }

    public static GeofenceManager provideBookingManager(
            Context context,
            BookingRepository bookingRepository,
            AuthService authService,
            ResultBus resultBus,
            SchedulersProvider schedulers) {
        // Argument order must match the GeofenceManager constructor: context, repository, auth
        // service, result bus, schedulers.
        return new GeofenceManager(context, bookingRepository, authService, resultBus, schedulers);
    }

    @Override
    public GeofenceManager get(){
        // Each provider's get runs here at call time, so an exception from any provider comes out
        // of this get and no manager is built.
        return provideBookingManager(
                    contextProvider.get(),
                    bookingRepositoryProvider.get(),
                    authServiceProvider.get(),
                    resultBusProvider.get(),
                    schedulersProvider.get());
    }
}
