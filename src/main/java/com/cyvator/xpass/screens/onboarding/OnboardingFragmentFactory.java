/*
 * Supplies XpassOnboardingFragment instances to the dependency graph: get() forwards to provide(),
 * which pulls a ViewModelFactory from the injected provider and hands it to the static
 * newFragment.
 */
package com.cyvator.xpass.screens.onboarding;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

public final class OnboardingFragmentFactory implements Factory<XpassOnboardingFragment> {
  /**
   * Kept as a provider rather than resolved once, so each provide() call asks it for a
   * ViewModelFactory afresh.
   */
  private final Provider<ViewModelFactory<OnboardingViewModel2>> viewModelProvider;

  public OnboardingFragmentFactory(Provider<ViewModelFactory<OnboardingViewModel2>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public XpassOnboardingFragment get() {
    return provide();
  }

  /**
   * Each call reads viewModelProvider.get() again and builds a new fragment, so no two calls share a
   * fragment.
   */
  public XpassOnboardingFragment provide() {
    return newFragment(viewModelProvider.get());
  }

  public static OnboardingFragmentFactory create(Provider<ViewModelFactory<OnboardingViewModel2>> viewModelProvider) {
    return new OnboardingFragmentFactory(viewModelProvider);
  }

  /**
   * Static, so code that already holds a ViewModelFactory can build the fragment without going
   * through a provider.
   */
  public static XpassOnboardingFragment newFragment(ViewModelFactory<OnboardingViewModel2> viewModelFactory) {
    return new XpassOnboardingFragment(viewModelFactory);
  }
}
