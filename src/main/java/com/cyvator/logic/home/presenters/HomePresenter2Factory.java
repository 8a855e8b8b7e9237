/*
 * Creates HomePresenter2 instances for Dagger's Factory interface from four stored javax.inject
 * providers. get() calls createPresenter(), which resolves the providers in constructor order and
 * passes the values to newInstance(), so each call yields a separate presenter. The constructor
 * and create() only keep the providers.
 */
package com.cyvator.logic.home.presenters;

import com.cyvator.api.brand.Brand;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.ContentRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomePresenter2Factory implements Factory<HomePresenter2> {
  private final Provider<ContentRepository> contentRepository;

  /**
   * Brand is resolved per presenter through its provider instead of being captured once in this
   * factory.
   */
  private final Provider<Brand> brand;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ResultBus> resultBus;

  public HomePresenter2Factory(Provider<ContentRepository> contentRepositoryProvider,
      Provider<Brand> brandProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<ResultBus> resultBusProvider) {
    this.contentRepository = contentRepositoryProvider;
    this.brand = brandProvider;
    this.schedulersProvider = schedulersProvider;
    this.resultBus = resultBusProvider;
  }

  @Override
  public HomePresenter2 get() {
    return createPresenter();
  }

  public HomePresenter2 createPresenter() {
    // Each call resolves all four providers again; if one throws, the exception leaves get() and
    // no presenter is made.
    return newInstance(
        contentRepository.get(), brand.get(), schedulersProvider.get(), resultBus.get());
  }

  public static HomePresenter2Factory create(Provider<ContentRepository> contentRepositoryProvider,
      Provider<Brand> brandProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<ResultBus> resultBusProvider) {
    return new HomePresenter2Factory(contentRepositoryProvider,
        brandProvider,
        schedulersProvider,
        resultBusProvider);
  }

  /** Proxies {@link HomePresenter2#HomePresenter2(ContentRepository, Brand, SchedulersProvider, ResultBus)}. */
  public static HomePresenter2 newInstance(ContentRepository contentRepository, Brand brand,
      SchedulersProvider schedulersProvider, ResultBus resultBus) {
    // Parameter order mirrors HomePresenter2's constructor; the four types are distinct, so a
    // reordering fails to compile.
    return new HomePresenter2(contentRepository, brand, schedulersProvider, resultBus);
  }
}
