/*
 * Supplies SplashViewModel objects by holding one Provider for each of the six constructor
 * dependencies. get() pulls a value from every Provider and hands the six values to the static
 * provide(), which is the only place the SplashViewModel constructor is invoked. create() builds
 * the factory without a direct constructor call.
 */
package com.cyvator.logic.splash;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.cyvator.api.connectivity.NetworkConnectivityMonitor;
import com.cyvator.core.resources.ResourceLookup;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.UserRepository;
import com.cyvator.logic.home.MilestoneRepository;

public final class SplashViewModelFactory implements Factory<SplashViewModel> {
  /**
   * The factory holds no state besides these six final Provider references, so one factory can
   * serve any number of get() calls.
   */
  private final Provider<SchedulersProvider> schedulersProvider;
  private final Provider<NetworkConnectivityMonitor> connectivityMonitor;
  private final Provider<AuthService> authService;
  private final Provider<ResourceLookup> resourceLookup;
  private final Provider<UserRepository> userRepository;
  private final Provider<MilestoneRepository> milestoneRepository;

  public SplashViewModelFactory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<NetworkConnectivityMonitor> connectivityMonitor,
      Provider<AuthService> authService,
      Provider<ResourceLookup> resourceLookup,
      Provider<UserRepository> userRepository,
      Provider<MilestoneRepository> milestoneRepository) {

    // No null checks are made, so a null Provider passed in here only fails, with a
    // NullPointerException, when get() calls it.
    this.schedulersProvider = schedulersProvider;
    this.connectivityMonitor = connectivityMonitor;
    this.authService = authService;
    this.resourceLookup = resourceLookup;
    this.userRepository = userRepository;
    this.milestoneRepository = milestoneRepository;
  }

  @Override
  public SplashViewModel get() {
    // Java evaluates these arguments left to right, so schedulersProvider is resolved first and
    // milestoneRepository last. A fresh SplashViewModel is returned on every call.
    return provide(
        schedulersProvider.get(),
        connectivityMonitor.get(),
        authService.get(),
        resourceLookup.get(),
        userRepository.get(),
        milestoneRepository.get());
  }

  public static SplashViewModelFactory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<NetworkConnectivityMonitor> connectivityMonitor,
      Provider<AuthService> authService,
      Provider<ResourceLookup> resourceLookup,
      Provider<UserRepository> userRepository,
      Provider<MilestoneRepository> milestoneRepository) {
    return new SplashViewModelFactory(
        schedulersProvider,
        connectivityMonitor,
        authService,
        resourceLookup,
        userRepository,
        milestoneRepository);
  }

  public static SplashViewModel provide(
      SchedulersProvider schedulersProvider,
      NetworkConnectivityMonitor connectivityMonitor,
      AuthService authService,
      ResourceLookup resourceLookup,
      UserRepository userRepository,
      MilestoneRepository milestoneRepository) {
    // Argument order mirrors the SplashViewModel constructor. All six types differ, so changing
    // the order here without changing the constructor fails to compile instead of silently
    // swapping values.
    return new SplashViewModel(
        schedulersProvider,
        connectivityMonitor,
        authService,
        resourceLookup,
        userRepository,
        milestoneRepository);
  }
}
