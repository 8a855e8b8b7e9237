/*
 * Supplies HomeDataSource objects to the dagger graph, built from class, user, auth and booking
 * dependencies. Providers are stored at construction and read only when get() runs. get() goes
 * through newDataSource() to the static newInstance(), so each call yields a separate
 * HomeDataSource. Whether those data sources share repositories depends on the bindings behind the
 * providers.
 */
package com.cyvator.logic.home;

import dagger.internal.Factory;

import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.BookingRepository;
import com.cyvator.logic.auth2.ClassRepository;
import com.cyvator.logic.auth2.UserRepository;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "deprecation",
        "WeakerAccess"
})
public final class HomeDependenciesFactory implements Factory<HomeDataSource> {

    // The four provider fields are read in the order class, user, auth, booking, which matches the
    // arguments passed to the HomeDataSource constructor.
    private final Provider<ClassRepository> classRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<AuthService> authServiceProvider;

    private final Provider<BookingRepository> bookingRepositoryProvider;

    public HomeDependenciesFactory(Provider<ClassRepository> classRepositoryProvider,
                                   Provider<UserRepository> userRepositoryProvider,
                                   Provider<AuthService> authServiceProvider,
                                   Provider<BookingRepository> bookingRepositoryProvider) {
        this.classRepositoryProvider = classRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.authServiceProvider = authServiceProvider;
        this.bookingRepositoryProvider = bookingRepositoryProvider;
    }

    @Override
    public HomeDataSource get() {
        return newDataSource();
    }

    // Resolves all four dependencies at call time. A provider that throws stops creation before
    // the constructor runs.
    public HomeDataSource newDataSource() {
        return newInstance(classRepositoryProvider.get(), userRepositoryProvider.get(), authServiceProvider.get(), bookingRepositoryProvider.get());
    }

    public static HomeDependenciesFactory create(Provider<ClassRepository> classRepositoryProvider,
                                                 Provider<UserRepository> userRepositoryProvider,
                                                 Provider<AuthService> authServiceProvider,
                                                 Provider<BookingRepository> bookingRepositoryProvider) {
        return new HomeDependenciesFactory(classRepositoryProvider, userRepositoryProvider, authServiceProvider, bookingRepositoryProvider);
    }

    // Builds a HomeDataSource directly from values already in hand, bypassing the providers.
    public static HomeDataSource newInstance(ClassRepository classRepository,
                                             UserRepository userRepository,
                                             AuthService authService,
                                             BookingRepository bookingRepository) {
        return new HomeDataSource(classRepository, userRepository, authService, bookingRepository);
    }
}
