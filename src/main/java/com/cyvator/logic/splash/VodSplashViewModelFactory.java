/*
 * Creates VodSplashViewModel objects from a scheduler source, an auth service and a studio
 * repository. get() resolves each dependency through its Provider and delegates construction to
 * the static provide().
 */
package com.cyvator.logic.splash;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.StudioRepository;

public final class VodSplashViewModelFactory implements Factory<VodSplashViewModel> {
  private final Provider<SchedulersProvider> schedulersProvider;
  private final Provider<AuthService> authService;
  private final Provider<StudioRepository> studioRepository;

  public VodSplashViewModelFactory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AuthService> authService,
      Provider<StudioRepository> studioRepository) {

    this.schedulersProvider = schedulersProvider;
    this.authService = authService;
    this.studioRepository = studioRepository;
  }

  @Override
  public VodSplashViewModel get() {
    // All three providers are resolved in argument order on each call, and the result is a new
    // view model, never a cached one.
    return provide(
        schedulersProvider.get(), authService.get(), studioRepository.get());
  }

  public static VodSplashViewModelFactory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AuthService> authService,
      Provider<StudioRepository> studioRepository) {
    // Static equivalent of the constructor, for code that wires factories together.
    return new VodSplashViewModelFactory(
        schedulersProvider, authService, studioRepository);
  }

  public static VodSplashViewModel provide(
      SchedulersProvider schedulersProvider,
      AuthService authService,
      StudioRepository studioRepository) {
    // Usable directly when the three dependencies are already resolved, with no providers
    // involved.
    return new VodSplashViewModel(schedulersProvider, authService, studioRepository);
  }
}
