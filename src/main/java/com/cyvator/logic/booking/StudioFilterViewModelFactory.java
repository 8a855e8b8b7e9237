/*
 * Builds StudioFilterViewModel objects for Dagger from six Providers. get() routes through
 * createViewModel(), which resolves every provider once per call and hands the instances to the
 * static create(), which calls the constructor. createWithProviders() builds the factory; create()
 * also accepts ready instances.
 */
package com.cyvator.logic.booking;

import dagger.internal.Factory;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.resources.ResourceLookup;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.StudioRepository;
import javax.inject.Provider;

public final class StudioFilterViewModelFactory implements Factory<StudioFilterViewModel> {
    /**
     * Pairing is by type: studioCatalog supplies StudioRepository, user ErrorParser, session
     * ResultBus, classCatalog ResourceLookup, bookingDetails AuthService and context
     * SchedulersProvider.
     */
    private final Provider<StudioRepository> studioCatalog;

    private final Provider<ErrorParser> user;

    private final Provider<ResultBus> session;

    private final Provider<ResourceLookup> classCatalog;

    private final Provider<AuthService> bookingDetails;

    private final Provider<SchedulersProvider> context;

    public StudioFilterViewModelFactory(Provider<StudioRepository> studioCatalog,
                                        Provider<ErrorParser> user,
                                        Provider<ResultBus> session,
                                        Provider<ResourceLookup> classCatalog,
                                        Provider<AuthService> bookingDetails,
                                        Provider<SchedulersProvider> context) {
        // Providers are stored without resolving them, so no dependency exists yet.
        this.studioCatalog = studioCatalog;
        this.user = user;
        this.session = session;
        this.classCatalog = classCatalog;
        this.bookingDetails = bookingDetails;
        this.context = context;
    }

    @Override
    public StudioFilterViewModel get() {
        return createViewModel();
    }

    public StudioFilterViewModel createViewModel() {
        // Resolved left to right on each call; a throwing provider stops the rest and no ViewModel
        // results.
        return create(studioCatalog.get(), user.get(), session.get(), classCatalog.get(),
                bookingDetails.get(), context.get());
    }

    public static StudioFilterViewModelFactory createWithProviders(Provider<StudioRepository> studioCatalog, Provider<ErrorParser> user, Provider<ResultBus> session, Provider<ResourceLookup> classCatalog, Provider<AuthService> bookingDetails, Provider<SchedulersProvider> context) {
        return new StudioFilterViewModelFactory(studioCatalog, user, session, classCatalog, bookingDetails, context);
    }

    public static StudioFilterViewModel create(StudioRepository studioCatalog, ErrorParser user, ResultBus session, ResourceLookup classCatalog, AuthService bookingDetails, SchedulersProvider context) {
        // Arguments pass through unchecked, so a null reaches the constructor as given.
        return new StudioFilterViewModel(studioCatalog, user, session, classCatalog, bookingDetails, context);
    }
}
