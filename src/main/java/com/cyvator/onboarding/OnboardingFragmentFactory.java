package com.cyvator.onboarding;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.onboarding.OnboardingContract;

import javax.inject.Provider;

/**
 * Builds OnboardingFragment from a view-model factory obtained through viewModelProvider; d() is
 * the untyped entry point required by e_2.
 */
public final class OnboardingFragmentFactory implements e_2 {
  private final a_2<ViewModelFactory<OnboardingContract.ViewModel>> viewModelProvider;

  public OnboardingFragmentFactory(
      a_2<ViewModelFactory<OnboardingContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override public Object d() {
    return createFragment();
  }

  /**
   * viewModelProvider is read again on every call, never cached here.
   */
  public OnboardingFragment createFragment() {
    return newFragment(viewModelProvider.d());
  }

  public static OnboardingFragmentFactory create(
      a_2<ViewModelFactory<OnboardingContract.ViewModel>> viewModelProvider) {
    return new OnboardingFragmentFactory(viewModelProvider);
  }

  public static OnboardingFragment newFragment(
      ViewModelFactory<OnboardingContract.ViewModel> viewModelFactory) {
    return new OnboardingFragment(viewModelFactory);
  }
}
