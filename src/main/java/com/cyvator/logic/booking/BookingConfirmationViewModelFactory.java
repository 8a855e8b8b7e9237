/*
 * Builds BookingConfirmationViewModel objects for Dagger from nine Providers held in fields. get()
 * forwards to createViewModel(), which asks every provider for an instance at call time and hands
 * the nine results to the static create(), which only calls the ViewModel constructor.
 * createWithProviders() is the static way to build the factory, and create() can be called
 * directly with ready instances, skipping the providers entirely.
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
import com.cyvator.logic.auth2.UserRepository;
import com.cyvator.logic.preferences.AppPreferences;
import javax.inject.Provider;

public final class BookingConfirmationViewModelFactory implements Factory<BookingConfirmationViewModel> {
    /**
     * Fields pair with arguments by type, not by name: this one supplies SchedulersProvider, clock
     * supplies AnalyticsTracker, policy supplies AppPreferences, and so on for the rest.
     */
    private final Provider<SchedulersProvider> context;

    private final Provider<ClassRepository> bookingRepository;

    private final Provider<AuthService> bookingDetails;

    private final Provider<BookingRepository> waitlist;

    private final Provider<UserRepository> pricing;

    private final Provider<ResultBus> session;

    private final Provider<ErrorParser> user;

    private final Provider<AnalyticsTracker> clock;

    private final Provider<AppPreferences> policy;

    public BookingConfirmationViewModelFactory(Provider<SchedulersProvider> context,
                                               Provider<ClassRepository> bookingRepository,
                                               Provider<AuthService> bookingDetails,
                                               Provider<BookingRepository> waitlist,
                                               Provider<UserRepository> pricing,
                                               Provider<ResultBus> session,
                                               Provider<ErrorParser> user,
                                               Provider<AnalyticsTracker> clock,
                                               Provider<AppPreferences> policy) {
        // Only the providers are stored; no dependency is fetched until get(), so building the
        // factory creates none of them.
        this.context = context;
        this.bookingRepository = bookingRepository;
        this.bookingDetails = bookingDetails;
        this.waitlist = waitlist;
        this.pricing = pricing;
        this.session = session;
        this.user = user;
        this.clock = clock;
        this.policy = policy;
    }

    @Override
    public BookingConfirmationViewModel get() {
        // Every call ends in a constructor call inside create(), so each call returns a new
        // ViewModel object.
        return createViewModel();
    }

    public BookingConfirmationViewModel createViewModel() {
        // Java evaluates these get() calls left to right, so dependencies are requested in field
        // order; if one provider throws, the later ones are never asked and no ViewModel is built.
        return create(context.get(), bookingRepository.get(), bookingDetails.get(),
                waitlist.get(), pricing.get(), session.get(),
                user.get(), clock.get(), policy.get());
    }

    public static BookingConfirmationViewModelFactory createWithProviders(Provider<SchedulersProvider> context, Provider<ClassRepository> bookingRepository, Provider<AuthService> bookingDetails, Provider<BookingRepository> waitlist, Provider<UserRepository> pricing, Provider<ResultBus> session, Provider<ErrorParser> user, Provider<AnalyticsTracker> clock, Provider<AppPreferences> policy) {
        return new BookingConfirmationViewModelFactory(context, bookingRepository, bookingDetails, waitlist, pricing, session, user, clock, policy);
    }

    public static BookingConfirmationViewModel create(SchedulersProvider context, ClassRepository bookingRepository, AuthService bookingDetails, BookingRepository waitlist, UserRepository pricing, ResultBus session, ErrorParser user, AnalyticsTracker clock, AppPreferences policy) {
        // The nine arguments pass straight through with no checks, so a null here reaches the
        // ViewModel constructor unchanged.
        return new BookingConfirmationViewModel(context, bookingRepository, bookingDetails, waitlist, pricing, session, user, clock, policy);
    }
}
