/*
 * Creates AppInfoProvider objects for Dagger. get reads the AppConfig from accountProvider and
 * then the AppPreferences from sessionProvider, and passes both to newInstance, which calls the
 * AppInfoProvider constructor.
 */
package com.cyvator.logic.auth2;

import dagger.internal.Factory;
import com.cyvator.api.entities.AppConfig;
import com.cyvator.logic.preferences.AppPreferences;

public final class SummaryFactory implements dagger.internal.Factory<AppInfoProvider> {
  private final javax.inject.Provider<AppConfig> accountProvider;
  private final javax.inject.Provider<AppPreferences> sessionProvider;

  public SummaryFactory(
      javax.inject.Provider<AppConfig> accountProvider,
      javax.inject.Provider<AppPreferences> sessionProvider) {
    this.accountProvider = accountProvider;
    this.sessionProvider = sessionProvider;
  }

  public AppInfoProvider get() {
    return newInstance(accountProvider.get(), sessionProvider.get());
  }

  public static SummaryFactory create(
      javax.inject.Provider<AppConfig> accountProvider,
      javax.inject.Provider<AppPreferences> sessionProvider) {
    return new SummaryFactory(accountProvider, sessionProvider);
  }

  /**
   * Can be used without Dagger, for example from tests, by passing a ready AppConfig and
   * AppPreferences. Each call returns a new object.
   */
  public static AppInfoProvider newInstance(AppConfig account, AppPreferences session) {
    return new AppInfoProvider(account, session);
  }
}
