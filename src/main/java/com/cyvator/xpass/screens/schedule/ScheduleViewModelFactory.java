/*
 * Builds XpassScheduleViewModel from five dependencies: a SchedulersProvider, a ResultBus and
 * three xpass managers. get() forwards to provide(), which resolves all five providers on each
 * call and passes them to the static newViewModel in constructor order. Construction through
 * create() or the constructor only stores the providers, so no dependency is resolved until a view
 * model is requested.
 */
package com.cyvator.xpass.screens.schedule;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;
import com.cyvator.xpass.managers.XpassLocationManager;

public final class ScheduleViewModelFactory implements Factory<XpassScheduleViewModel> {
  private final Provider<SchedulersProvider> coreProvider;

  private final Provider<ResultBus> logicProvider;

  private final Provider<XpassBackendManager> plansProvider;

  /**
   * billingProvider holds the XpassCacheManager and repositoryProvider the XpassLocationManager;
   * wire them by type, since in PlansViewModelFactory repositoryProvider holds the
   * XpassCacheManager instead.
   */
  private final Provider<XpassCacheManager> billingProvider;

  private final Provider<XpassLocationManager> repositoryProvider;

  public ScheduleViewModelFactory(Provider<SchedulersProvider> coreProvider, Provider<ResultBus> logicProvider,
                                  Provider<XpassBackendManager> plansProvider,
                                  Provider<XpassCacheManager> billingProvider,
                                  Provider<XpassLocationManager> repositoryProvider) {
    this.coreProvider = coreProvider;
    this.logicProvider = logicProvider;
    this.plansProvider = plansProvider;
    this.billingProvider = billingProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public XpassScheduleViewModel get() {
    return provide();
  }

  public XpassScheduleViewModel provide() {
    // The order is core, logic, plans, billing, repository, so the SchedulersProvider comes before
    // the ResultBus; SearchViewModelFactory passes these two the other way round to match its own
    // view model. All five types differ, so a swap is caught at compile time.
    return newViewModel(coreProvider.get(), logicProvider.get(), plansProvider.get(), billingProvider.get(), repositoryProvider.get());
  }

  public static ScheduleViewModelFactory create(Provider<SchedulersProvider> coreProvider, Provider<ResultBus> logicProvider, Provider<XpassBackendManager> plansProvider, Provider<XpassCacheManager> billingProvider, Provider<XpassLocationManager> repositoryProvider) {
    return new ScheduleViewModelFactory(coreProvider, logicProvider, plansProvider, billingProvider, repositoryProvider);
  }

  public static XpassScheduleViewModel newViewModel(SchedulersProvider coreProvider, ResultBus logicProvider, XpassBackendManager plansProvider, XpassCacheManager billingProvider, XpassLocationManager repositoryProvider) {
    return new XpassScheduleViewModel(coreProvider, logicProvider, plansProvider, billingProvider, repositoryProvider);
  }
}
