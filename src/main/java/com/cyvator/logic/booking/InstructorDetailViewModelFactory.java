/*
 * Builds InstructorDetailViewModel objects for Dagger from nine Providers. get() delegates to
 * createViewModel(), which resolves each provider once per call and forwards the instances,
 * including a BookingStateTracker, to the static create() that calls the constructor.
 * createWithProviders() builds the factory; create() also works with ready instances.
 */
package com.cyvator.logic.booking;

import dagger.internal.Factory;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.BookingRepository;
import com.cyvator.logic.auth2.ClassRepository;
import com.cyvator.logic.auth2.StudioRepository;
import javax.inject.Provider;

public final class InstructorDetailViewModelFactory implements Factory<InstructorDetailViewModel> {
    /**
     * Pairing is by type: context supplies SchedulersProvider, scheduleModel BookingStateTracker,
     * studioCatalog StudioRepository, schedule BookingRepository, bookingRepository
     * ClassRepository, user ErrorParser, session ResultBus and clock AnalyticsTracker.
     */
    private final Provider<SchedulersProvider> context;

    private final Provider<BookingStateTracker> scheduleModel;

    private final Provider<AuthService> bookingDetails;

    private final Provider<StudioRepository> studioCatalog;

    private final Provider<BookingRepository> schedule;

    private final Provider<ClassRepository> bookingRepository;

    private final Provider<ErrorParser> user;

    private final Provider<ResultBus> session;

    private final Provider<AnalyticsTracker> clock;

    public InstructorDetailViewModelFactory(Provider<SchedulersProvider> context,
                                            Provider<BookingStateTracker> scheduleModel,
                                            Provider<AuthService> bookingDetails,
                                            Provider<StudioRepository> studioCatalog,
                                            Provider<BookingRepository> schedule,
                                            Provider<ClassRepository> bookingRepository,
                                            Provider<ErrorParser> user,
                                            Provider<ResultBus> session,
                                            Provider<AnalyticsTracker> clock) {
        // Providers are stored without being resolved, so building the factory creates no
        // dependency.
        this.context = context;
        this.scheduleModel = scheduleModel;
        this.bookingDetails = bookingDetails;
        this.studioCatalog = studioCatalog;
        this.schedule = schedule;
        this.bookingRepository = bookingRepository;
        this.user = user;
        this.session = session;
        this.clock = clock;
    }

    @Override
    public InstructorDetailViewModel get() {
        // Returns a new ViewModel object on each call.
        return createViewModel();
    }

    public InstructorDetailViewModel createViewModel() {
        // Resolved left to right on each call; a throwing provider stops the rest and no ViewModel
        // results.
        return create(context.get(), scheduleModel.get(), bookingDetails.get(),
                studioCatalog.get(), schedule.get(), bookingRepository.get(),
                user.get(), session.get(), clock.get());
    }

    public static InstructorDetailViewModelFactory createWithProviders(Provider<SchedulersProvider> context, Provider<BookingStateTracker> scheduleModel, Provider<AuthService> bookingDetails, Provider<StudioRepository> studioCatalog, Provider<BookingRepository> schedule, Provider<ClassRepository> bookingRepository, Provider<ErrorParser> user, Provider<ResultBus> session, Provider<AnalyticsTracker> clock) {
        return new InstructorDetailViewModelFactory(context, scheduleModel, bookingDetails, studioCatalog, schedule, bookingRepository, user, session, clock);
    }

    public static InstructorDetailViewModel create(SchedulersProvider context, BookingStateTracker scheduleModel, AuthService bookingDetails, StudioRepository studioCatalog, BookingRepository schedule, ClassRepository bookingRepository, ErrorParser user, ResultBus session, AnalyticsTracker clock) {
        // Passes arguments through with no checks; a null reaches the constructor unchanged.
        return new InstructorDetailViewModel(context, scheduleModel, bookingDetails, studioCatalog, schedule, bookingRepository, user, session, clock);
    }
}
