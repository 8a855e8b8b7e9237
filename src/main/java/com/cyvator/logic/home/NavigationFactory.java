/*
 * Produces HomeStudioPresenter instances from an AuthService, a Brand, a SchedulersProvider and a
 * StudioRepository. Providers are captured at construction. Each get() goes through
 * newPresenter(), reads all four providers, and passes the values through newInstance() to the
 * presenter constructor, giving a fresh presenter per call.
 */
package com.cyvator.logic.home;

import dagger.internal.Factory;

import com.cyvator.api.brand.Brand;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.StudioRepository;

@SuppressWarnings({
        "unchecked",
        "deprecation",
        "WeakerAccess"
})
public final class NavigationFactory implements Factory<HomeStudioPresenter> {

    private final javax.inject.Provider<AuthService> authServiceProvider;

    // The Brand is fetched anew for each presenter. If its binding yields different values over
    // time, later presenters get the newer value.
    private final javax.inject.Provider<Brand> brandProvider;

    private final javax.inject.Provider<SchedulersProvider> schedulersProvider;

    private final javax.inject.Provider<StudioRepository> studioRepositoryProvider;

    public NavigationFactory(javax.inject.Provider<AuthService> authServiceProvider,
                             javax.inject.Provider<Brand> brandProvider,
                             javax.inject.Provider<SchedulersProvider> schedulersProvider,
                             javax.inject.Provider<StudioRepository> studioRepositoryProvider) {
        this.authServiceProvider = authServiceProvider;
        this.brandProvider = brandProvider;
        this.schedulersProvider = schedulersProvider;
        this.studioRepositoryProvider = studioRepositoryProvider;
    }

    @Override
    public HomeStudioPresenter get() {
        return newPresenter();
    }

    // Reads the auth service, brand, schedulers and studio repository in that order, the same
    // order as the HomeStudioPresenter constructor arguments.
    public HomeStudioPresenter newPresenter() {
        return newInstance(authServiceProvider.get(), brandProvider.get(), schedulersProvider.get(), studioRepositoryProvider.get());
    }

    public static NavigationFactory create(javax.inject.Provider<AuthService> authServiceProvider,
                                           javax.inject.Provider<Brand> brandProvider,
                                           javax.inject.Provider<SchedulersProvider> schedulersProvider,
                                           javax.inject.Provider<StudioRepository> studioRepositoryProvider) {
        return new NavigationFactory(authServiceProvider, brandProvider, schedulersProvider, studioRepositoryProvider);
    }

    // Builds a presenter from values already in hand, without going through the providers.
    public static HomeStudioPresenter newInstance(AuthService authService, Brand brand,
                                                  SchedulersProvider schedulers,
                                                  StudioRepository studioRepository) {
        return new HomeStudioPresenter(authService, brand, schedulers, studioRepository);
    }
}
