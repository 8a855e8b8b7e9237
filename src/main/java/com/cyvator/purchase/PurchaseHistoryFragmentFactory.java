/*
 * Yields PurchaseHistoryFragment objects whose only dependency, the view-model factory, is taken
 * from viewModelProvider at the moment each fragment is made and handed to its constructor.
 */
package com.cyvator.purchase;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.purchase.PurchaseHistoryContract;

import javax.inject.Provider;

/**
 * Builds PurchaseHistoryFragment; get() satisfies Factory and returns exactly what createFragment()
 * returns.
 */
public final class PurchaseHistoryFragmentFactory implements Factory<PurchaseHistoryFragment> {
  /**
   * Final and set once in the constructor, it is the only state this factory holds.
   */
  private final Provider<ViewModelFactory<PurchaseHistoryContract.ViewModel>> viewModelProvider;

  public PurchaseHistoryFragmentFactory(
      Provider<ViewModelFactory<PurchaseHistoryContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override public PurchaseHistoryFragment get() {
    return createFragment();
  }

  public PurchaseHistoryFragment createFragment() {
    return newFragment(viewModelProvider.get());
  }

  public static PurchaseHistoryFragmentFactory create(
      Provider<ViewModelFactory<PurchaseHistoryContract.ViewModel>> viewModelProvider) {
    return new PurchaseHistoryFragmentFactory(viewModelProvider);
  }

  /**
   * Direct construction path that skips the provider, for callers that already own a factory.
   */
  public static PurchaseHistoryFragment newFragment(
      ViewModelFactory<PurchaseHistoryContract.ViewModel> viewModelFactory) {
    return new PurchaseHistoryFragment(viewModelFactory);
  }
}
