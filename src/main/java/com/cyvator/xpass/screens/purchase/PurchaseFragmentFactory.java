/*
 * Supplies XpassPurchaseFragment: get() defers to provide(), which resolves a ViewModelFactory for
 * XpassPurchaseViewModel from the stored provider and passes it to the static newFragment.
 */
package com.cyvator.xpass.screens.purchase;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

public final class PurchaseFragmentFactory implements Factory<XpassPurchaseFragment> {
  /**
   * Kept unresolved so that each fragment creation fetches a ViewModelFactory at that moment.
   */
  private final Provider<ViewModelFactory<XpassPurchaseViewModel>> viewModelProvider;

  public PurchaseFragmentFactory(Provider<ViewModelFactory<XpassPurchaseViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public XpassPurchaseFragment get() {
    return provide();
  }

  /**
   * Builds a new fragment on each call, with viewModelProvider.get() read each time.
   */
  public XpassPurchaseFragment provide() {
    return newFragment(viewModelProvider.get());
  }

  public static PurchaseFragmentFactory create(Provider<ViewModelFactory<XpassPurchaseViewModel>> viewModelProvider) {
    return new PurchaseFragmentFactory(viewModelProvider);
  }

  /**
   * Static, so a fragment can be built directly from an existing ViewModelFactory without the
   * provider.
   */
  public static XpassPurchaseFragment newFragment(ViewModelFactory<XpassPurchaseViewModel> viewModelFactory) {
    return new XpassPurchaseFragment(viewModelFactory);
  }
}
