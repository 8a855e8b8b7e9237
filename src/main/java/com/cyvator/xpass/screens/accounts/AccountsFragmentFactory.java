package com.cyvator.xpass.screens.accounts;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;

import javax.inject.Provider;

/**
 * Builds XpassAccountsFragment. Despite its name, fragmentProvider supplies the
 * ViewModelFactory<XpassAccountsViewModel> passed to the fragment's constructor, not a fragment.
 */
public final class AccountsFragmentFactory implements e_2 {
  private final a_2<ViewModelFactory<XpassAccountsViewModel>> fragmentProvider;

  public AccountsFragmentFactory(a_2<ViewModelFactory<XpassAccountsViewModel>> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  // Untyped provider entry point; delegates to the typed getter.
  @Override
  public Object d() {
    return get();
  }

  /**
   * fragmentProvider is called again on every call, and a new fragment is constructed each time.
   */
  public XpassAccountsFragment get() {
    return newFragment(fragmentProvider.d());
  }

  public static AccountsFragmentFactory create(a_2<ViewModelFactory<XpassAccountsViewModel>> fragmentProvider) {
    return new AccountsFragmentFactory(fragmentProvider);
  }

  public static XpassAccountsFragment newFragment(ViewModelFactory<XpassAccountsViewModel> provider) {
    return new XpassAccountsFragment(provider);
  }
}
