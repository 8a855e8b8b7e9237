/*
 * Supplies InstructorDetailFragment instances to Dagger. The constructor and create accept three
 * providers. createFragment resolves the view model factory provider and passes the result to the
 * static newInstance, the only place the fragment is constructed.
 */
package com.cyvator.booking;

import dagger.internal.Factory;

import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.booking.InstructorDetailContract;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.logic.ResultBus;

import javax.inject.Provider;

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
    // get adds nothing beyond createFragment, so both yield a newly constructed fragment on each
    // call.
    return createFragment();
  }

  public InstructorDetailFragment createFragment() {
    // The fragment has no members to inject: it takes only the view model factory.
    return newInstance(viewModelProvider.get());
  }

  public static InstructorDetailFragmentFactory create(Provider<ViewModelFactory<InstructorDetailContract.ViewModel>> viewModelProvider, Provider<AnalyticsTracker> eventTrackerProvider, Provider<ResultBus> navigatorProvider) {
    return new InstructorDetailFragmentFactory(viewModelProvider, eventTrackerProvider, navigatorProvider);
  }

  /**
   * newInstance needs only the view model factory, so any caller holding one can build the
   * fragment without this factory or its providers.
   */
  public static InstructorDetailFragment newInstance(ViewModelFactory<InstructorDetailContract.ViewModel> viewModelFactory) {
    return new InstructorDetailFragment(viewModelFactory);
  }
}
