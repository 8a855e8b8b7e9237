package com.cyvator.xpass.screens.schedule;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;
import com.cyvator.xpass.managers.XpassLocationManager;

/**
 * Here billingProvider holds the XpassCacheManager and repositoryProvider the
 * XpassLocationManager, which is the reverse of the plans factories. coreProvider holds
 * SchedulersProvider and logicProvider holds ResultBus.
 */
public final class ScheduleViewModelFactory implements e_2 {
  private final a_2<SchedulersProvider> coreProvider;

  private final a_2<ResultBus> logicProvider;

  private final a_2<XpassBackendManager> plansProvider;

  private final a_2<XpassCacheManager> billingProvider;

  private final a_2<XpassLocationManager> repositoryProvider;

  public ScheduleViewModelFactory(a_2<SchedulersProvider> coreProvider, a_2<ResultBus> logicProvider,
                                  a_2<XpassBackendManager> plansProvider,
                                  a_2<XpassCacheManager> billingProvider,
                                  a_2<XpassLocationManager> repositoryProvider) {
    this.coreProvider = coreProvider;
    this.logicProvider = logicProvider;
    this.plansProvider = plansProvider;
    this.billingProvider = billingProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object d() {
    return provide();
  }

  /**
   * Reads all five sources on every call, in the order schedulers, ResultBus, backend, cache,
   * location. This must line up with XpassScheduleViewModel's constructor.
   */
  public XpassScheduleViewModel provide() {
    return newViewModel(coreProvider.d(), logicProvider.d(), plansProvider.d(), billingProvider.d(), repositoryProvider.d());
  }

  public static ScheduleViewModelFactory create(a_2<SchedulersProvider> coreProvider, a_2<ResultBus> logicProvider, a_2<XpassBackendManager> plansProvider, a_2<XpassCacheManager> billingProvider, a_2<XpassLocationManager> repositoryProvider) {
    return new ScheduleViewModelFactory(coreProvider, logicProvider, plansProvider, billingProvider, repositoryProvider);
  }

  /**
   * Static builder for callers holding plain instances. It uses the same five-argument order as
   * provide().
   */
  public static XpassScheduleViewModel newViewModel(SchedulersProvider coreProvider, ResultBus logicProvider, XpassBackendManager plansProvider, XpassCacheManager billingProvider, XpassLocationManager repositoryProvider) {
    return new XpassScheduleViewModel(coreProvider, logicProvider, plansProvider, billingProvider, repositoryProvider);
  }
}
