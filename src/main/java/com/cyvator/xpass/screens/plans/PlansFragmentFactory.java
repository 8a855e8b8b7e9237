package com.cyvator.xpass.screens.plans;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

/**
 * Same shape as the onboarding factory, but builds XpassPlansFragment.
 */
public final class PlansFragmentFactory implements e_2 {
  private final a_2<ViewModelFactory<XpassPlansViewModel>> viewModelProvider;

  public PlansFragmentFactory(a_2<ViewModelFactory<XpassPlansViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public Object d() {
    return provide();
  }

  /**
   * Reads viewModelProvider.d() per call and returns a new fragment each time.
   */
  public XpassPlansFragment provide() {
    return newFragment(viewModelProvider.d());
  }

  public static PlansFragmentFactory create(a_2<ViewModelFactory<XpassPlansViewModel>> viewModelProvider) {
    return new PlansFragmentFactory(viewModelProvider);
  }

  public static XpassPlansFragment newFragment(ViewModelFactory<XpassPlansViewModel> viewModelFactory) {
    return new XpassPlansFragment(viewModelFactory);
  }
}
