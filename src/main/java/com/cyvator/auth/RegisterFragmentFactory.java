/*
 * Supplies RegisterFragment instances, building a new one on each get() from the view-model
 * factory its provider returns at that call.
 */
package com.cyvator.auth;

import com.cyvator.core.auth.RegisterContract;
import com.cyvator.core.di.ViewModelFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterFragmentFactory implements Factory<RegisterFragment> {
  private final Provider<ViewModelFactory<RegisterContract.ViewModel>> viewModelProvider;

  public RegisterFragmentFactory(
      Provider<ViewModelFactory<RegisterContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public RegisterFragment get() {
    // Delegating to newInstance keeps one construction path, so a change to RegisterFragment's
    // constructor needs editing only there.
    return newInstance(viewModelProvider.get());
  }

  public static RegisterFragmentFactory create(
      Provider<ViewModelFactory<RegisterContract.ViewModel>> viewModelProvider) {
    return new RegisterFragmentFactory(viewModelProvider);
  }

  public static RegisterFragment newInstance(
      ViewModelFactory<RegisterContract.ViewModel> viewModel) {
    return new RegisterFragment(viewModel);
  }
}
