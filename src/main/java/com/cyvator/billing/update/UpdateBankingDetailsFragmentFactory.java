/*
 * Builds an UpdateBankingDetailsFragment whose only dependency is a view model factory taken from
 * a Provider. get delegates to createFragment, which resolves the provider and hands the result to
 * the static newInstance, while create wraps a provider in a new factory.
 */
package com.cyvator.billing.update;

import dagger.internal.Factory;

import com.cyvator.core.billing.update.UpdateBankingDetailsContract;
import com.cyvator.core.di.ViewModelFactory;

import javax.inject.Provider;

public final class UpdateBankingDetailsFragmentFactory implements Factory<UpdateBankingDetailsFragment> {
  private final Provider<ViewModelFactory<UpdateBankingDetailsContract.ViewModel>> viewModelProvider;

  public UpdateBankingDetailsFragmentFactory(Provider<ViewModelFactory<UpdateBankingDetailsContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public UpdateBankingDetailsFragment get() {
    return createFragment();
  }

  /**
   * The provider is queried on every call, so this factory holds no fragment or view model factory
   * between calls, and each call constructs a new fragment.
   */
  public UpdateBankingDetailsFragment createFragment() {
    return newInstance(viewModelProvider.get());
  }

  public static UpdateBankingDetailsFragmentFactory create(Provider<ViewModelFactory<UpdateBankingDetailsContract.ViewModel>> viewModelProvider) {
    return new UpdateBankingDetailsFragmentFactory(viewModelProvider);
  }

  public static UpdateBankingDetailsFragment newInstance(ViewModelFactory<UpdateBankingDetailsContract.ViewModel> viewModelFactory) {
    return new UpdateBankingDetailsFragment(viewModelFactory);
  }
}
