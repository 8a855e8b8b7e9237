/*
 * Builds PackagesFragment from two providers, one for the view-model factory and one for
 * AppPreferences. Both values go through the fragment's constructor, so the fragment has them from
 * the moment it exists. get() and createFragment() resolve both providers on every call.
 */
package com.cyvator.purchase;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.purchase.PackagesContract;
import com.cyvator.logic.preferences.AppPreferences;

import javax.inject.Provider;

public final class PackagesFragmentFactory implements Factory<PackagesFragment> {
  private final Provider<ViewModelFactory<PackagesContract.ViewModel>> viewModelProvider;

  private final Provider<AppPreferences> logicProvider;

  public PackagesFragmentFactory(
      Provider<ViewModelFactory<PackagesContract.ViewModel>> viewModelProvider,
      Provider<AppPreferences> logicProvider) {
    this.viewModelProvider = viewModelProvider;
    this.logicProvider = logicProvider;
  }

  @Override public PackagesFragment get() {
    return createFragment();
  }

  /**
   * Java evaluates arguments left to right, so viewModelProvider is queried before logicProvider,
   * and if the first get() throws, the second provider is never asked.
   */
  public PackagesFragment createFragment() {
    return newFragment(viewModelProvider.get(), logicProvider.get());
  }

  public static PackagesFragmentFactory create(
      Provider<ViewModelFactory<PackagesContract.ViewModel>> viewModelProvider,
      Provider<AppPreferences> logicProvider) {
    return new PackagesFragmentFactory(viewModelProvider, logicProvider);
  }

  public static PackagesFragment newFragment(
      ViewModelFactory<PackagesContract.ViewModel> viewModelFactory, AppPreferences logic) {
    return new PackagesFragment(viewModelFactory, logic);
  }
}
