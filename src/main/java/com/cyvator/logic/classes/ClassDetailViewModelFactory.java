/*
 * Builds ClassDetailViewModel instances for the dagger graph from eight injected providers. The
 * constructor or create() only stores the providers. Each get() goes through newViewModel(), which
 * asks every provider for a value at that moment and passes the eight values, in a fixed order, to
 * newInstance(), which calls the view model constructor. Nothing is cached here, so every get()
 * returns a new view model. Whether the dependencies themselves are shared depends on how each
 * provider is bound.
 */
package com.cyvator.logic.classes;

import dagger.internal.Factory;

import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.BookingRepository;
import com.cyvator.logic.auth2.ClassRepository;
import com.cyvator.logic.auth2.StudioRepository;
import com.cyvator.core.ErrorParser;

/**
 * Silences unchecked, deprecation and WeakerAccess warnings for the whole class and has no effect
 * at run time.
 */
@SuppressWarnings({
        "unchecked",
        "deprecation",
        "WeakerAccess"
})
public final class ClassDetailViewModelFactory implements Factory<ClassDetailViewModel> {

    // This field and the seven after it hold providers rather than values, so dependencies are
    // resolved for each view model instead of when the factory is built.
    private final javax.inject.Provider<SchedulersProvider> schedulersProvider;

    private final javax.inject.Provider<BookingRepository> bookingRepositoryProvider;

    private final javax.inject.Provider<ClassRepository> classRepositoryProvider;

    private final javax.inject.Provider<StudioRepository> studioRepositoryProvider;

    private final javax.inject.Provider<AuthService> authServiceProvider;

    private final javax.inject.Provider<ErrorParser> errorParserProvider;

    private final javax.inject.Provider<ResultBus> resultBusProvider;

    private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

    // Only stores the providers and resolves nothing, so building the factory does not need the
    // dependencies to exist yet.
    public ClassDetailViewModelFactory(javax.inject.Provider<SchedulersProvider> schedulersProvider,
                                       javax.inject.Provider<BookingRepository> bookingRepositoryProvider,
                                       javax.inject.Provider<ClassRepository> classRepositoryProvider,
                                       javax.inject.Provider<StudioRepository> studioRepositoryProvider,
                                       javax.inject.Provider<AuthService> authServiceProvider,
                                       javax.inject.Provider<ErrorParser> errorParserProvider,
                                       javax.inject.Provider<ResultBus> resultBusProvider,
                                       javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.schedulersProvider = schedulersProvider;
        this.bookingRepositoryProvider = bookingRepositoryProvider;
        this.classRepositoryProvider = classRepositoryProvider;
        this.studioRepositoryProvider = studioRepositoryProvider;
        this.authServiceProvider = authServiceProvider;
        this.errorParserProvider = errorParserProvider;
        this.resultBusProvider = resultBusProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    // Entry point used by dagger. It delegates to newViewModel() and so returns a fresh instance
    // on every call.
    @Override
    public ClassDetailViewModel get() {
        return newViewModel();
    }

    // Calls each provider's get() in argument order. If one throws, later providers are not asked
    // and no view model is built.
    public ClassDetailViewModel newViewModel() {
        return newInstance(schedulersProvider.get(), bookingRepositoryProvider.get(), classRepositoryProvider.get(), studioRepositoryProvider.get(), authServiceProvider.get(), errorParserProvider.get(), resultBusProvider.get(), analyticsTrackerProvider.get());
    }

    // Static counterpart of the constructor, with the same parameter order.
    public static ClassDetailViewModelFactory create(javax.inject.Provider<SchedulersProvider> schedulersProvider,
                                                     javax.inject.Provider<BookingRepository> bookingRepositoryProvider,
                                                     javax.inject.Provider<ClassRepository> classRepositoryProvider,
                                                     javax.inject.Provider<StudioRepository> studioRepositoryProvider,
                                                     javax.inject.Provider<AuthService> authServiceProvider,
                                                     javax.inject.Provider<ErrorParser> errorParserProvider,
                                                     javax.inject.Provider<ResultBus> resultBusProvider,
                                                     javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new ClassDetailViewModelFactory(schedulersProvider, bookingRepositoryProvider, classRepositoryProvider, studioRepositoryProvider, authServiceProvider, errorParserProvider, resultBusProvider, analyticsTrackerProvider);
    }

    // Passes the eight dependencies unchanged, in the same order, to the ClassDetailViewModel
    // constructor, without going through any provider.
    public static ClassDetailViewModel newInstance(SchedulersProvider schedulers, BookingRepository bookingRepository, ClassRepository classRepository, StudioRepository studioRepository, AuthService authService, ErrorParser errorParser, ResultBus resultBus, AnalyticsTracker analyticsTracker) {
        return new ClassDetailViewModel(schedulers, bookingRepository, classRepository, studioRepository, authService, errorParser, resultBus, analyticsTracker);
    }
}
