/*
 * Builds ClassesScheduleViewModel objects for Dagger from eleven Providers, the most of any
 * factory in this package. get() defers to createViewModel(), which resolves every provider once
 * per call and passes the instances in constructor order to the static create(). Among the inputs
 * is a BookingStateTracker, the type ScheduleModelFactory produces. createWithProviders() builds
 * the factory, and create() can be used with ready instances, bypassing providers.
 */
package com.cyvator.logic.booking;

import dagger.internal.Factory;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.resources.ResourceLookup;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.BookingRepository;
import com.cyvator.logic.auth2.ClassRepository;
import com.cyvator.logic.auth2.StudioRepository;
import com.cyvator.logic.auth2.UserRepository;
import javax.inject.Provider;

public final class ClassesScheduleViewModelFactory implements Factory<ClassesScheduleViewModel> {
    /**
     * Pairing is by type: scheduleModel supplies BookingStateTracker, schedule BookingRepository,
     * bookingRepository ClassRepository, classCatalog ResourceLookup, studioCatalog
     * StudioRepository, pricing UserRepository, clock AnalyticsTracker and context
     * SchedulersProvider.
     */
    private final Provider<BookingStateTracker> scheduleModel;

    private final Provider<ResultBus> session;

    private final Provider<BookingRepository> schedule;

    private final Provider<AuthService> bookingDetails;

    private final Provider<ClassRepository> bookingRepository;

    private final Provider<ErrorParser> user;

    private final Provider<ResourceLookup> classCatalog;

    private final Provider<StudioRepository> studioCatalog;

    private final Provider<UserRepository> pricing;

    private final Provider<AnalyticsTracker> clock;

    private final Provider<SchedulersProvider> context;

    public ClassesScheduleViewModelFactory(Provider<BookingStateTracker> scheduleModel,
                                           Provider<ResultBus> session,
                                           Provider<BookingRepository> schedule,
                                           Provider<AuthService> bookingDetails,
                                           Provider<ClassRepository> bookingRepository,
                                           Provider<ErrorParser> user,
                                           Provider<ResourceLookup> classCatalog,
                                           Provider<StudioRepository> studioCatalog,
                                           Provider<UserRepository> pricing,
                                           Provider<AnalyticsTracker> clock,
                                           Provider<SchedulersProvider> context) {
        // Only providers are stored; no dependency is fetched until get() runs.
        this.scheduleModel = scheduleModel;
        this.session = session;
        this.schedule = schedule;
        this.bookingDetails = bookingDetails;
        this.bookingRepository = bookingRepository;
        this.user = user;
        this.classCatalog = classCatalog;
        this.studioCatalog = studioCatalog;
        this.pricing = pricing;
        this.clock = clock;
        this.context = context;
    }

    @Override
    public ClassesScheduleViewModel get() {
        // Each call builds and returns a new ViewModel object through create().
        return createViewModel();
    }

    public ClassesScheduleViewModel createViewModel() {
        // All eleven get() calls run left to right in this order on every invocation; if one
        // throws, later providers are not asked and no ViewModel is built.
        return create(scheduleModel.get(), session.get(),
                schedule.get(), bookingDetails.get(), bookingRepository.get(),
                user.get(), classCatalog.get(), studioCatalog.get(),
                pricing.get(), clock.get(), context.get());
    }

    public static ClassesScheduleViewModelFactory createWithProviders(Provider<BookingStateTracker> scheduleModel, Provider<ResultBus> session, Provider<BookingRepository> schedule, Provider<AuthService> bookingDetails, Provider<ClassRepository> bookingRepository, Provider<ErrorParser> user, Provider<ResourceLookup> classCatalog, Provider<StudioRepository> studioCatalog, Provider<UserRepository> pricing, Provider<AnalyticsTracker> clock, Provider<SchedulersProvider> context) {
        return new ClassesScheduleViewModelFactory(scheduleModel, session, schedule, bookingDetails, bookingRepository, user, classCatalog, studioCatalog, pricing, clock, context);
    }

    public static ClassesScheduleViewModel create(BookingStateTracker scheduleModel, ResultBus session, BookingRepository schedule, AuthService bookingDetails, ClassRepository bookingRepository, ErrorParser user, ResourceLookup classCatalog, StudioRepository studioCatalog, UserRepository pricing, AnalyticsTracker clock, SchedulersProvider context) {
        // Arguments pass through unchanged with no checks, so a null argument reaches the
        // constructor as is.
        return new ClassesScheduleViewModel(scheduleModel, session, schedule, bookingDetails, bookingRepository, user, classCatalog, studioCatalog, pricing, clock, context);
    }
}
