/*
 * Builds SpotSelectionViewModel objects for Dagger from six Providers. get() defers to
 * createViewModel(), which resolves each provider once per call and passes the instances to the
 * static create(), where the constructor runs. createWithProviders() builds the factory; create()
 * also takes ready instances.
 */
package com.cyvator.logic.booking;

import dagger.internal.Factory;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.BookingRepository;
import com.cyvator.logic.auth2.StudioRepository;
import javax.inject.Provider;

public final class SpotSelectionViewModelFactory implements Factory<SpotSelectionViewModel> {
    /**
     * Pairing is by type: context supplies SchedulersProvider, schedule BookingRepository,
     * bookingDetails AuthService, studioCatalog StudioRepository, user ErrorParser and clock
     * AnalyticsTracker.
     */
    private final Provider<SchedulersProvider> context;

    private final Provider<BookingRepository> schedule;

    private final Provider<AuthService> bookingDetails;

    private final Provider<StudioRepository> studioCatalog;

    private final Provider<ErrorParser> user;

    private final Provider<AnalyticsTracker> clock;

    public SpotSelectionViewModelFactory(Provider<SchedulersProvider> context,
                                         Provider<BookingRepository> schedule,
                                         Provider<AuthService> bookingDetails,
                                         Provider<StudioRepository> studioCatalog,
                                         Provider<ErrorParser> user,
                                         Provider<AnalyticsTracker> clock) {
        // Providers are held unresolved until get().
        this.context = context;
        this.schedule = schedule;
        this.bookingDetails = bookingDetails;
        this.studioCatalog = studioCatalog;
        this.user = user;
        this.clock = clock;
    }

    @Override
    public SpotSelectionViewModel get() {
        return createViewModel();
    }

    public SpotSelectionViewModel createViewModel() {
        // Resolved left to right on each call; an exception from one provider skips the rest and
        // no ViewModel is built.
        return create(context.get(), schedule.get(), bookingDetails.get(), studioCatalog.get(),
                user.get(), clock.get());
    }

    public static SpotSelectionViewModelFactory createWithProviders(Provider<SchedulersProvider> context, Provider<BookingRepository> schedule, Provider<AuthService> bookingDetails, Provider<StudioRepository> studioCatalog, Provider<ErrorParser> user, Provider<AnalyticsTracker> clock) {
        return new SpotSelectionViewModelFactory(context, schedule, bookingDetails, studioCatalog, user, clock);
    }

    public static SpotSelectionViewModel create(SchedulersProvider context, BookingRepository schedule, AuthService bookingDetails, StudioRepository studioCatalog, ErrorParser user, AnalyticsTracker clock) {
        // No checks here; null arguments reach the constructor unchanged.
        return new SpotSelectionViewModel(context, schedule, bookingDetails, studioCatalog, user, clock);
    }
}
