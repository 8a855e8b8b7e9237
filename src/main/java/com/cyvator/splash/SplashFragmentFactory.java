/*
 * Turns a splash view-model factory provider into SplashFragment objects, fetching one factory per
 * fragment in createFragment() and constructing through newFragment().
 */
package com.cyvator.splash;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.splash.SplashContract;

import javax.inject.Provider;

/**
 * Builds SplashFragment; get() is the Factory entry point and delegates to createFragment().
 */
public final class SplashFragmentFactory implements Factory<SplashFragment> {
  /**
   * Held for the lifetime of this factory and queried only when a fragment is built, never at
   * construction.
   */
  private final Provider<ViewModelFactory<SplashContract.ViewModel>> viewModelProvider;

  public SplashFragmentFactory(
      Provider<ViewModelFactory<SplashContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override public SplashFragment get() {
    return createFragment();
  }

  public SplashFragment createFragment() {
    return newFragment(viewModelProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same effect.
   */
  public static SplashFragmentFactory create(
      Provider<ViewModelFactory<SplashContract.ViewModel>> viewModelProvider) {
    return new SplashFragmentFactory(viewModelProvider);
  }

  public static SplashFragment newFragment(
      ViewModelFactory<SplashContract.ViewModel> viewModelFactory) {
    return new SplashFragment(viewModelFactory);
  }
}
