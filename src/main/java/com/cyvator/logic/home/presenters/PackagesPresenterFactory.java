/*
 * Supplies PackagesPresenter instances via Dagger's Factory interface from four stored
 * javax.inject providers. get() calls createPresenter(), which resolves each provider once, in
 * constructor order, and builds the presenter through newInstance(), so each call returns a new
 * presenter.
 */
package com.cyvator.logic.home.presenters;

import com.cyvator.api.brand.Brand;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.PackageRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PackagesPresenterFactory implements Factory<PackagesPresenter> {
  private final Provider<PackageRepository> packageRepository;

  private final Provider<AuthService> authService;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Brand comes from a provider like the services do, so it is resolved for each presenter rather
   * than fixed when the factory is built.
   */
  private final Provider<Brand> brand;

  public PackagesPresenterFactory(Provider<PackageRepository> packageRepositoryProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<Brand> brandProvider) {
    this.packageRepository = packageRepositoryProvider;
    this.authService = authServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.brand = brandProvider;
  }

  @Override
  public PackagesPresenter get() {
    return createPresenter();
  }

  public PackagesPresenter createPresenter() {
    // Re-resolves all four providers on every call; an exception from any of them leaves get() and
    // no presenter is created.
    return newInstance(
        packageRepository.get(), authService.get(), schedulersProvider.get(), brand.get());
  }

  public static PackagesPresenterFactory create(
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<AuthService> authServiceProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<Brand> brandProvider) {
    return new PackagesPresenterFactory(
        packageRepositoryProvider, authServiceProvider, schedulersProvider, brandProvider);
  }

  /** Proxies {@link PackagesPresenter#PackagesPresenter(PackageRepository, AuthService, SchedulersProvider, Brand)}. */
  public static PackagesPresenter newInstance(PackageRepository packageRepository,
      AuthService authService,
      SchedulersProvider schedulersProvider,
      Brand brand) {
    // Parameter order mirrors PackagesPresenter's constructor; the four distinct types turn a
    // reordering into a compile error.
    return new PackagesPresenter(packageRepository, authService, schedulersProvider, brand);
  }
}
