/*
 * Makes ScheduleFragment instances: every get() or createFragment() call fetches a view-model
 * factory from the held provider and passes it to the fragment constructor through newFragment().
 */
package com.cyvator.schedule;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.schedule.ScheduleContract;

import javax.inject.Provider;

/**
 * Builds ScheduleFragment; get() delegates to createFragment().
 */
public final class ScheduleFragmentFactory implements Factory<ScheduleFragment> {
  /**
   * Stored once and queried once per fragment built.
   */
  private final Provider<ViewModelFactory<ScheduleContract.ViewModel>> viewModelProvider;

  public ScheduleFragmentFactory(
      Provider<ViewModelFactory<ScheduleContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override public ScheduleFragment get() {
    return createFragment();
  }

  /**
   * Nothing is cached, so two calls give two distinct fragments.
   */
  public ScheduleFragment createFragment() {
    return newFragment(viewModelProvider.get());
  }

  public static ScheduleFragmentFactory create(
      Provider<ViewModelFactory<ScheduleContract.ViewModel>> viewModelProvider) {
    return new ScheduleFragmentFactory(viewModelProvider);
  }

  /**
   * Needs no provider, since the factory is passed in directly.
   */
  public static ScheduleFragment newFragment(
      ViewModelFactory<ScheduleContract.ViewModel> viewModelFactory) {
    return new ScheduleFragment(viewModelFactory);
  }
}
