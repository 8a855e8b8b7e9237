/*
 * Supplies UpsellFragment objects through Dagger's Factory interface: get() and createFragment()
 * both end in the static newFragment(), which runs the fragment constructor with a
 * ViewModelFactory. The static create() builds this factory from a provider without calling it.
 */
package com.cyvator.video;

import dagger.internal.Factory;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.video.UpsellContract;

/**
 * Builds an UpsellFragment per createFragment or get() call. The provider is read each time instead
 * of storing one ViewModelFactory.
 */
public final class UpsellFragmentFactory implements Factory<UpsellFragment> {
  private final javax.inject.Provider<ViewModelFactory<UpsellContract.ViewModel>> viewModelProvider;

  @Override
  public UpsellFragment get() {
    return createFragment();
  }

  public UpsellFragmentFactory(
      javax.inject.Provider<ViewModelFactory<UpsellContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public UpsellFragment createFragment() {
    // A provider failure propagates from here before any UpsellFragment is constructed.
    return newFragment(viewModelProvider.get());
  }

  public static UpsellFragmentFactory create(
      javax.inject.Provider<ViewModelFactory<UpsellContract.ViewModel>> viewModelProvider) {
    return new UpsellFragmentFactory(viewModelProvider);
  }

  public static UpsellFragment newFragment(
      ViewModelFactory<UpsellContract.ViewModel> viewModelFactory) {
    return new UpsellFragment(viewModelFactory);
  }
}
