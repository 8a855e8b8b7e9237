package com.cyvator.xpass.screens.pointsalert;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

/**
 * Although the package is pointsalert, this factory builds XpassPlansAlertFragment, which is
 * backed by XpassPlansAlertViewModel.
 */
public final class PointsAlertFragmentFactory implements e_2 {
  private final a_2<ViewModelFactory<XpassPlansAlertViewModel>> viewModelProvider;

  public PointsAlertFragmentFactory(a_2<ViewModelFactory<XpassPlansAlertViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public Object d() {
    return provide();
  }

  /**
   * Builds a new fragment per call, reading viewModelProvider.d() each time.
   */
  public XpassPlansAlertFragment provide() {
    return newFragment(viewModelProvider.d());
  }

  public static PointsAlertFragmentFactory create(a_2<ViewModelFactory<XpassPlansAlertViewModel>> viewModelProvider) {
    return new PointsAlertFragmentFactory(viewModelProvider);
  }

  public static XpassPlansAlertFragment newFragment(ViewModelFactory<XpassPlansAlertViewModel> viewModelFactory) {
    return new XpassPlansAlertFragment(viewModelFactory);
  }
}
