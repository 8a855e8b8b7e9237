/*
 * Produces a ClassesScheduleFilterFragment whose constructor takes a view model factory read from
 * a Provider. The factory sets no members, so construction is the whole job. get, createFragment
 * and newInstance run in that order, and create wraps a provider in a new factory.
 */
package com.cyvator.booking;

import dagger.internal.Factory;

import com.cyvator.core.booking.ClassesScheduleFilterContract;
import com.cyvator.core.di.ViewModelFactory;

import javax.inject.Provider;

public final class ClassesScheduleFilterFragmentFactory implements Factory<ClassesScheduleFilterFragment> {
  private final Provider<ViewModelFactory<ClassesScheduleFilterContract.ViewModel>> viewModelProvider;

  public ClassesScheduleFilterFragmentFactory(Provider<ViewModelFactory<ClassesScheduleFilterContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ClassesScheduleFilterFragment get() {
    return createFragment();
  }

  /**
   * Each call asks the provider again and builds a new fragment. Nothing is cached here, so any
   * sharing of the view model factory depends on the provider.
   */
  public ClassesScheduleFilterFragment createFragment() {
    return newInstance(viewModelProvider.get());
  }

  public static ClassesScheduleFilterFragmentFactory create(Provider<ViewModelFactory<ClassesScheduleFilterContract.ViewModel>> viewModelProvider) {
    return new ClassesScheduleFilterFragmentFactory(viewModelProvider);
  }

  public static ClassesScheduleFilterFragment newInstance(ViewModelFactory<ClassesScheduleFilterContract.ViewModel> viewModelFactory) {
    return new ClassesScheduleFilterFragment(viewModelFactory);
  }
}
