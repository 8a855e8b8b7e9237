/*
 * Builds a StudioFilterFragment from a view model factory obtained through a Provider, with no
 * further members set after construction. Calls flow from get through createFragment to
 * newInstance, and create constructs the factory from a provider.
 */
package com.cyvator.booking;

import dagger.internal.Factory;

import com.cyvator.core.booking.StudioFilterContract;
import com.cyvator.core.di.ViewModelFactory;

import javax.inject.Provider;

public final class StudioFilterFragmentFactory implements Factory<StudioFilterFragment> {
  private final Provider<ViewModelFactory<StudioFilterContract.ViewModel>> viewModelProvider;

  public StudioFilterFragmentFactory(Provider<ViewModelFactory<StudioFilterContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public StudioFilterFragment get() {
    return createFragment();
  }

  /**
   * Each invocation resolves the provider once and returns a new fragment, because newInstance
   * always calls the constructor.
   */
  public StudioFilterFragment createFragment() {
    return newInstance(viewModelProvider.get());
  }

  public static StudioFilterFragmentFactory create(Provider<ViewModelFactory<StudioFilterContract.ViewModel>> viewModelProvider) {
    return new StudioFilterFragmentFactory(viewModelProvider);
  }

  public static StudioFilterFragment newInstance(ViewModelFactory<StudioFilterContract.ViewModel> viewModelFactory) {
    return new StudioFilterFragment(viewModelFactory);
  }
}
