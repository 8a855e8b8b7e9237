/*
 * Converts a provider of the purchase-terms view-model factory into PurchaseTermsFragment
 * instances. The provider is resolved inside createFragment() and construction goes through the
 * static newFragment().
 */
package com.cyvator.purchase;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.purchase.PurchaseTermsContract;

import javax.inject.Provider;

/**
 * Builds PurchaseTermsFragment; get() satisfies Factory by delegating to the typed createFragment().
 */
public final class PurchaseTermsFragmentFactory implements Factory<PurchaseTermsFragment> {
  private final Provider<ViewModelFactory<PurchaseTermsContract.ViewModel>> viewModelProvider;

  /**
   * Does no work beyond storing the provider, so building this factory never triggers a provider
   * lookup.
   */
  public PurchaseTermsFragmentFactory(
      Provider<ViewModelFactory<PurchaseTermsContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override public PurchaseTermsFragment get() {
    return createFragment();
  }

  public PurchaseTermsFragment createFragment() {
    return newFragment(viewModelProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same provider.
   */
  public static PurchaseTermsFragmentFactory create(
      Provider<ViewModelFactory<PurchaseTermsContract.ViewModel>> viewModelProvider) {
    return new PurchaseTermsFragmentFactory(viewModelProvider);
  }

  public static PurchaseTermsFragment newFragment(
      ViewModelFactory<PurchaseTermsContract.ViewModel> viewModelFactory) {
    return new PurchaseTermsFragment(viewModelFactory);
  }
}
