package com.cyvator.video;

import a.a.e_2;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.video.PurchaseSubscriptionContract;

/**
 * Produces PurchaseSubscriptionFragment instances. Every createFragment or d() call reads
 * viewModelProvider again, so no ViewModelFactory is held between fragments.
 */
public final class PurchaseSubscriptionFragmentFactory implements e_2 {
  private final javax.a.a_2<ViewModelFactory<PurchaseSubscriptionContract.ViewModel>> viewModelProvider;

  @Override
  public Object d() {
    return createFragment();
  }

  public PurchaseSubscriptionFragmentFactory(
      javax.a.a_2<ViewModelFactory<PurchaseSubscriptionContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public PurchaseSubscriptionFragment createFragment() {
    return newFragment(viewModelProvider.d());
  }

  public static PurchaseSubscriptionFragmentFactory create(
      javax.a.a_2<ViewModelFactory<PurchaseSubscriptionContract.ViewModel>> viewModelProvider) {
    return new PurchaseSubscriptionFragmentFactory(viewModelProvider);
  }

  /**
   * Static construction for callers holding a ViewModelFactory already, so viewModelProvider is
   * never touched here.
   */
  public static PurchaseSubscriptionFragment newFragment(
      ViewModelFactory<PurchaseSubscriptionContract.ViewModel> viewModelFactory) {
    return new PurchaseSubscriptionFragment(viewModelFactory);
  }
}
