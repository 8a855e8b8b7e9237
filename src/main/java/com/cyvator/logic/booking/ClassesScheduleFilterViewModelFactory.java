/*
 * Builds ClassesScheduleFilterViewModel objects for Dagger from six Providers. get() goes through
 * createViewModel(), which resolves each provider once per call and passes the instances to the
 * static create(), where the constructor runs. createWithProviders() builds the factory itself;
 * create() also accepts ready instances directly.
 */
package com.cyvator.logic.booking;

import dagger.internal.Factory;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.ClassRepository;
import javax.inject.Provider;

public final class ClassesScheduleFilterViewModelFactory implements Factory<ClassesScheduleFilterViewModel> {
    /**
     * Pairing is by type: context supplies SchedulersProvider, session ResultBus,
     * bookingRepository ClassRepository, bookingDetails AuthService, user ErrorParser and clock
     * AnalyticsTracker.
     */
    private final Provider<SchedulersProvider> context;

    private final Provider<ResultBus> session;

    private final Provider<ClassRepository> bookingRepository;

    private final Provider<AuthService> bookingDetails;

    private final Provider<ErrorParser> user;

    private final Provider<AnalyticsTracker> clock;

    public ClassesScheduleFilterViewModelFactory(Provider<SchedulersProvider> context,
                                                 Provider<ResultBus> session,
                                                 Provider<ClassRepository> bookingRepository,
                                                 Provider<AuthService> bookingDetails,
                                                 Provider<ErrorParser> user,
                                                 Provider<AnalyticsTracker> clock) {
        // Providers are kept unresolved, so nothing is created when the factory is built.
        this.context = context;
        this.session = session;
        this.bookingRepository = bookingRepository;
        this.bookingDetails = bookingDetails;
        this.user = user;
        this.clock = clock;
    }

    @Override
    public ClassesScheduleFilterViewModel get() {
        return createViewModel();
    }

    public ClassesScheduleFilterViewModel createViewModel() {
        // Resolved left to right on each call; an exception from one provider stops the rest and
        // no ViewModel is returned.
        return create(context.get(), session.get(), bookingRepository.get(),
                bookingDetails.get(), user.get(), clock.get());
    }

    public static ClassesScheduleFilterViewModelFactory createWithProviders(Provider<SchedulersProvider> context, Provider<ResultBus> session, Provider<ClassRepository> bookingRepository, Provider<AuthService> bookingDetails, Provider<ErrorParser> user, Provider<AnalyticsTracker> clock) {
        return new ClassesScheduleFilterViewModelFactory(context, session, bookingRepository, bookingDetails, user, clock);
    }

    public static ClassesScheduleFilterViewModel create(SchedulersProvider context, ResultBus session, ClassRepository bookingRepository, AuthService bookingDetails, ErrorParser user, AnalyticsTracker clock) {
        // No checks are made here, so any null argument reaches the ViewModel constructor as
        // given.
        return new ClassesScheduleFilterViewModel(context, session, bookingRepository, bookingDetails, user, clock);
    }
}
