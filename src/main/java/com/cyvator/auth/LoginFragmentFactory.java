/*
 * Creates a new LoginFragment on each get() call, handing it the view-model factory fetched from
 * its provider at that moment.
 */
package com.cyvator.auth;

import com.cyvator.core.auth.LoginContract;
import com.cyvator.core.di.ViewModelFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginFragmentFactory implements Factory<LoginFragment> {
  private final Provider<ViewModelFactory<LoginContract.ViewModel>> viewModelProvider;

  public LoginFragmentFactory(
      Provider<ViewModelFactory<LoginContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public LoginFragment get() {
    // Reading the provider here rather than in the constructor defers resolving the view-model
    // factory until a fragment is actually requested.
    return newInstance(viewModelProvider.get());
  }

  public static LoginFragmentFactory create(
      Provider<ViewModelFactory<LoginContract.ViewModel>> viewModelProvider) {
    return new LoginFragmentFactory(viewModelProvider);
  }

  public static LoginFragment newInstance(
      ViewModelFactory<LoginContract.ViewModel> viewModel) {
    return new LoginFragment(viewModel);
  }
}
