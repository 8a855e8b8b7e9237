/*
 * Produces PasswordResetFragment instances. The constructor only stores the provider, and each
 * get() call resolves a view-model factory from it and wraps that in a new fragment.
 */
package com.cyvator.auth;

import com.cyvator.core.auth.PasswordResetContract;
import com.cyvator.core.di.ViewModelFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PasswordResetFragmentFactory implements Factory<PasswordResetFragment> {
  private final Provider<ViewModelFactory<PasswordResetContract.ViewModel>> viewModelProvider;

  public PasswordResetFragmentFactory(
      Provider<ViewModelFactory<PasswordResetContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public PasswordResetFragment get() {
    return newInstance(viewModelProvider.get());
  }

  public static PasswordResetFragmentFactory create(
      Provider<ViewModelFactory<PasswordResetContract.ViewModel>> viewModelProvider) {
    return new PasswordResetFragmentFactory(viewModelProvider);
  }

  /**
   * Static path that skips the provider, for callers already holding a view-model factory; get()
   * delegates here, so both paths build the fragment the same way.
   */
  public static PasswordResetFragment newInstance(
      ViewModelFactory<PasswordResetContract.ViewModel> viewModel) {
    return new PasswordResetFragment(viewModel);
  }
}
