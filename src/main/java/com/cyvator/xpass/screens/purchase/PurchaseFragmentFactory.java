package com.cyvator.xpass.screens.purchase;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

/**
 * Builds XpassPurchaseFragment. The stored source is untouched until provide() is called.
 */
public final class PurchaseFragmentFactory implements e_2 {
  private final a_2<ViewModelFactory<XpassPurchaseViewModel>> viewModelProvider;

  public PurchaseFragmentFactory(a_2<ViewModelFactory<XpassPurchaseViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public Object d() {
    return provide();
  }

  /**
   * Builds a new fragment on each call, with viewModelProvider.d() read each time.
   */
  public XpassPurchaseFragment provide() {
    return newFragment(viewModelProvider.d());
  }

  public static PurchaseFragmentFactory create(a_2<ViewModelFactory<XpassPurchaseViewModel>> viewModelProvider) {
    return new PurchaseFragmentFactory(viewModelProvider);
  }

  public static XpassPurchaseFragment newFragment(ViewModelFactory<XpassPurchaseViewModel> viewModelFactory) {
    return new XpassPurchaseFragment(viewModelFactory);
  }
}
