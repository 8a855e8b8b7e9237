/*
 * Creates XpassAddCardViewModel instances for Dagger. get() pulls an XpassBackendManager and then
 * an XpassCacheManager from their providers and passes them, in that order, to newPresenter, which
 * returns a new view model per call. This factory keeps no instances of its own, so any sharing of
 * the managers comes from the providers.
 */
package com.cyvator.xpass.screens.addcard;

import dagger.internal.Factory;

import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;

import javax.inject.Provider;

public final class AddCardPresenterFactory implements Factory<XpassAddCardViewModel> {
  /**
   * Supplies the backend manager despite the repository-style name; it fills the first constructor
   * argument.
   */
  private final Provider<XpassBackendManager> accountsRepositoryProvider;
  /**
   * Supplies the cache manager despite the payment name; it fills the second constructor argument.
   */
  private final Provider<XpassCacheManager> paymentRepositoryProvider;

  public AddCardPresenterFactory(
      Provider<XpassBackendManager> accountsRepositoryProvider,
      Provider<XpassCacheManager> paymentRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  // Untyped provider entry point; delegates to the typed getter.
  public XpassAddCardViewModel get() {
    return newPresenter(accountsRepositoryProvider.get(), paymentRepositoryProvider.get());
  }

  public static AddCardPresenterFactory create(
      Provider<XpassBackendManager> accountsRepositoryProvider,
      Provider<XpassCacheManager> paymentRepositoryProvider) {
    return new AddCardPresenterFactory(accountsRepositoryProvider, paymentRepositoryProvider);
  }

  /**
   * The argument order must match the XpassAddCardViewModel constructor, which takes the backend
   * manager first and the cache manager second.
   */
  public static XpassAddCardViewModel newPresenter(XpassBackendManager accountsRepo,
                                                   XpassCacheManager paymentRepo) {
    return new XpassAddCardViewModel(accountsRepo, paymentRepo);
  }
}
