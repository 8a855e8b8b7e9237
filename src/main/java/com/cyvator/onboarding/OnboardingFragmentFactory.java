/*
 * Turns a provider of the onboarding view-model factory into OnboardingFragment instances: get()
 * goes through createFragment(), which pulls one factory from the provider and hands it to the
 * static newFragment() constructor wrapper.
 */
package com.cyvator.onboarding;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.onboarding.OnboardingContract;

import javax.inject.Provider;

/**
 * Builds OnboardingFragment from a view-model factory obtained through viewModelProvider; get() is
 * the entry point required by Factory.
 */
public final class OnboardingFragmentFactory implements Factory<OnboardingFragment> {
  /**
   * Read only inside createFragment(), so each fragment built triggers its own get() on this
   * provider.
   */
  private final Provider<ViewModelFactory<OnboardingContract.ViewModel>> viewModelProvider;

  public OnboardingFragmentFactory(
      Provider<ViewModelFactory<OnboardingContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override public OnboardingFragment get() {
    return createFragment();
  }

  public OnboardingFragment createFragment() {
    return newFragment(viewModelProvider.get());
  }

  public static OnboardingFragmentFactory create(
      Provider<ViewModelFactory<OnboardingContract.ViewModel>> viewModelProvider) {
    return new OnboardingFragmentFactory(viewModelProvider);
  }

  /**
   * Builds the fragment from a factory the caller already has, bypassing the provider entirely.
   */
  public static OnboardingFragment newFragment(
      ViewModelFactory<OnboardingContract.ViewModel> viewModelFactory) {
    return new OnboardingFragment(viewModelFactory);
  }
}
