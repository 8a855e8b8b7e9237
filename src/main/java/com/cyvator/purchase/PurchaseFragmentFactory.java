package com.cyvator.purchase;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.purchase.PurchaseContract;
import com.cyvator.logic.preferences.AppPreferences;

import javax.inject.Provider;

/**
 * Builds PurchaseFragment in two steps: construct with the view-model factory, then set the
 * preferences field.
 */
public final class PurchaseFragmentFactory implements e_2 {
  private final a_2<ViewModelFactory<PurchaseContract.ViewModel>> viewModelProvider;

  private final a_2<AppPreferences> logicProvider;

  public PurchaseFragmentFactory(
      a_2<ViewModelFactory<PurchaseContract.ViewModel>> viewModelProvider,
      a_2<AppPreferences> logicProvider) {
    this.viewModelProvider = viewModelProvider;
    this.logicProvider = logicProvider;
  }

  @Override public Object d() {
    return createFragment();
  }

  public PurchaseFragment createFragment() {
    // The constructor runs before injectLogic, so preferenceStore is not set by this factory while
    // the constructor executes.
    PurchaseFragment instance = newFragment(viewModelProvider.d());
    // Must stay before the return; callers rely on the fragment already having its preferences.
    PurchaseFragmentInjector.injectLogic(instance, logicProvider.d());
    return instance;
  }

  public static PurchaseFragmentFactory create(
      a_2<ViewModelFactory<PurchaseContract.ViewModel>> viewModelProvider,
      a_2<AppPreferences> logicProvider) {
    return new PurchaseFragmentFactory(viewModelProvider, logicProvider);
  }

  public static PurchaseFragment newFragment(
      ViewModelFactory<PurchaseContract.ViewModel> viewModelFactory) {
    return new PurchaseFragment(viewModelFactory);
  }
}
