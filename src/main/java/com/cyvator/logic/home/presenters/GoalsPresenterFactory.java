/*
 * Produces GoalsPresenter instances through Dagger's Factory interface, holding a javax.inject
 * Provider for each of the five constructor arguments and resolving them only when get() or
 * createPresenter() runs. Each request calls every provider once, in constructor order, and passes
 * the values to newInstance(), so each call returns a separate presenter. Construction and
 * create() just store the providers.
 */
package com.cyvator.logic.home.presenters;

import com.cyvator.api.brand.Brand;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.UserRepository;
import com.cyvator.logic.home.MilestoneRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GoalsPresenterFactory implements Factory<GoalsPresenter> {
  private final Provider<UserRepository> userRepository;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ErrorParser> errorParser;

  private final Provider<MilestoneRepository> milestoneRepository;

  /**
   * Brand comes through a provider like the services do, so the brand value is looked up per
   * presenter rather than fixed when this factory is built.
   */
  private final Provider<Brand> brand;

  public GoalsPresenterFactory(Provider<UserRepository> userRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ErrorParser> errorParserProvider,
      Provider<MilestoneRepository> milestoneRepositoryProvider, Provider<Brand> brandProvider) {
    this.userRepository = userRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.errorParser = errorParserProvider;
    this.milestoneRepository = milestoneRepositoryProvider;
    this.brand = brandProvider;
  }

  @Override
  public GoalsPresenter get() {
    return createPresenter();
  }

  public GoalsPresenter createPresenter() {
    // If any provider throws, the exception propagates out of get() and no presenter is built;
    // values already resolved by earlier providers are dropped.
    return newInstance(
        userRepository.get(),
        schedulersProvider.get(),
        errorParser.get(),
        milestoneRepository.get(),
        brand.get());
  }

  public static GoalsPresenterFactory create(Provider<UserRepository> userRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ErrorParser> errorParserProvider,
      Provider<MilestoneRepository> milestoneRepositoryProvider, Provider<Brand> brandProvider) {
    return new GoalsPresenterFactory(userRepositoryProvider,
        schedulersProvider,
        errorParserProvider,
        milestoneRepositoryProvider,
        brandProvider);
  }

  /** Proxies {@link GoalsPresenter#GoalsPresenter(UserRepository, SchedulersProvider, ErrorParser, MilestoneRepository, Brand)}. */
  public static GoalsPresenter newInstance(UserRepository userRepository,
      SchedulersProvider schedulersProvider,
      ErrorParser errorParser,
      MilestoneRepository milestoneRepository,
      Brand brand) {
    // Argument order matches GoalsPresenter's constructor; the five distinct types make a swap a
    // compile error rather than a silent miswiring.
    return new GoalsPresenter(userRepository, schedulersProvider, errorParser, milestoneRepository,
        brand);
  }
}
