/*
 * Supplies RegisterViewModel instances to Dagger, built from just a SchedulersProvider and an
 * AnalyticsTracker. Both are pulled fresh from their providers on every get.
 */
package com.cyvator.logic.auth;

import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterViewModelFactory implements Factory<RegisterViewModel> {
  private final Provider<SchedulersProvider> appContext;

  private final Provider<AnalyticsTracker> appSettings;

  public RegisterViewModelFactory(Provider<SchedulersProvider> appContext,
      Provider<AnalyticsTracker> appSettings) {
    this.appContext = appContext;
    this.appSettings = appSettings;
  }

  @Override
  public RegisterViewModel get() {
    return newInstance(appContext.get(), appSettings.get());
  }

  public static RegisterViewModelFactory create(Provider<SchedulersProvider> appContext,
      Provider<AnalyticsTracker> appSettings) {
    return new RegisterViewModelFactory(appContext, appSettings);
  }

  /**
   * Calls the constructor directly with the two already-resolved arguments, with no provider
   * involved.
   */
  public static RegisterViewModel newInstance(SchedulersProvider appContext,
      AnalyticsTracker appSettings) {
    return new RegisterViewModel(appContext, appSettings);
  }
}
