package com.cyvator.xpass.screens.pointsalert;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.xpass.managers.AnalyticsManager;
import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;
import com.cyvator.xpass.managers.XpassLocationManager;

/**
 * Takes the same four dependencies in the same order as PlansViewModelFactory but produces
 * XpassPlansAlertViewModel. The field names follow the same pattern, so go by type:
 * AnalyticsManager, XpassBackendManager, XpassCacheManager, XpassLocationManager.
 */
public final class PointsAlertViewModelFactory implements e_2 {
  private final a_2<AnalyticsManager> userProvider;

  private final a_2<XpassBackendManager> plansProvider;

  private final a_2<XpassCacheManager> repositoryProvider;

  private final a_2<XpassLocationManager> billingProvider;

  public PointsAlertViewModelFactory(a_2<AnalyticsManager> userProvider,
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
   * Every call reads all four sources and builds a separate XpassPlansAlertViewModel. Nothing is
   * cached between calls.
   */
  public XpassPlansAlertViewModel provide() {
    return newViewModel(userProvider.d(), plansProvider.d(), repositoryProvider.d(), billingProvider.d());
  }

  public static PointsAlertViewModelFactory create(a_2<AnalyticsManager> userProvider,
                                                    a_2<XpassBackendManager> plansProvider,
                                                    a_2<XpassCacheManager> repositoryProvider,
                                                    a_2<XpassLocationManager> billingProvider) {
    return new PointsAlertViewModelFactory(userProvider, plansProvider, repositoryProvider, billingProvider);
  }

  public static XpassPlansAlertViewModel newViewModel(AnalyticsManager userProvider, XpassBackendManager plansProvider, XpassCacheManager repositoryProvider, XpassLocationManager billingProvider) {
    return new XpassPlansAlertViewModel(userProvider, plansProvider, repositoryProvider, billingProvider);
  }
}
