/*
 * Builds GoOnboardingFragment instances for Dagger, giving each one a ViewModelFactory for the
 * onboarding view model. get delegates to provideFragment, which resolves the factory from the
 * injected provider at call time and passes it to createFragment. Nothing is cached, so every call
 * yields a new fragment.
 */
package com.cyvator.gofragment;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.goonboarding.GoOnboardingContract;

import javax.inject.Provider;

public final class GoOnboardingFragmentFactory implements Factory<GoOnboardingFragment> {
  /**
   * Holding a Provider rather than the factory itself defers resolving the ViewModelFactory until
   * a fragment is actually requested.
   */
  private final Provider<ViewModelFactory<GoOnboardingContract.ViewModel>> viewModelProvider;

  public GoOnboardingFragmentFactory(
      Provider<ViewModelFactory<GoOnboardingContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public GoOnboardingFragment get() {
    return provideFragment();
  }

  /**
   * Provides fragment.
   *
   * @return the fragment
   */
  public GoOnboardingFragment provideFragment() {
    return createFragment(viewModelProvider.get());
  }

  public static GoOnboardingFragmentFactory create(
      Provider<ViewModelFactory<GoOnboardingContract.ViewModel>> viewModelProvider) {
    return new GoOnboardingFragmentFactory(viewModelProvider);
  }

  /**
   * Creates fragment.
   *
   * @return the fragment
   */
  public static GoOnboardingFragment createFragment(
      ViewModelFactory<GoOnboardingContract.ViewModel> viewModelFactory) {
    return new GoOnboardingFragment(viewModelFactory);
  }
}
