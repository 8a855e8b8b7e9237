/*
 * Supplies UpdateBillingDetailsFragment instances by resolving a Provider of its view model
 * factory and passing that to the fragment's constructor. Dagger reaches it through get, which
 * routes through createFragment to newInstance, and create builds the factory from a provider.
 */
package com.cyvator.billing.update;

import dagger.internal.Factory;

import com.cyvator.core.billing.update.UpdateBillingDetailsContract;
import com.cyvator.core.di.ViewModelFactory;

import javax.inject.Provider;

public final class UpdateBillingDetailsFragmentFactory implements Factory<UpdateBillingDetailsFragment> {
  private final Provider<ViewModelFactory<UpdateBillingDetailsContract.ViewModel>> viewModelProvider;

  public UpdateBillingDetailsFragmentFactory(Provider<ViewModelFactory<UpdateBillingDetailsContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public UpdateBillingDetailsFragment get() {
    return createFragment();
  }

  public UpdateBillingDetailsFragment createFragment() {
    return newInstance(viewModelProvider.get());
  }

  public static UpdateBillingDetailsFragmentFactory create(Provider<ViewModelFactory<UpdateBillingDetailsContract.ViewModel>> viewModelProvider) {
    return new UpdateBillingDetailsFragmentFactory(viewModelProvider);
  }

  /**
   * newInstance never touches the provider, so a caller that already holds a view model factory
   * can build the fragment without this factory.
   */
  public static UpdateBillingDetailsFragment newInstance(ViewModelFactory<UpdateBillingDetailsContract.ViewModel> viewModelFactory) {
    return new UpdateBillingDetailsFragment(viewModelFactory);
  }
}
