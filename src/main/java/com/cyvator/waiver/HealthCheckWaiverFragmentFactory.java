/*
 * Supplies HealthCheckWaiverFragment objects to Dagger as a Factory: get() delegates to
 * createFragment(), which reads the provider and hands its ViewModelFactory to the static
 * newFragment(). The static create() builds this factory from a provider without reading it, and
 * newFragment() builds a fragment from a ViewModelFactory already in hand.
 */
package com.cyvator.waiver;

import dagger.internal.Factory;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.waiver.HealthCheckWaiverContract;

/**
 * Builds a HealthCheckWaiverFragment per createFragment or get() call. viewModelProvider is read
 * again each time rather than cached between fragments.
 */
public final class HealthCheckWaiverFragmentFactory implements Factory<HealthCheckWaiverFragment> {
  private final javax.inject.Provider<ViewModelFactory<HealthCheckWaiverContract.ViewModel>> viewModelProvider;

  /**
   * Performs the same steps as createFragment(), which does the provider read and the
   * construction.
   */
  @Override public HealthCheckWaiverFragment get() {
    return createFragment();
  }

  public HealthCheckWaiverFragmentFactory(
      javax.inject.Provider<ViewModelFactory<HealthCheckWaiverContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public HealthCheckWaiverFragment createFragment() {
    return newFragment(viewModelProvider.get());
  }

  public static HealthCheckWaiverFragmentFactory create(
      javax.inject.Provider<ViewModelFactory<HealthCheckWaiverContract.ViewModel>> viewModelProvider) {
    return new HealthCheckWaiverFragmentFactory(viewModelProvider);
  }

  public static HealthCheckWaiverFragment newFragment(
      ViewModelFactory<HealthCheckWaiverContract.ViewModel> viewModelFactory) {
    return new HealthCheckWaiverFragment(viewModelFactory);
  }
}
