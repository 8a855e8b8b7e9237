/*
 * Builds ErrorContainerFragment from a view-model factory that is looked up through a provider
 * each time a fragment is requested. The factory keeps no other state.
 */
package com.cyvator.splash;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.splash.ErrorContainerContract;

import javax.inject.Provider;

/**
 * Builds ErrorContainerFragment; get() satisfies Factory and returns the same object createFragment()
 * builds.
 */
public final class ErrorContainerFragmentFactory implements Factory<ErrorContainerFragment> {
  private final Provider<ViewModelFactory<ErrorContainerContract.ViewModel>> viewModelProvider;

  /**
   * No null check here, so a null provider fails with a NullPointerException only when
   * createFragment() calls get() on it.
   */
  public ErrorContainerFragmentFactory(
      Provider<ViewModelFactory<ErrorContainerContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override public ErrorContainerFragment get() {
    return createFragment();
  }

  public ErrorContainerFragment createFragment() {
    return newFragment(viewModelProvider.get());
  }

  public static ErrorContainerFragmentFactory create(
      Provider<ViewModelFactory<ErrorContainerContract.ViewModel>> viewModelProvider) {
    return new ErrorContainerFragmentFactory(viewModelProvider);
  }

  /**
   * Constructs directly from a supplied factory, so it works without a provider.
   */
  public static ErrorContainerFragment newFragment(
      ViewModelFactory<ErrorContainerContract.ViewModel> viewModelFactory) {
    return new ErrorContainerFragment(viewModelFactory);
  }
}
