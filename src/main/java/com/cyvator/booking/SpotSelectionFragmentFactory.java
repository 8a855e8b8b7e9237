/*
 * Creates a SpotSelectionFragment by fetching a view model factory from a Provider and handing it
 * to the fragment's constructor. get defers to createFragment, which defers to the static
 * newInstance, and create is the static way to build the factory.
 */
package com.cyvator.booking;

import dagger.internal.Factory;

import com.cyvator.core.booking.SpotSelectionContract;
import com.cyvator.core.di.ViewModelFactory;

import javax.inject.Provider;

public final class SpotSelectionFragmentFactory implements Factory<SpotSelectionFragment> {
  private final Provider<ViewModelFactory<SpotSelectionContract.ViewModel>> viewModelProvider;

  public SpotSelectionFragmentFactory(Provider<ViewModelFactory<SpotSelectionContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public SpotSelectionFragment get() {
    return createFragment();
  }

  /**
   * The provider is resolved at call time rather than in the constructor, so the factory can exist
   * before the view model factory does.
   */
  public SpotSelectionFragment createFragment() {
    return newInstance(viewModelProvider.get());
  }

  public static SpotSelectionFragmentFactory create(Provider<ViewModelFactory<SpotSelectionContract.ViewModel>> viewModelProvider) {
    return new SpotSelectionFragmentFactory(viewModelProvider);
  }

  public static SpotSelectionFragment newInstance(ViewModelFactory<SpotSelectionContract.ViewModel> viewModelFactory) {
    return new SpotSelectionFragment(viewModelFactory);
  }
}
