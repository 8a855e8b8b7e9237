/*
 * Creates RecommendationsPresenter instances for Dagger's Factory interface, holding a
 * javax.inject provider for each of its five constructor dependencies. The constructor and
 * create() only store those providers; get() delegates to createPresenter(), which resolves them
 * in constructor order and passes the values to newInstance(). Each request therefore yields a new
 * presenter, while whether its dependencies are shared depends on how each binding is scoped.
 */
package com.cyvator.logic.home.presenters;

import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.StudioRepository;
import com.cyvator.logic.auth2.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecommendationsPresenterFactory implements Factory<RecommendationsPresenter> {
  /**
   * Holding providers defers every lookup to createPresenter(), so wiring the factory never
   * triggers a dependency to be built.
   */
  private final Provider<UserRepository> userRepository;

  private final Provider<AuthService> authService;

  private final Provider<StudioRepository> studioRepository;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ResultBus> resultBus;

  public RecommendationsPresenterFactory(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthService> authServiceProvider,
      Provider<StudioRepository> studioRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ResultBus> resultBusProvider) {
    // Plain assignments with no null checks; a null provider fails only when createPresenter()
    // calls get() on it.
    this.userRepository = userRepositoryProvider;
    this.authService = authServiceProvider;
    this.studioRepository = studioRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.resultBus = resultBusProvider;
  }

  @Override
  public RecommendationsPresenter get() {
    return createPresenter();
  }

  public RecommendationsPresenter createPresenter() {
    // Five lookups per presenter in constructor order; the first provider to throw aborts the call
    // and later providers are not consulted.
    return newInstance(
        userRepository.get(),
        authService.get(),
        studioRepository.get(),
        schedulersProvider.get(),
        resultBus.get());
  }

  public static RecommendationsPresenterFactory create(
      Provider<UserRepository> userRepositoryProvider, Provider<AuthService> authServiceProvider,
      Provider<StudioRepository> studioRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ResultBus> resultBusProvider) {
    return new RecommendationsPresenterFactory(userRepositoryProvider, authServiceProvider,
        studioRepositoryProvider, schedulersProvider, resultBusProvider);
  }

  /** Proxies {@link RecommendationsPresenter#RecommendationsPresenter(UserRepository, AuthService, StudioRepository, SchedulersProvider, ResultBus)}. */
  public static RecommendationsPresenter newInstance(UserRepository userRepository,
      AuthService authService,
      StudioRepository studioRepository,
      SchedulersProvider schedulersProvider,
      ResultBus resultBus) {
    // Argument order matches RecommendationsPresenter's constructor; with five distinct types, a
    // misordered call fails to compile.
    return new RecommendationsPresenter(userRepository, authService, studioRepository,
        schedulersProvider, resultBus);
  }
}
