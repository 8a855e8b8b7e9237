package com.cyvator.purchase;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.purchase.PurchaseTermsContract;

import javax.inject.Provider;

/**
 * Builds PurchaseTermsFragment; d() satisfies e_2 by delegating to the typed createFragment().
 */
public final class PurchaseTermsFragmentFactory implements e_2 {
  private final a_2<ViewModelFactory<PurchaseTermsContract.ViewModel>> viewModelProvider;

  public PurchaseTermsFragmentFactory(
      a_2<ViewModelFactory<PurchaseTermsContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override public Object d() {
    return createFragment();
  }

  /**
   * viewModelProvider is read once per call; no instance or value is reused between calls.
   */
  public PurchaseTermsFragment createFragment() {
    return newFragment(viewModelProvider.d());
  }

  public static PurchaseTermsFragmentFactory create(
      a_2<ViewModelFactory<PurchaseTermsContract.ViewModel>> viewModelProvider) {
    return new PurchaseTermsFragmentFactory(viewModelProvider);
  }

  public static PurchaseTermsFragment newFragment(
      ViewModelFactory<PurchaseTermsContract.ViewModel> viewModelFactory) {
    return new PurchaseTermsFragment(viewModelFactory);
  }
}
