/*
 * Builds RevenueCatLogin objects for Dagger from three providers. The constructor or create only
 * stores the providers. Each get call then resolves the Application, AppConfig and AppPreferences
 * in that order and hands them to newInstance, which calls the RevenueCatLogin constructor.
 */
package com.cyvator.logic.auth2;

import dagger.internal.Factory;
import android.app.Application;
import com.cyvator.api.entities.AppConfig;
import com.cyvator.logic.preferences.AppPreferences;

public final class AppDataFactory implements dagger.internal.Factory<RevenueCatLogin> {
  private final javax.inject.Provider<Application> applicationProvider;
  private final javax.inject.Provider<AppConfig> entityProvider;
  private final javax.inject.Provider<AppPreferences> configProvider;

  public AppDataFactory(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<AppConfig> entityProvider,
      javax.inject.Provider<AppPreferences> configProvider) {
    this.applicationProvider = applicationProvider;
    this.entityProvider = entityProvider;
    this.configProvider = configProvider;
  }

  /**
   * Every call makes a new RevenueCatLogin with the new operator. Whether the three dependencies
   * are shared between calls depends only on what the providers return.
   */
  public RevenueCatLogin get() {
    return newInstance(applicationProvider.get(), entityProvider.get(), configProvider.get());
  }

  public static AppDataFactory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<AppConfig> entityProvider,
      javax.inject.Provider<AppPreferences> configProvider) {
    return new AppDataFactory(applicationProvider, entityProvider, configProvider);
  }

  public static RevenueCatLogin newInstance(Application application, AppConfig entity,
      AppPreferences config) {
    return new RevenueCatLogin(application, entity, config);
  }
}
