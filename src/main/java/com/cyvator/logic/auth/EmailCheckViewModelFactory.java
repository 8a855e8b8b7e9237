/*
 * Builds EmailCheckViewModel objects for Dagger. The five providers given to the constructor or to
 * create are stored, and each get call reads one value from every provider, left to right, then
 * passes them to newInstance, which calls the view model constructor. A new view model is made on
 * every get. Whether its dependencies are shared depends on how their providers are bound.
 */
package com.cyvator.logic.auth;

import com.cyvator.api.brand.Brand;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.StudioRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmailCheckViewModelFactory implements Factory<EmailCheckViewModel> {
  /**
   * Holds the SchedulersProvider provider. No field is checked when stored, so a null provider
   * only fails, with a NullPointerException, once get runs.
   */
  private final Provider<SchedulersProvider> appContext;

  private final Provider<AnalyticsTracker> appSettings;

  private final Provider<StudioRepository> userSession;

  private final Provider<Brand> apiConfig;

  private final Provider<ErrorParser> eventTracker;

  public EmailCheckViewModelFactory(Provider<SchedulersProvider> appContext,
      Provider<AnalyticsTracker> appSettings, Provider<StudioRepository> userSession,
      Provider<Brand> apiConfig, Provider<ErrorParser> eventTracker) {
    this.appContext = appContext;
    this.appSettings = appSettings;
    this.userSession = userSession;
    this.apiConfig = apiConfig;
    this.eventTracker = eventTracker;
  }

  @Override
  public EmailCheckViewModel get() {
    return newInstance(appContext.get(), appSettings.get(), userSession.get(), apiConfig.get(), eventTracker.get());
  }

  public static EmailCheckViewModelFactory create(Provider<SchedulersProvider> appContext,
      Provider<AnalyticsTracker> appSettings, Provider<StudioRepository> userSession,
      Provider<Brand> apiConfig, Provider<ErrorParser> eventTracker) {
    return new EmailCheckViewModelFactory(appContext, appSettings, userSession, apiConfig, eventTracker);
  }

  public static EmailCheckViewModel newInstance(SchedulersProvider appContext,
      AnalyticsTracker appSettings, StudioRepository userSession, Brand apiConfig,
      ErrorParser eventTracker) {
    return new EmailCheckViewModel(appContext, appSettings, userSession, apiConfig, eventTracker);
  }
}
