/*
 * Builds BrandStatsPresenter objects for Dagger's Factory interface by keeping one javax.inject
 * Provider per constructor dependency and asking each provider for a value only when a presenter
 * is requested. get() delegates to createPresenter(), which resolves the five providers in
 * constructor order and hands the results to the static newInstance(), so each call returns a new
 * presenter. The constructor and create() only store the providers; nothing is resolved or checked
 * at that point.
 */
package com.cyvator.logic.home.presenters;

import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.ClassRepository;
import com.cyvator.logic.auth2.UserRepository;
import com.cyvator.logic.home.HomeDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BrandStatsPresenterFactory implements Factory<BrandStatsPresenter> {
  /**
   * Providers are held instead of resolved values, so each presenter receives whatever the binding
   * supplies at the moment it is built; whether that object is shared or fresh depends on the
   * binding's scope, not on this class.
   */
  private final Provider<HomeDataSource> homeDataSource;

  private final Provider<UserRepository> userRepository;

  private final Provider<ClassRepository> classRepository;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ResultBus> resultBus;

  public BrandStatsPresenterFactory(Provider<HomeDataSource> homeDataSourceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ClassRepository> classRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ResultBus> resultBusProvider) {
    // Plain assignment with no null check, so a null provider surfaces only later as a
    // NullPointerException inside createPresenter().
    this.homeDataSource = homeDataSourceProvider;
    this.userRepository = userRepositoryProvider;
    this.classRepository = classRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.resultBus = resultBusProvider;
  }

  @Override
  public BrandStatsPresenter get() {
    return createPresenter();
  }

  public BrandStatsPresenter createPresenter() {
    // Arguments follow the order of BrandStatsPresenter's constructor; all five types differ, so a
    // swapped argument fails to compile.
    return newInstance(
        homeDataSource.get(),
        userRepository.get(),
        classRepository.get(),
        schedulersProvider.get(),
        resultBus.get());
  }

  public static BrandStatsPresenterFactory create(Provider<HomeDataSource> homeDataSourceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ClassRepository> classRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ResultBus> resultBusProvider) {
    // Static alternative to the constructor with the same parameter order.
    return new BrandStatsPresenterFactory(homeDataSourceProvider,
        userRepositoryProvider,
        classRepositoryProvider,
        schedulersProvider,
        resultBusProvider);
  }

  /** Proxies {@link BrandStatsPresenter#BrandStatsPresenter(HomeDataSource, UserRepository, ClassRepository, SchedulersProvider, ResultBus)}. */
  public static BrandStatsPresenter newInstance(HomeDataSource homeDataSource,
      UserRepository userRepository,
      ClassRepository classRepository,
      SchedulersProvider schedulersProvider,
      ResultBus resultBus) {
    return new BrandStatsPresenter(homeDataSource, userRepository, classRepository,
        schedulersProvider, resultBus);
  }
}
