/*
 * Builds UpdateBankingDetailsViewModel instances for Dagger from five providers. Creating the
 * factory, directly or through create, only stores the providers. Each get call resolves the
 * schedulers, the AuthService, the AnalyticsTracker, the ErrorParser and the ResultBus, in that
 * order, and passes them to newInstance, which runs the view model constructor. It takes the same
 * five dependencies in the same order as UpdateBillingDetailsViewModelFactory.
 */
package com.cyvator.logic.billing.update;

import dagger.internal.Factory;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;

public final class UpdateBankingDetailsViewModelFactory implements Factory<UpdateBankingDetailsViewModel> {
  private final javax.inject.Provider<SchedulersProvider> eventBusProvider;
  private final javax.inject.Provider<AuthService> billingManagerProvider;
  private final javax.inject.Provider<AnalyticsTracker> resourcesProvider;
  /**
   * errorReporterProvider supplies an ErrorParser. Like the other fields here, its name does not
   * match its type.
   */
  private final javax.inject.Provider<ErrorParser> errorReporterProvider;
  private final javax.inject.Provider<ResultBus> settingsProvider;

  public UpdateBankingDetailsViewModelFactory(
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
   * A provider that throws ends this call before the later providers are asked, and no view model
   * is created.
   */
  @Override
  public UpdateBankingDetailsViewModel get() {
    return newInstance(eventBusProvider.get(), billingManagerProvider.get(), resourcesProvider.get(), errorReporterProvider.get(), settingsProvider.get());
  }

  public static UpdateBankingDetailsViewModelFactory create(
      javax.inject.Provider<SchedulersProvider> eventBusProvider,
      javax.inject.Provider<AuthService> billingManagerProvider,
      javax.inject.Provider<AnalyticsTracker> resourcesProvider,
      javax.inject.Provider<ErrorParser> errorReporterProvider,
      javax.inject.Provider<ResultBus> settingsProvider) {
    return new UpdateBankingDetailsViewModelFactory(eventBusProvider, billingManagerProvider, resourcesProvider, errorReporterProvider, settingsProvider);
  }

  /**
   * The ErrorParser comes fourth, between the AnalyticsTracker and the ResultBus, matching the
   * order the constructor is called with.
   */
  public static UpdateBankingDetailsViewModel newInstance(SchedulersProvider eventBus,
      AuthService billingManager, AnalyticsTracker resources, ErrorParser errorReporter,
      ResultBus settings) {
    return new UpdateBankingDetailsViewModel(eventBus, billingManager, resources, errorReporter, settings);
  }
}
