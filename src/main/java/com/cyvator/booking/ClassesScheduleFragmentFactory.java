package com.cyvator.booking;

import dagger.internal.Factory;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyvator.core.ActivityLogicInjector;
import com.cyvator.core.ActivityPresenterInjector;
import com.cyvator.core.booking.ClassesScheduleContract;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.logic.ResultBus;

import javax.inject.Provider;

/**
 * Builds ClassesScheduleFragment in three steps: construct it with the view model factory, set the
 * permissions helper, then set the result bus.
 */
public final class ClassesScheduleFragmentFactory implements Factory<ClassesScheduleFragment> {
  private final Provider<ViewModelFactory<ClassesScheduleContract.ViewModel>> viewModelProvider;

  private final Provider<RxPermissions> eventTrackerProvider;

  private final Provider<ResultBus> navigatorProvider;

  public ClassesScheduleFragmentFactory(Provider<ViewModelFactory<ClassesScheduleContract.ViewModel>> viewModelProvider, Provider<RxPermissions> eventTrackerProvider, Provider<ResultBus> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ClassesScheduleFragment get() {
    return createFragment();
  }

  public ClassesScheduleFragment createFragment() {
    // Both members are assigned only after construction, so neither the permissions helper nor the
    // result bus is available inside the fragment's constructor.
    final ClassesScheduleFragment fragment = newInstance(viewModelProvider.get());
    ActivityPresenterInjector.inject(fragment, eventTrackerProvider.get());
    // navigatorProvider supplies the ResultBus. Each provider is queried once per fragment
    // created.
    ActivityLogicInjector.inject(fragment, navigatorProvider.get());
    return fragment;
  }

  public static ClassesScheduleFragmentFactory create(Provider<ViewModelFactory<ClassesScheduleContract.ViewModel>> viewModelProvider, Provider<RxPermissions> eventTrackerProvider, Provider<ResultBus> navigatorProvider) {
    return new ClassesScheduleFragmentFactory(viewModelProvider, eventTrackerProvider, navigatorProvider);
  }

  public static ClassesScheduleFragment newInstance(ViewModelFactory<ClassesScheduleContract.ViewModel> viewModelFactory) {
    return new ClassesScheduleFragment(viewModelFactory);
  }
}
