package com.cyvator.xpass.screens.search;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;
import com.cyvator.xpass.managers.XpassLocationManager;

/**
 * Takes the same five dependencies as ScheduleViewModelFactory, but ResultBus comes before
 * SchedulersProvider. The names map the same way: billingProvider is the cache manager and
 * repositoryProvider is the location manager.
 */
public final class SearchViewModelFactory implements e_2 {
  private final a_2<ResultBus> logicProvider;

  private final a_2<SchedulersProvider> coreProvider;

  private final a_2<XpassBackendManager> plansProvider;

  private final a_2<XpassCacheManager> billingProvider;

  private final a_2<XpassLocationManager> repositoryProvider;

  public SearchViewModelFactory(a_2<ResultBus> logicProvider, a_2<SchedulersProvider> coreProvider,
                                a_2<XpassBackendManager> plansProvider,
                                a_2<XpassCacheManager> billingProvider,
                                a_2<XpassLocationManager> repositoryProvider) {
    this.logicProvider = logicProvider;
    this.coreProvider = coreProvider;
    this.plansProvider = plansProvider;
    this.billingProvider = billingProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object d() {
    return provide();
  }

  /**
   * Reads every source on each call in the order ResultBus, schedulers, backend, cache, location,
   * matching SearchViewModel's constructor, and returns a new instance.
   */
  public SearchViewModel provide() {
    return newViewModel(logicProvider.d(), coreProvider.d(), plansProvider.d(), billingProvider.d(), repositoryProvider.d());
  }

  public static SearchViewModelFactory create(a_2<ResultBus> logicProvider, a_2<SchedulersProvider> coreProvider, a_2<XpassBackendManager> plansProvider, a_2<XpassCacheManager> billingProvider, a_2<XpassLocationManager> repositoryProvider) {
    return new SearchViewModelFactory(logicProvider, coreProvider, plansProvider, billingProvider, repositoryProvider);
  }

  public static SearchViewModel newViewModel(ResultBus logicProvider, SchedulersProvider coreProvider, XpassBackendManager plansProvider, XpassCacheManager billingProvider, XpassLocationManager repositoryProvider) {
    return new SearchViewModel(logicProvider, coreProvider, plansProvider, billingProvider, repositoryProvider);
  }
}
