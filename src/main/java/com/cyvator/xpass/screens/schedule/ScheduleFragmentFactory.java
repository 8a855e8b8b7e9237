package com.cyvator.xpass.screens.schedule;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

/**
 * Builds XpassScheduleFragment from a stored view-model factory source.
 */
public final class ScheduleFragmentFactory implements e_2 {
  private final a_2<ViewModelFactory<XpassScheduleViewModel>> viewModelProvider;

  public ScheduleFragmentFactory(a_2<ViewModelFactory<XpassScheduleViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public Object d() {
    return provide();
  }

  /**
   * Each call reads viewModelProvider.d() and returns a new fragment.
   */
  public XpassScheduleFragment provide() {
    return newFragment(viewModelProvider.d());
  }

  public static ScheduleFragmentFactory create(a_2<ViewModelFactory<XpassScheduleViewModel>> viewModelProvider) {
    return new ScheduleFragmentFactory(viewModelProvider);
  }

  public static XpassScheduleFragment newFragment(ViewModelFactory<XpassScheduleViewModel> viewModelFactory) {
    return new XpassScheduleFragment(viewModelFactory);
  }
}
