/*
 * Supplies XpassPlansFragment instances: get() defers to provide(), which resolves a
 * ViewModelFactory for XpassPlansViewModel and passes it to the static newFragment wrapper around
 * the fragment constructor.
 */
package com.cyvator.xpass.screens.plans;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

public final class PlansFragmentFactory implements Factory<XpassPlansFragment> {
  /**
   * Kept as a provider so the ViewModelFactory is looked up when a fragment is created rather than
   * when this factory is built.
   */
  private final Provider<ViewModelFactory<XpassPlansViewModel>> viewModelProvider;

  public PlansFragmentFactory(Provider<ViewModelFactory<XpassPlansViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public XpassPlansFragment get() {
    return provide();
  }

  /**
   * Reads viewModelProvider.get() per call and returns a new fragment each time.
   */
  public XpassPlansFragment provide() {
    return newFragment(viewModelProvider.get());
  }

  public static PlansFragmentFactory create(Provider<ViewModelFactory<XpassPlansViewModel>> viewModelProvider) {
    return new PlansFragmentFactory(viewModelProvider);
  }

  /**
   * Usable without an instance of this class when a ViewModelFactory is already at hand.
   */
  public static XpassPlansFragment newFragment(ViewModelFactory<XpassPlansViewModel> viewModelFactory) {
    return new XpassPlansFragment(viewModelFactory);
  }
}
