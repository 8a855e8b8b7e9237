/*
 * Builds UpdateBillingDetailsViewModel instances for Dagger from five providers, with the same
 * five dependencies in the same order as UpdateBankingDetailsViewModelFactory. The constructor and
 * create only record the providers, so nothing is resolved until get. get asks each provider once,
 * left to right, and passes the results to newInstance, which then calls the view model
 * constructor.
 */
package com.cyvator.logic.billing.update;

import dagger.internal.Factory;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;

public final class UpdateBillingDetailsViewModelFactory implements Factory<UpdateBillingDetailsViewModel> {
  /**
   * Names and types differ: eventBusProvider yields the SchedulersProvider, billingManagerProvider
   * the AuthService, resourcesProvider the AnalyticsTracker, errorReporterProvider the ErrorParser
   * and settingsProvider the ResultBus.
   */
  private final javax.inject.Provider<SchedulersProvider> eventBusProvider;
  private final javax.inject.Provider<AuthService> billingManagerProvider;
  private final javax.inject.Provider<AnalyticsTracker> resourcesProvider;
  private final javax.inject.Provider<ErrorParser> errorReporterProvider;
  private final javax.inject.Provider<ResultBus> settingsProvider;

  public UpdateBillingDetailsViewModelFactory(
      javax.inject.Provider<SchedulersProvider> eventBusProvider,
      javax.inject.Provider<AuthService> billingManagerProvider,
      javax.inject.Provider<AnalyticsTracker> resourcesProvider,
      javax.inject.Provider<ErrorParser> errorReporterProvider,
      javax.inject.Provider<ResultBus> settingsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Returns a new view model on every call. Whether its dependencies are shared with earlier calls
   * is decided by the providers, not here.
   */
  @Override
  public UpdateBillingDetailsViewModel get() {
    return newInstance(eventBusProvider.get(), billingManagerProvider.get(), resourcesProvider.get(), errorReporterProvider.get(), settingsProvider.get());
  }

  public static UpdateBillingDetailsViewModelFactory create(
      javax.inject.Provider<SchedulersProvider> eventBusProvider,
      javax.inject.Provider<AuthService> billingManagerProvider,
      javax.inject.Provider<AnalyticsTracker> resourcesProvider,
      javax.inject.Provider<ErrorParser> errorReporterProvider,
      javax.inject.Provider<ResultBus> settingsProvider) {
    return new UpdateBillingDetailsViewModelFactory(eventBusProvider, billingManagerProvider, resourcesProvider, errorReporterProvider, settingsProvider);
  }

  /**
   * Static, so the view model can be built from ready objects, for example in tests, without going
   * through the providers.
   */
  public static UpdateBillingDetailsViewModel newInstance(SchedulersProvider eventBus,
      AuthService billingManager, AnalyticsTracker resources, ErrorParser errorReporter,
      ResultBus settings) {
    return new UpdateBillingDetailsViewModel(eventBus, billingManager, resources, errorReporter, settings);
  }
}
