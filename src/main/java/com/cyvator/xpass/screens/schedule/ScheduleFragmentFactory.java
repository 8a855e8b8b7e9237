/*
 * Supplies XpassScheduleFragment: get() defers to provide(), which pulls a ViewModelFactory for
 * XpassScheduleViewModel from the injected provider and passes it to the static newFragment.
 */
package com.cyvator.xpass.screens.schedule;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

public final class ScheduleFragmentFactory implements Factory<XpassScheduleFragment> {
  /**
   * Resolved inside provide() rather than at construction, so the ViewModelFactory lookup happens
   * once per fragment.
   */
  private final Provider<ViewModelFactory<XpassScheduleViewModel>> viewModelProvider;

  public ScheduleFragmentFactory(Provider<ViewModelFactory<XpassScheduleViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public XpassScheduleFragment get() {
    return provide();
  }

  /**
   * Each call reads viewModelProvider.get() and returns a new fragment.
   */
  public XpassScheduleFragment provide() {
    return newFragment(viewModelProvider.get());
  }

  public static ScheduleFragmentFactory create(Provider<ViewModelFactory<XpassScheduleViewModel>> viewModelProvider) {
    return new ScheduleFragmentFactory(viewModelProvider);
  }

  /**
   * Lets code that holds a ViewModelFactory build the fragment without going through a provider.
   */
  public static XpassScheduleFragment newFragment(ViewModelFactory<XpassScheduleViewModel> viewModelFactory) {
    return new XpassScheduleFragment(viewModelFactory);
  }
}
