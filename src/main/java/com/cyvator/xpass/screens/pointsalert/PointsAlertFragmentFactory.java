/*
 * Supplies XpassPlansAlertFragment for this package: get() defers to provide(), which resolves a
 * ViewModelFactory for XpassPlansAlertViewModel and hands it to the static newFragment.
 */
package com.cyvator.xpass.screens.pointsalert;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

public final class PointsAlertFragmentFactory implements Factory<XpassPlansAlertFragment> {
  /**
   * Resolved inside provide(), not in the constructor, so building this factory never triggers the
   * ViewModelFactory lookup.
   */
  private final Provider<ViewModelFactory<XpassPlansAlertViewModel>> viewModelProvider;

  public PointsAlertFragmentFactory(Provider<ViewModelFactory<XpassPlansAlertViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public XpassPlansAlertFragment get() {
    return provide();
  }

  /**
   * Builds a new fragment per call, reading viewModelProvider.get() each time.
   */
  public XpassPlansAlertFragment provide() {
    return newFragment(viewModelProvider.get());
  }

  public static PointsAlertFragmentFactory create(Provider<ViewModelFactory<XpassPlansAlertViewModel>> viewModelProvider) {
    return new PointsAlertFragmentFactory(viewModelProvider);
  }

  /**
   * Static wrapper over the fragment constructor for callers already holding a ViewModelFactory.
   */
  public static XpassPlansAlertFragment newFragment(ViewModelFactory<XpassPlansAlertViewModel> viewModelFactory) {
    return new XpassPlansAlertFragment(viewModelFactory);
  }
}
