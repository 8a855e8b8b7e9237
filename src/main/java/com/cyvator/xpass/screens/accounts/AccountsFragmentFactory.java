/*
 * Builds an XpassAccountsFragment for Dagger. Each get() takes one
 * ViewModelFactory<XpassAccountsViewModel> from the held provider and passes it to the fragment
 * constructor, so every call returns a new fragment and nothing is cached here.
 */
package com.cyvator.xpass.screens.accounts;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;

import javax.inject.Provider;

public final class AccountsFragmentFactory implements Factory<XpassAccountsFragment> {
  /**
   * Despite its name, this supplies the view-model factory, not fragments, and it is read once per
   * get().
   */
  private final Provider<ViewModelFactory<XpassAccountsViewModel>> fragmentProvider;

  public AccountsFragmentFactory(Provider<ViewModelFactory<XpassAccountsViewModel>> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  // Untyped provider entry point; delegates to the typed getter.
  public XpassAccountsFragment get() {
    return newFragment(fragmentProvider.get());
  }

  public static AccountsFragmentFactory create(Provider<ViewModelFactory<XpassAccountsViewModel>> fragmentProvider) {
    return new AccountsFragmentFactory(fragmentProvider);
  }

  /**
   * Static path for callers that already hold a view-model factory and need no provider.
   */
  public static XpassAccountsFragment newFragment(ViewModelFactory<XpassAccountsViewModel> provider) {
    return new XpassAccountsFragment(provider);
  }
}
