/*
 * Builds a BillingDetailFragment for Dagger by pulling a view model factory from the stored
 * provider and passing it to the fragment's constructor. get, createFragment and newInstance form
 * one chain, and create is the static way to obtain the factory itself.
 */
package com.cyvator.billing.detail;

import dagger.internal.Factory;

import com.cyvator.core.billing.detail.BillingDetailContract;
import com.cyvator.core.di.ViewModelFactory;

import javax.inject.Provider;

public final class BillingDetailFragmentFactory implements Factory<BillingDetailFragment> {
  /**
   * This is read only inside createFragment, so a null provider is accepted by the constructor and
   * throws there instead.
   */
  private final Provider<ViewModelFactory<BillingDetailContract.ViewModel>> viewModelProvider;

  public BillingDetailFragmentFactory(Provider<ViewModelFactory<BillingDetailContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public BillingDetailFragment get() {
    return createFragment();
  }

  public BillingDetailFragment createFragment() {
    return newInstance(viewModelProvider.get());
  }

  public static BillingDetailFragmentFactory create(Provider<ViewModelFactory<BillingDetailContract.ViewModel>> viewModelProvider) {
    return new BillingDetailFragmentFactory(viewModelProvider);
  }

  public static BillingDetailFragment newInstance(ViewModelFactory<BillingDetailContract.ViewModel> viewModelFactory) {
    return new BillingDetailFragment(viewModelFactory);
  }
}
