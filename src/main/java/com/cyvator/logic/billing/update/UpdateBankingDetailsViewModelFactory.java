package com.cyvator.logic.billing.update;

import a.a.e_2;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;

/**
 * Creates a new UpdateBankingDetailsViewModel on each get() call. Nothing is cached between calls.
 */
public final class UpdateBankingDetailsViewModelFactory implements e_2 {
  private final javax.a.a_2<SchedulersProvider> eventBusProvider;
  private final javax.a.a_2<AuthService> billingManagerProvider;
  private final javax.a.a_2<AnalyticsTracker> resourcesProvider;
  private final javax.a.a_2<ErrorParser> errorReporterProvider;
  private final javax.a.a_2<ResultBus> settingsProvider;

  @Override
  public Object d() {
    return get();
  }

  /**
   * Providers are stored without null checks, so a null one is only detected when get()
   * dereferences it.
   */
  public UpdateBankingDetailsViewModelFactory(
      javax.a.a_2<SchedulersProvider> eventBusProvider,
      javax.a.a_2<AuthService> billingManagerProvider,
      javax.a.a_2<AnalyticsTracker> resourcesProvider,
      javax.a.a_2<ErrorParser> errorReporterProvider,
      javax.a.a_2<ResultBus> settingsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.settingsProvider = settingsProvider;
  }

  public UpdateBankingDetailsViewModel get() {
    // Arguments go by position: the five providers feed the view model in constructor order, with
    // ErrorParser fourth and ResultBus last. Each type is distinct, so a reorder fails to compile
    // rather than swapping dependencies.
    return newInstance(eventBusProvider.d(), billingManagerProvider.d(), resourcesProvider.d(), errorReporterProvider.d(), settingsProvider.d());
  }

  public static UpdateBankingDetailsViewModelFactory create(
      javax.a.a_2<SchedulersProvider> eventBusProvider,
      javax.a.a_2<AuthService> billingManagerProvider,
      javax.a.a_2<AnalyticsTracker> resourcesProvider,
      javax.a.a_2<ErrorParser> errorReporterProvider,
      javax.a.a_2<ResultBus> settingsProvider) {
    return new UpdateBankingDetailsViewModelFactory(eventBusProvider, billingManagerProvider, resourcesProvider, errorReporterProvider, settingsProvider);
  }

  public static UpdateBankingDetailsViewModel newInstance(SchedulersProvider eventBus,
      AuthService billingManager, AnalyticsTracker resources, ErrorParser errorReporter,
      ResultBus settings) {
    return new UpdateBankingDetailsViewModel(eventBus, billingManager, resources, errorReporter, settings);
  }
}
