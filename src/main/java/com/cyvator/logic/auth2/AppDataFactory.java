package com.cyvator.logic.auth2;

import a.a.e_2;
import android.app.Application;
import com.cyvator.api.entities.AppConfig;
import com.cyvator.logic.preferences.AppPreferences;

/**
 * Builds a RevenueCatLogin from three providers. Every get() call constructs a fresh instance;
 * nothing is cached between calls.
 */
public final class AppDataFactory implements e_2 {
  private final javax.a.a_2<Application> applicationProvider;
  private final javax.a.a_2<AppConfig> entityProvider;
  private final javax.a.a_2<AppPreferences> configProvider;

  @Override
  public Object d() {
    return get();
  }

  public AppDataFactory(
      javax.a.a_2<Application> applicationProvider,
      javax.a.a_2<AppConfig> entityProvider,
      javax.a.a_2<AppPreferences> configProvider) {
    this.applicationProvider = applicationProvider;
    this.entityProvider = entityProvider;
    this.configProvider = configProvider;
  }

  /**
   * Providers are read left to right on each call. A null provider stored by the constructor only
   * shows up here, as a NullPointerException.
   */
  public RevenueCatLogin get() {
    return newInstance(applicationProvider.d(), entityProvider.d(), configProvider.d());
  }

  public static AppDataFactory create(
      javax.a.a_2<Application> applicationProvider,
      javax.a.a_2<AppConfig> entityProvider,
      javax.a.a_2<AppPreferences> configProvider) {
    return new AppDataFactory(applicationProvider, entityProvider, configProvider);
  }

  public static RevenueCatLogin newInstance(Application application, AppConfig entity,
      AppPreferences config) {
    return new RevenueCatLogin(application, entity, config);
  }
}
