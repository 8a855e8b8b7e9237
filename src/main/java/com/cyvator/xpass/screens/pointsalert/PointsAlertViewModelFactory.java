/*
 * Builds XpassPlansAlertViewModel from the same four manager types the plans screen uses: get()
 * forwards to provide(), which resolves every provider on each call and passes the results to the
 * static newViewModel. The argument order is AnalyticsManager, XpassBackendManager,
 * XpassCacheManager, XpassLocationManager, matching the view model constructor; since the types
 * are all distinct, a wrong order fails to compile.
 */
package com.cyvator.xpass.screens.pointsalert;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.xpass.managers.AnalyticsManager;
import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;
import com.cyvator.xpass.managers.XpassLocationManager;

public final class PointsAlertViewModelFactory implements Factory<XpassPlansAlertViewModel> {
  /**
   * All four provider fields are final and set once in the constructor; each provide() call reads
   * from them again.
   */
  private final Provider<AnalyticsManager> userProvider;

  private final Provider<XpassBackendManager> plansProvider;

  private final Provider<XpassCacheManager> repositoryProvider;

  private final Provider<XpassLocationManager> billingProvider;

  public PointsAlertViewModelFactory(Provider<AnalyticsManager> userProvider,
                                    Provider<XpassBackendManager> plansProvider, Provider<XpassCacheManager> repositoryProvider,
                                    Provider<XpassLocationManager> billingProvider) {
    this.userProvider = userProvider;
    this.plansProvider = plansProvider;
    this.repositoryProvider = repositoryProvider;
    this.billingProvider = billingProvider;
  }

  @Override
  public XpassPlansAlertViewModel get() {
    return provide();
  }

  public XpassPlansAlertViewModel provide() {
    // Each get() here runs on every provide() call, in argument order from userProvider to
    // billingProvider.
    return newViewModel(userProvider.get(), plansProvider.get(), repositoryProvider.get(), billingProvider.get());
  }

  /**
   * Only stores the providers; no manager is resolved until the factory is asked for a view model.
   */
  public static PointsAlertViewModelFactory create(Provider<AnalyticsManager> userProvider,
                                                    Provider<XpassBackendManager> plansProvider,
                                                    Provider<XpassCacheManager> repositoryProvider,
                                                    Provider<XpassLocationManager> billingProvider) {
    return new PointsAlertViewModelFactory(userProvider, plansProvider, repositoryProvider, billingProvider);
  }

  public static XpassPlansAlertViewModel newViewModel(AnalyticsManager userProvider, XpassBackendManager plansProvider, XpassCacheManager repositoryProvider, XpassLocationManager billingProvider) {
    return new XpassPlansAlertViewModel(userProvider, plansProvider, repositoryProvider, billingProvider);
  }
}
