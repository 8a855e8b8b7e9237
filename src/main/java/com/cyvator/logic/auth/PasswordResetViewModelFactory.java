/*
 * Creates PasswordResetViewModel objects for Dagger from four stored providers. get resolves the
 * schedulers, auth service, error parser and analytics tracker in that order. It then builds the
 * view model through newInstance, so each call yields a fresh instance.
 */
package com.cyvator.logic.auth;

import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.AuthService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PasswordResetViewModelFactory implements Factory<PasswordResetViewModel> {
  private final Provider<SchedulersProvider> appContext;

  private final Provider<AuthService> authRepository;

  private final Provider<ErrorParser> eventTracker;

  private final Provider<AnalyticsTracker> appSettings;

  public PasswordResetViewModelFactory(Provider<SchedulersProvider> appContext,
      Provider<AuthService> authRepository, Provider<ErrorParser> eventTracker,
      Provider<AnalyticsTracker> appSettings) {
    this.appContext = appContext;
    this.authRepository = authRepository;
    this.eventTracker = eventTracker;
    this.appSettings = appSettings;
  }

  /**
   * Four provider lookups happen per call. The values are not cached, so repeated gets rely on the
   * providers' own binding scope.
   */
  @Override
  public PasswordResetViewModel get() {
    return newInstance(appContext.get(), authRepository.get(), eventTracker.get(), appSettings.get());
  }

  public static PasswordResetViewModelFactory create(Provider<SchedulersProvider> appContext,
      Provider<AuthService> authRepository, Provider<ErrorParser> eventTracker,
      Provider<AnalyticsTracker> appSettings) {
    return new PasswordResetViewModelFactory(appContext, authRepository, eventTracker, appSettings);
  }

  /**
   * Forwards the four arguments unchanged to the PasswordResetViewModel constructor.
   */
  public static PasswordResetViewModel newInstance(SchedulersProvider appContext,
      AuthService authRepository, ErrorParser eventTracker, AnalyticsTracker appSettings) {
    return new PasswordResetViewModel(appContext, authRepository, eventTracker, appSettings);
  }
}
