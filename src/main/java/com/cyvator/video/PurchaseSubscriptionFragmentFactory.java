/*
 * Turns a provider of PurchaseSubscriptionContract view-model factories into
 * PurchaseSubscriptionFragment objects for Dagger: get() delegates to createFragment(), which
 * fetches a ViewModelFactory and hands it to the static newFragment(). The static create() wraps a
 * provider in a new factory, and newFragment() skips the provider when the caller already has a
 * ViewModelFactory.
 */
package com.cyvator.video;

import dagger.internal.Factory;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.video.PurchaseSubscriptionContract;

/**
 * Produces PurchaseSubscriptionFragment instances. Every createFragment or get() call reads
 * viewModelProvider again, so no ViewModelFactory is held between fragments.
 */
public final class PurchaseSubscriptionFragmentFactory implements Factory<PurchaseSubscriptionFragment> {
  /**
   * Final and set only by the constructor, which stores the provider as given without checking it
   * for null.
   */
  private final javax.inject.Provider<ViewModelFactory<PurchaseSubscriptionContract.ViewModel>> viewModelProvider;

  @Override
  public PurchaseSubscriptionFragment get() {
    return createFragment();
  }

  public PurchaseSubscriptionFragmentFactory(
      javax.inject.Provider<ViewModelFactory<PurchaseSubscriptionContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public PurchaseSubscriptionFragment createFragment() {
    return newFragment(viewModelProvider.get());
  }

  public static PurchaseSubscriptionFragmentFactory create(
      javax.inject.Provider<ViewModelFactory<PurchaseSubscriptionContract.ViewModel>> viewModelProvider) {
    return new PurchaseSubscriptionFragmentFactory(viewModelProvider);
  }

  public static PurchaseSubscriptionFragment newFragment(
      ViewModelFactory<PurchaseSubscriptionContract.ViewModel> viewModelFactory) {
    return new PurchaseSubscriptionFragment(viewModelFactory);
  }
}
