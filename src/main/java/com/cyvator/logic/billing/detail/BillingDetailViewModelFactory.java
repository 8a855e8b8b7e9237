/*
 * Supplies BillingDetailViewModel instances to Dagger from four providers. The constructor and
 * create only keep the providers. get fetches a SchedulersProvider, AuthService, ResultBus and
 * AnalyticsTracker in that order and hands them to newInstance, which calls the view model
 * constructor.
 */
package com.cyvator.logic.billing.detail;

import dagger.internal.Factory;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;

public final class BillingDetailViewModelFactory implements Factory<BillingDetailViewModel> {
  /**
   * eventBusProvider supplies the SchedulersProvider, billingManagerProvider the AuthService,
   * settingsProvider the ResultBus and resourcesProvider the AnalyticsTracker. The names do not
   * follow the types.
   */
  private final javax.inject.Provider<SchedulersProvider> eventBusProvider;
  private final javax.inject.Provider<AuthService> billingManagerProvider;
  private final javax.inject.Provider<ResultBus> settingsProvider;
  private final javax.inject.Provider<AnalyticsTracker> resourcesProvider;

  public BillingDetailViewModelFactory(
      javax.inject.Provider<SchedulersProvider> eventBusProvider,
      javax.inject.Provider<AuthService> billingManagerProvider,
      javax.inject.Provider<ResultBus> settingsProvider,
      javax.inject.Provider<AnalyticsTracker> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.settingsProvider = settingsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Each call builds a new view model with the new operator, so two get calls give two separate
   * instances even when the providers return the same dependencies.
   */
  @Override
  public BillingDetailViewModel get() {
    return newInstance(eventBusProvider.get(), billingManagerProvider.get(), settingsProvider.get(), resourcesProvider.get());
  }

  public static BillingDetailViewModelFactory create(
      javax.inject.Provider<SchedulersProvider> eventBusProvider,
      javax.inject.Provider<AuthService> billingManagerProvider,
      javax.inject.Provider<ResultBus> settingsProvider,
      javax.inject.Provider<AnalyticsTracker> resourcesProvider) {
    return new BillingDetailViewModelFactory(eventBusProvider, billingManagerProvider, settingsProvider, resourcesProvider);
  }

  public static BillingDetailViewModel newInstance(SchedulersProvider eventBus,
      AuthService billingManager, ResultBus settings, AnalyticsTracker resources) {
    return new BillingDetailViewModel(eventBus, billingManager, settings, resources);
  }
}
