/*
 * Builds XpassPlansViewModel from four injected managers: get() forwards to provide(), which
 * resolves each provider once per call and passes the results to the static newViewModel. The
 * argument order follows the view model's constructor: AnalyticsManager, XpassBackendManager,
 * XpassCacheManager, then XpassLocationManager. Because the four types differ, putting them out of
 * order is a compile error rather than a silent mix-up.
 */
package com.cyvator.xpass.screens.plans;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.xpass.managers.AnalyticsManager;
import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;
import com.cyvator.xpass.managers.XpassLocationManager;

public final class PlansViewModelFactory implements Factory<XpassPlansViewModel> {
  /**
   * Each field is matched to its constructor parameter by position and declared type;
   * billingProvider, for instance, supplies the XpassLocationManager.
   */
  private final Provider<AnalyticsManager> userProvider;

  private final Provider<XpassBackendManager> plansProvider;

  private final Provider<XpassCacheManager> repositoryProvider;

  private final Provider<XpassLocationManager> billingProvider;

  public PlansViewModelFactory(Provider<AnalyticsManager> userProvider,
                               Provider<XpassBackendManager> plansProvider, Provider<XpassCacheManager> repositoryProvider,
                               Provider<XpassLocationManager> billingProvider) {
    this.userProvider = userProvider;
    this.plansProvider = plansProvider;
    this.repositoryProvider = repositoryProvider;
    this.billingProvider = billingProvider;
  }

  @Override
  public XpassPlansViewModel get() {
    return provide();
  }

  /**
   * Resolution happens on every call, so whatever instance each binding supplies at that moment
   * goes into the new view model.
   */
  public XpassPlansViewModel provide() {
    return newViewModel(userProvider.get(), plansProvider.get(), repositoryProvider.get(), billingProvider.get());
  }

  /**
   * Static entry point that only stores the four providers; nothing is resolved until get() or
   * provide() runs.
   */
  public static PlansViewModelFactory create(Provider<AnalyticsManager> userProvider,
                                             Provider<XpassBackendManager> plansProvider,
                                             Provider<XpassCacheManager> repositoryProvider,
                                             Provider<XpassLocationManager> billingProvider) {
    return new PlansViewModelFactory(userProvider, plansProvider, repositoryProvider, billingProvider);
  }

  public static XpassPlansViewModel newViewModel(AnalyticsManager userProvider, XpassBackendManager plansProvider, XpassCacheManager repositoryProvider, XpassLocationManager billingProvider) {
    return new XpassPlansViewModel(userProvider, plansProvider, repositoryProvider, billingProvider);
  }
}
