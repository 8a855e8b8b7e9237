package com.cyvator.xpass.screens.purchase;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.logic.ResultBus;
import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;

/**
 * logicProvider supplies the ResultBus, plansProvider the XpassBackendManager and
 * repositoryProvider the XpassCacheManager. Unlike plans, this factory takes no location or
 * analytics manager.
 */
public final class PurchaseViewModelFactory implements e_2 {
  private final a_2<ResultBus> logicProvider;

  private final a_2<XpassBackendManager> plansProvider;

  private final a_2<XpassCacheManager> repositoryProvider;

  public PurchaseViewModelFactory(a_2<ResultBus> logicProvider,
                                  a_2<XpassBackendManager> plansProvider,
                                  a_2<XpassCacheManager> repositoryProvider) {
    this.logicProvider = logicProvider;
    this.plansProvider = plansProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object d() {
    return provide();
  }

  /**
   * Reads the three sources in the order ResultBus, backend, cache, which is the constructor order
   * of XpassPurchaseViewModel. It yields a new instance each call.
   */
  public XpassPurchaseViewModel provide() {
    return newViewModel(logicProvider.d(), plansProvider.d(), repositoryProvider.d());
  }

  public static PurchaseViewModelFactory create(a_2<ResultBus> logicProvider, a_2<XpassBackendManager> plansProvider, a_2<XpassCacheManager> repositoryProvider) {
    return new PurchaseViewModelFactory(logicProvider, plansProvider, repositoryProvider);
  }

  public static XpassPurchaseViewModel newViewModel(ResultBus logicProvider, XpassBackendManager plansProvider, XpassCacheManager repositoryProvider) {
    return new XpassPurchaseViewModel(logicProvider, plansProvider, repositoryProvider);
  }
}
