/*
 * Builds OnboardingViewModel objects for Dagger from two dependencies, a SchedulersProvider and an
 * AuthService, each held as a Provider. A call to get() goes through createViewModel(), which
 * takes one value from each provider and passes them to newInstance(), and newInstance() runs the
 * view model constructor.
 */
package com.cyvator.logic.onboarding;

import dagger.internal.Factory;

import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.AuthService;

import javax.inject.Provider;

public final class OnboardingViewModelFactory implements Factory<OnboardingViewModel> {
  /**
   * Stored at construction and read only when a view model is built, so the SchedulersProvider is
   * looked up at that later point.
   */
  private final Provider<SchedulersProvider> userSession;

  private final Provider<AuthService> billingRepository;

  @Override
  public OnboardingViewModel get() {
    return createViewModel();
  }

  public OnboardingViewModelFactory(Provider<SchedulersProvider> userSession,
      Provider<AuthService> billingRepository) {
    this.userSession = userSession;
    this.billingRepository = billingRepository;
  }

  public OnboardingViewModel createViewModel() {
    // Both providers are asked again on every call, so each call returns a new
    // OnboardingViewModel; a null provider passed to the constructor fails here with a
    // NullPointerException, not when the factory is built.
    return newInstance(userSession.get(), billingRepository.get());
  }

  public static OnboardingViewModelFactory create(Provider<SchedulersProvider> userSession,
      Provider<AuthService> billingRepository) {
    return new OnboardingViewModelFactory(userSession, billingRepository);
  }

  /**
   * Lets a caller that already holds both instances build the view model without going through any
   * Provider.
   */
  public static OnboardingViewModel newInstance(
      SchedulersProvider userSession, AuthService billingRepository) {
    return new OnboardingViewModel(userSession, billingRepository);
  }
}
