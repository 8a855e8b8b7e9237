/*
 * Creates XpassAccountsViewModel instances for Dagger from two providers, one of
 * XpassBackendManager and one of XpassCacheManager. get() reads each provider once, the backend
 * one first, and passes both to newPresenter, which constructs a new view model on every call.
 * Whether the managers are shared between view models depends on what the providers return.
 */
package com.cyvator.xpass.screens.accounts;

import dagger.internal.Factory;

import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;

import javax.inject.Provider;

public final class AccountsPresenterFactory implements Factory<XpassAccountsViewModel> {
  /**
   * Typed to XpassBackendManager despite the repository name; supplies the first constructor
   * argument.
   */
  private final Provider<XpassBackendManager> accountsRepositoryProvider;
  /**
   * Typed to XpassCacheManager despite the payment name; supplies the second constructor argument.
   */
  private final Provider<XpassCacheManager> paymentRepositoryProvider;

  public AccountsPresenterFactory(
      Provider<XpassBackendManager> accountsRepositoryProvider,
      Provider<XpassCacheManager> paymentRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  // Untyped provider entry point; delegates to the typed getter.
  public XpassAccountsViewModel get() {
    return newPresenter(accountsRepositoryProvider.get(), paymentRepositoryProvider.get());
  }

  public static AccountsPresenterFactory create(
      Provider<XpassBackendManager> accountsRepositoryProvider,
      Provider<XpassCacheManager> paymentRepositoryProvider) {
    return new AccountsPresenterFactory(accountsRepositoryProvider, paymentRepositoryProvider);
  }

  public static XpassAccountsViewModel newPresenter(XpassBackendManager accountsRepo,
      XpassCacheManager paymentRepo) {
    return new XpassAccountsViewModel(accountsRepo, paymentRepo);
  }
}
