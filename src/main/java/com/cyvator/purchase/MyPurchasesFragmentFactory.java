/*
 * Supplies MyPurchasesFragment instances by resolving the view-model factory from its provider
 * when each fragment is built rather than at construction. The factory object itself holds only
 * the provider.
 */
package com.cyvator.purchase;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.purchase.MyPurchasesContract;

import javax.inject.Provider;

/**
 * Builds MyPurchasesFragment; get() satisfies Factory by delegating to createFragment().
 */
public final class MyPurchasesFragmentFactory implements Factory<MyPurchasesFragment> {
  private final Provider<ViewModelFactory<MyPurchasesContract.ViewModel>> viewModelProvider;

  public MyPurchasesFragmentFactory(
      Provider<ViewModelFactory<MyPurchasesContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override public MyPurchasesFragment get() {
    return createFragment();
  }

  /**
   * Every call yields a new fragment and a new provider lookup, and nothing is cached between
   * calls.
   */
  public MyPurchasesFragment createFragment() {
    return newFragment(viewModelProvider.get());
  }

  public static MyPurchasesFragmentFactory create(
      Provider<ViewModelFactory<MyPurchasesContract.ViewModel>> viewModelProvider) {
    return new MyPurchasesFragmentFactory(viewModelProvider);
  }

  /**
   * Usable without any provider when a view-model factory is already at hand.
   */
  public static MyPurchasesFragment newFragment(
      ViewModelFactory<MyPurchasesContract.ViewModel> viewModelFactory) {
    return new MyPurchasesFragment(viewModelFactory);
  }
}
