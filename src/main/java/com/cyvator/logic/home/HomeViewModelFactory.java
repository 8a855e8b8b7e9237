/*
 * Builds HomeViewModel instances for the dagger graph from eleven providers. They cover module
 * organization, a content Subject, the provider filter, schedulers, the result bus, auth, the user
 * and class repositories, resource lookup, analytics and settings. Construction only stores the
 * providers. Each get() runs newViewModel(), which reads all eleven at that moment and passes them
 * in a fixed order through newInstance() to the HomeViewModel constructor. Nothing is cached, so
 * every call returns a new view model. HomeViewModelProviderFactory and HomeSessionFactory in this
 * package each produce one of the required types.
 */
package com.cyvator.logic.home;

import dagger.internal.Factory;

import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.resources.ResourceLookup;
import com.cyvator.core.home.HomeContract;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.SettingsSource;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.ClassRepository;
import com.cyvator.logic.auth2.UserRepository;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "deprecation",
        "WeakerAccess"
})
public final class HomeViewModelFactory implements Factory<HomeViewModel> {

    // Each get() on this provider yields a HomeModuleOrganizer. When backed by
    // HomeViewModelProviderFactory, that is a new instance every time.
    private final Provider<HomeModuleOrganizer> moduleOrganizerProvider;

    // Supplies a Subject typed over HomeContract.HomeContent. Whether successive view models receive
    // the same one depends on that provider's binding.
    private final Provider<Subject<HomeContract.HomeContent>> contentSubjectProvider;

    // When bound to HomeSessionFactory, each view model receives its own newly built
    // HomeProviderFilter.
    private final Provider<HomeProviderFilter> providerFilterProvider;

    private final Provider<SchedulersProvider> schedulersProvider;

    private final Provider<ResultBus> resultBusProvider;

    private final Provider<AuthService> authServiceProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<ClassRepository> classRepositoryProvider;

    private final Provider<ResourceLookup> resourceLookupProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    private final Provider<SettingsSource> settingsSourceProvider;

    // Stores the eleven providers without calling them, so the factory can be built before any
    // dependency is available.
    public HomeViewModelFactory(Provider<HomeModuleOrganizer> moduleOrganizerProvider,
        Provider<Subject<HomeContract.HomeContent>> contentSubjectProvider,
        Provider<HomeProviderFilter> providerFilterProvider,
        Provider<SchedulersProvider> schedulersProvider, Provider<ResultBus> resultBusProvider,
        Provider<AuthService> authServiceProvider,
        Provider<UserRepository> userRepositoryProvider,
        Provider<ClassRepository> classRepositoryProvider,
        Provider<ResourceLookup> resourceLookupProvider,
        Provider<AnalyticsTracker> analyticsTrackerProvider,
        Provider<SettingsSource> settingsSourceProvider) {
        this.moduleOrganizerProvider = moduleOrganizerProvider;
        this.contentSubjectProvider = contentSubjectProvider;
        this.providerFilterProvider = providerFilterProvider;
        this.schedulersProvider = schedulersProvider;
        this.resultBusProvider = resultBusProvider;
        this.authServiceProvider = authServiceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.classRepositoryProvider = classRepositoryProvider;
        this.resourceLookupProvider = resourceLookupProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.settingsSourceProvider = settingsSourceProvider;
    }

    // Delegates to newViewModel(), so dagger gets a distinct HomeViewModel on each request.
    @Override
    public HomeViewModel get() {
        return newViewModel();
    }

    // Evaluates the providers left to right as written. An exception from any one aborts creation,
    // and dependencies already fetched are left unused.
    public HomeViewModel newViewModel() {
        return newInstance(moduleOrganizerProvider.get(), contentSubjectProvider.get(), providerFilterProvider.get(), schedulersProvider.get(), resultBusProvider.get(), authServiceProvider.get(), userRepositoryProvider.get(), classRepositoryProvider.get(), resourceLookupProvider.get(), analyticsTrackerProvider.get(), settingsSourceProvider.get());
    }

    // Static counterpart of the constructor, with the same parameter order.
    public static HomeViewModelFactory create(
        Provider<HomeModuleOrganizer> moduleOrganizerProvider,
        Provider<Subject<HomeContract.HomeContent>> contentSubjectProvider,
        Provider<HomeProviderFilter> providerFilterProvider,
        Provider<SchedulersProvider> schedulersProvider, Provider<ResultBus> resultBusProvider,
        Provider<AuthService> authServiceProvider, Provider<UserRepository> userRepositoryProvider,
        Provider<ClassRepository> classRepositoryProvider,
        Provider<ResourceLookup> resourceLookupProvider,
        Provider<AnalyticsTracker> analyticsTrackerProvider,
        Provider<SettingsSource> settingsSourceProvider) {
        return new HomeViewModelFactory(moduleOrganizerProvider, contentSubjectProvider, providerFilterProvider, schedulersProvider, resultBusProvider, authServiceProvider, userRepositoryProvider, classRepositoryProvider, resourceLookupProvider, analyticsTrackerProvider, settingsSourceProvider);
    }

    // Builds a view model straight from resolved values, forwarding all eleven arguments unchanged
    // to the HomeViewModel constructor.
    public static HomeViewModel newInstance(HomeModuleOrganizer moduleOrganizer, Subject<HomeContract.HomeContent> contentSubject, HomeProviderFilter providerFilter, SchedulersProvider schedulers, ResultBus resultBus, AuthService authService, UserRepository userRepository, ClassRepository classRepository, ResourceLookup resourceLookup, AnalyticsTracker analyticsTracker, SettingsSource settingsSource) {
        return new HomeViewModel(moduleOrganizer, contentSubject, providerFilter, schedulers, resultBus, authService, userRepository, classRepository, resourceLookup, analyticsTracker, settingsSource);
    }
}
