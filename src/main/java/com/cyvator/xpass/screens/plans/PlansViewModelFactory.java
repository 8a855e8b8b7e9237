package com.cyvator.xpass.screens.plans;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.xpass.managers.AnalyticsManager;
import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;
import com.cyvator.xpass.managers.XpassLocationManager;

/**
 * userProvider supplies the AnalyticsManager, plansProvider the XpassBackendManager,
 * repositoryProvider the XpassCacheManager and billingProvider the XpassLocationManager. Wire
 * these by type, not by field name.
 */
public final class PlansViewModelFactory implements e_2 {
  private final a_2<AnalyticsManager> userProvider;

  private final a_2<XpassBackendManager> plansProvider;

  private final a_2<XpassCacheManager> repositoryProvider;

  private final a_2<XpassLocationManager> billingProvider;

  public PlansViewModelFactory(a_2<AnalyticsManager> userProvider,
                               a_2<XpassBackendManager> plansProvider, a_2<XpassCacheManager> repositoryProvider,
                               a_2<XpassLocationManager> billingProvider) {
    this.userProvider = userProvider;
    this.plansProvider = plansProvider;
    this.repositoryProvider = repositoryProvider;
    this.billingProvider = billingProvider;
  }

  @Override
  public Object d() {
    return provide();
  }

  /**
   * All four sources are read on every call, in the order analytics, backend, cache, location.
   * This order must match the parameters of XpassPlansViewModel's constructor.
   */
  public XpassPlansViewModel provide() {
    return newViewModel(userProvider.d(), plansProvider.d(), repositoryProvider.d(), billingProvider.d());
  }

  public static PlansViewModelFactory create(a_2<AnalyticsManager> userProvider,
                                             a_2<XpassBackendManager> plansProvider,
                                             a_2<XpassCacheManager> repositoryProvider,
                                             a_2<XpassLocationManager> billingProvider) {
    return new PlansViewModelFactory(userProvider, plansProvider, repositoryProvider, billingProvider);
  }

  /**
   * Static entry point for callers that hold plain instances. It keeps the same analytics,
   * backend, cache, location order.
   */
  public static XpassPlansViewModel newViewModel(AnalyticsManager userProvider, XpassBackendManager plansProvider, XpassCacheManager repositoryProvider, XpassLocationManager billingProvider) {
    return new XpassPlansViewModel(userProvider, plansProvider, repositoryProvider, billingProvider);
  }
}
