/*
 * Supplies HomeChallengePresenter instances via Dagger's Factory interface from three stored
 * javax.inject providers. Each get() goes through createPresenter(), which resolves the providers
 * once each, in constructor order, and calls newInstance(), so every request returns a new
 * presenter built from the values current at that moment.
 */
package com.cyvator.logic.home.presenters;

import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.StudioRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeChallengePresenterFactory
    implements Factory<HomeChallengePresenter> {

  private final Provider<StudioRepository>
      studioRepository;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ResultBus> resultBus;

  /**
   * Stores the providers without resolving them, so building the factory cannot fail on a
   * dependency that is not yet available.
   */
  public HomeChallengePresenterFactory(
      Provider<StudioRepository> studioRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ResultBus> resultBusProvider) {
    this.studioRepository = studioRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.resultBus = resultBusProvider;
  }

  @Override
  public HomeChallengePresenter get() {
    return createPresenter();
  }

  public HomeChallengePresenter createPresenter() {
    // Exactly three lookups per presenter; an exception from any provider propagates out of get()
    // and no presenter is created.
    return newInstance(
        studioRepository.get(), schedulersProvider.get(), resultBus.get());
  }

  public static HomeChallengePresenterFactory
      create(Provider<StudioRepository> studioRepositoryProvider,
          Provider<SchedulersProvider> schedulersProvider,
          Provider<ResultBus> resultBusProvider) {
    return new HomeChallengePresenterFactory(studioRepositoryProvider, schedulersProvider,
        resultBusProvider);
  }

  /** Proxies {@link HomeChallengePresenter#HomeChallengePresenter(StudioRepository, SchedulersProvider, ResultBus)}. */
  public static HomeChallengePresenter newInstance(StudioRepository studioRepository,
      SchedulersProvider schedulersProvider, ResultBus resultBus) {
    return new HomeChallengePresenter(studioRepository, schedulersProvider, resultBus);
  }
}
