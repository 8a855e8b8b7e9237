/*
 * Creates a new WaiverFragment on every get() call from the view-model factory its single provider
 * returns; the factory keeps no other state.
 */
package com.cyvator.auth;

import com.cyvator.core.auth.WaiverContract;
import com.cyvator.core.di.ViewModelFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WaiverFragmentFactory implements Factory<WaiverFragment> {
  private final Provider<ViewModelFactory<WaiverContract.ViewModel>> viewModelProvider;

  public WaiverFragmentFactory(
      Provider<ViewModelFactory<WaiverContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public WaiverFragment get() {
    return newInstance(viewModelProvider.get());
  }

  public static WaiverFragmentFactory create(
      Provider<ViewModelFactory<WaiverContract.ViewModel>> viewModelProvider) {
    return new WaiverFragmentFactory(viewModelProvider);
  }

  /**
   * Static constructor wrapper shared by get(); it takes a resolved view-model factory, so callers
   * without a provider can use it too.
   */
  public static WaiverFragment newInstance(
      ViewModelFactory<WaiverContract.ViewModel> viewModel) {
    return new WaiverFragment(viewModel);
  }
}
