/*
 * Builds XpassPurchaseViewModel from a ResultBus, an XpassBackendManager and an XpassCacheManager:
 * get() forwards to provide(), which resolves the three providers on each call and hands them to
 * the static newViewModel.
 */
package com.cyvator.xpass.screens.purchase;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.logic.ResultBus;
import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;

public final class PurchaseViewModelFactory implements Factory<XpassPurchaseViewModel> {
  /**
   * logicProvider supplies the ResultBus, which is the first constructor argument of the view
   * model.
   */
  private final Provider<ResultBus> logicProvider;

  private final Provider<XpassBackendManager> plansProvider;

  private final Provider<XpassCacheManager> repositoryProvider;

  public PurchaseViewModelFactory(Provider<ResultBus> logicProvider,
                                  Provider<XpassBackendManager> plansProvider,
                                  Provider<XpassCacheManager> repositoryProvider) {
    this.logicProvider = logicProvider;
    this.plansProvider = plansProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public XpassPurchaseViewModel get() {
    return provide();
  }

  public XpassPurchaseViewModel provide() {
    // Providers are resolved in argument order, logicProvider first; the three types are distinct,
    // so a reordering would not compile.
    return newViewModel(logicProvider.get(), plansProvider.get(), repositoryProvider.get());
  }

  /**
   * Stores the providers only; neither create() nor the constructor resolves anything.
   */
  public static PurchaseViewModelFactory create(Provider<ResultBus> logicProvider, Provider<XpassBackendManager> plansProvider, Provider<XpassCacheManager> repositoryProvider) {
    return new PurchaseViewModelFactory(logicProvider, plansProvider, repositoryProvider);
  }

  public static XpassPurchaseViewModel newViewModel(ResultBus logicProvider, XpassBackendManager plansProvider, XpassCacheManager repositoryProvider) {
    return new XpassPurchaseViewModel(logicProvider, plansProvider, repositoryProvider);
  }
}
