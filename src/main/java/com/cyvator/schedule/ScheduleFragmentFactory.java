package com.cyvator.schedule;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.schedule.ScheduleContract;

import javax.inject.Provider;

/**
 * Builds ScheduleFragment; d() is the untyped e_2 entry point and delegates to createFragment().
 */
public final class ScheduleFragmentFactory implements e_2 {
  private final a_2<ViewModelFactory<ScheduleContract.ViewModel>> viewModelProvider;

  public ScheduleFragmentFactory(
      a_2<ViewModelFactory<ScheduleContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override public Object d() {
    return createFragment();
  }

  /**
   * viewModelProvider is read again each time; nothing is cached here.
   */
  public ScheduleFragment createFragment() {
    return newFragment(viewModelProvider.d());
  }

  public static ScheduleFragmentFactory create(
      a_2<ViewModelFactory<ScheduleContract.ViewModel>> viewModelProvider) {
    return new ScheduleFragmentFactory(viewModelProvider);
  }

  public static ScheduleFragment newFragment(
      ViewModelFactory<ScheduleContract.ViewModel> viewModelFactory) {
    return new ScheduleFragment(viewModelFactory);
  }
}
