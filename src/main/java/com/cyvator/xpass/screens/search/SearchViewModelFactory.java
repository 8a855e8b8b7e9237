/*
 * Builds SearchViewModel from a ResultBus, a SchedulersProvider and three xpass managers: get()
 * forwards to provide(), which resolves all five providers on each call and passes them to the
 * static newViewModel. Unlike ScheduleViewModelFactory, the ResultBus comes first and the
 * SchedulersProvider second, and this holds for the fields, create(), the constructor and
 * newViewModel alike. The constructor and create() only store providers; nothing is resolved until
 * a view model is requested.
 */
package com.cyvator.xpass.screens.search;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;
import com.cyvator.xpass.managers.XpassLocationManager;

public final class SearchViewModelFactory implements Factory<SearchViewModel> {
  private final Provider<ResultBus> logicProvider;

  private final Provider<SchedulersProvider> coreProvider;

  private final Provider<XpassBackendManager> plansProvider;

  /**
   * As in ScheduleViewModelFactory, billingProvider yields the XpassCacheManager and
   * repositoryProvider the XpassLocationManager.
   */
  private final Provider<XpassCacheManager> billingProvider;

  private final Provider<XpassLocationManager> repositoryProvider;

  public SearchViewModelFactory(Provider<ResultBus> logicProvider, Provider<SchedulersProvider> coreProvider,
                                Provider<XpassBackendManager> plansProvider,
                                Provider<XpassCacheManager> billingProvider,
                                Provider<XpassLocationManager> repositoryProvider) {
    this.logicProvider = logicProvider;
    this.coreProvider = coreProvider;
    this.plansProvider = plansProvider;
    this.billingProvider = billingProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    return provide();
  }

  public SearchViewModel provide() {
    // Each of the five providers is read once per call, left to right; because all parameter types
    // differ, a reordering here fails to compile rather than mixing up dependencies.
    return newViewModel(logicProvider.get(), coreProvider.get(), plansProvider.get(), billingProvider.get(), repositoryProvider.get());
  }

  public static SearchViewModelFactory create(Provider<ResultBus> logicProvider, Provider<SchedulersProvider> coreProvider, Provider<XpassBackendManager> plansProvider, Provider<XpassCacheManager> billingProvider, Provider<XpassLocationManager> repositoryProvider) {
    return new SearchViewModelFactory(logicProvider, coreProvider, plansProvider, billingProvider, repositoryProvider);
  }

  public static SearchViewModel newViewModel(ResultBus logicProvider, SchedulersProvider coreProvider, XpassBackendManager plansProvider, XpassCacheManager billingProvider, XpassLocationManager repositoryProvider) {
    return new SearchViewModel(logicProvider, coreProvider, plansProvider, billingProvider, repositoryProvider);
  }
}
