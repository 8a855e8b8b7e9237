package com.cyvator.splash;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.splash.ErrorContainerContract;

import javax.inject.Provider;

/**
 * Builds ErrorContainerFragment; d() satisfies e_2 and returns the same object createFragment()
 * builds.
 */
public final class ErrorContainerFragmentFactory implements e_2 {
  private final a_2<ViewModelFactory<ErrorContainerContract.ViewModel>> viewModelProvider;

  public ErrorContainerFragmentFactory(
      a_2<ViewModelFactory<ErrorContainerContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override public Object d() {
    return createFragment();
  }

  /**
   * Reads viewModelProvider once per call, so each fragment gets a freshly read value.
   */
  public ErrorContainerFragment createFragment() {
    return newFragment(viewModelProvider.d());
  }

  public static ErrorContainerFragmentFactory create(
      a_2<ViewModelFactory<ErrorContainerContract.ViewModel>> viewModelProvider) {
    return new ErrorContainerFragmentFactory(viewModelProvider);
  }

  public static ErrorContainerFragment newFragment(
      ViewModelFactory<ErrorContainerContract.ViewModel> viewModelFactory) {
    return new ErrorContainerFragment(viewModelFactory);
  }
}
