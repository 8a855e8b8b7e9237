package com.cyvator.purchase;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.purchase.MyPurchasesContract;

import javax.inject.Provider;

/**
 * Builds MyPurchasesFragment; d() satisfies e_2 by delegating to createFragment().
 */
public final class MyPurchasesFragmentFactory implements e_2 {
  private final a_2<ViewModelFactory<MyPurchasesContract.ViewModel>> viewModelProvider;

  public MyPurchasesFragmentFactory(
      a_2<ViewModelFactory<MyPurchasesContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override public Object d() {
    return createFragment();
  }

  /**
   * viewModelProvider is read again on every call; nothing is cached between fragments.
   */
  public MyPurchasesFragment createFragment() {
    return newFragment(viewModelProvider.d());
  }

  public static MyPurchasesFragmentFactory create(
      a_2<ViewModelFactory<MyPurchasesContract.ViewModel>> viewModelProvider) {
    return new MyPurchasesFragmentFactory(viewModelProvider);
  }

  public static MyPurchasesFragment newFragment(
      ViewModelFactory<MyPurchasesContract.ViewModel> viewModelFactory) {
    return new MyPurchasesFragment(viewModelFactory);
  }
}
