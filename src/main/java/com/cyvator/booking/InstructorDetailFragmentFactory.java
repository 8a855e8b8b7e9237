package com.cyvator.booking;

import dagger.internal.Factory;

import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.ActivityLogicInjector;
import com.cyvator.core.ActivityPresenterInjector;
import com.cyvator.core.booking.InstructorDetailContract;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.logic.ResultBus;

import javax.inject.Provider;

/**
 * Builds InstructorDetailFragment in three steps: construct it with the view model factory, set
 * the event tracker, then set the result bus.
 */
public final class InstructorDetailFragmentFactory implements Factory<InstructorDetailFragment> {
  private final Provider<ViewModelFactory<InstructorDetailContract.ViewModel>> viewModelProvider;

  private final Provider<AnalyticsTracker> eventTrackerProvider;

  private final Provider<ResultBus> navigatorProvider;

  public InstructorDetailFragmentFactory(Provider<ViewModelFactory<InstructorDetailContract.ViewModel>> viewModelProvider, Provider<AnalyticsTracker> eventTrackerProvider, Provider<ResultBus> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public InstructorDetailFragment get() {
    return createFragment();
  }

  public InstructorDetailFragment createFragment() {
    // The two member assignments follow construction, so code in the fragment's constructor cannot
    // rely on the tracker or the result bus.
    final InstructorDetailFragment fragment = newInstance(viewModelProvider.get());
    ActivityPresenterInjector.injectEventTracker(fragment, eventTrackerProvider.get());
    // navigatorProvider supplies the ResultBus. A new fragment, and a fresh provider lookup for
    // each dependency, happens on every get().
    ActivityLogicInjector.injectResultBus(fragment, navigatorProvider.get());
    return fragment;
  }

  public static InstructorDetailFragmentFactory create(Provider<ViewModelFactory<InstructorDetailContract.ViewModel>> viewModelProvider, Provider<AnalyticsTracker> eventTrackerProvider, Provider<ResultBus> navigatorProvider) {
    return new InstructorDetailFragmentFactory(viewModelProvider, eventTrackerProvider, navigatorProvider);
  }

  public static InstructorDetailFragment newInstance(ViewModelFactory<InstructorDetailContract.ViewModel> viewModelFactory) {
    return new InstructorDetailFragment(viewModelFactory);
  }
}
