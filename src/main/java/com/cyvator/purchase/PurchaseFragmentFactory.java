/*
 * Creates PurchaseFragment in two steps: the view-model factory goes through the constructor,
 * while AppPreferences is assigned afterwards by PurchaseFragmentInjector. Both providers are
 * queried on every createFragment() call, the view-model provider first.
 */
package com.cyvator.purchase;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.purchase.PurchaseContract;
import com.cyvator.logic.preferences.AppPreferences;

import javax.inject.Provider;

public final class PurchaseFragmentFactory implements Factory<PurchaseFragment> {
  private final Provider<ViewModelFactory<PurchaseContract.ViewModel>> viewModelProvider;

  private final Provider<AppPreferences> logicProvider;

  public PurchaseFragmentFactory(
      Provider<ViewModelFactory<PurchaseContract.ViewModel>> viewModelProvider,
      Provider<AppPreferences> logicProvider) {
    this.viewModelProvider = viewModelProvider;
    this.logicProvider = logicProvider;
  }

  @Override public PurchaseFragment get() {
    return createFragment();
  }

  public PurchaseFragment createFragment() {
    // At this point this factory has not yet set the fragment's preferenceStore, so the
    // constructor cannot rely on it.
    PurchaseFragment instance = newFragment(viewModelProvider.get());
    // If logicProvider.get() throws, the fragment built above is dropped and never returned.
    PurchaseFragmentInjector.injectLogic(instance, logicProvider.get());
    return instance;
  }

  public static PurchaseFragmentFactory create(
      Provider<ViewModelFactory<PurchaseContract.ViewModel>> viewModelProvider,
      Provider<AppPreferences> logicProvider) {
    return new PurchaseFragmentFactory(viewModelProvider, logicProvider);
  }

  /**
   * A fragment from this method alone gets no preferenceStore from this class.
   */
  public static PurchaseFragment newFragment(
      ViewModelFactory<PurchaseContract.ViewModel> viewModelFactory) {
    return new PurchaseFragment(viewModelFactory);
  }
}
