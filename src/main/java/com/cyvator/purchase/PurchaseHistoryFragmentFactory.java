package com.cyvator.purchase;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.purchase.PurchaseHistoryContract;

import javax.inject.Provider;

/**
 * Builds PurchaseHistoryFragment; d() satisfies e_2 and returns exactly what createFragment()
 * returns.
 */
public final class PurchaseHistoryFragmentFactory implements e_2 {
  private final a_2<ViewModelFactory<PurchaseHistoryContract.ViewModel>> viewModelProvider;

  public PurchaseHistoryFragmentFactory(
      a_2<ViewModelFactory<PurchaseHistoryContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override public Object d() {
    return createFragment();
  }

  /**
   * Reads viewModelProvider on every call rather than holding one value, so separate fragments may
   * differ.
   */
  public PurchaseHistoryFragment createFragment() {
    return newFragment(viewModelProvider.d());
  }

  public static PurchaseHistoryFragmentFactory create(
      a_2<ViewModelFactory<PurchaseHistoryContract.ViewModel>> viewModelProvider) {
    return new PurchaseHistoryFragmentFactory(viewModelProvider);
  }

  public static PurchaseHistoryFragment newFragment(
      ViewModelFactory<PurchaseHistoryContract.ViewModel> viewModelFactory) {
    return new PurchaseHistoryFragment(viewModelFactory);
  }
}
