/*
 * Builds AuthService objects for Dagger from ten stored providers. These cover the auth API, two
 * databases, a DAO, app preferences, a result bus, a preferences store, analytics, a login helper
 * and schedulers. Each get pulls one value from every provider, in field order, and passes them to
 * newInstance, which calls the AuthService constructor. Every call builds a new AuthService. Any
 * sharing of that service between consumers has to come from how this factory's binding is scoped.
 */
package com.cyvator.logic.auth2;

import com.cyvator.api.AuthApi;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.preferences.Preferences;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.cache.CacheDatabase;
import com.cyvator.logic.cache.EntryDao;
import com.cyvator.logic.cache.VodDatabase;
import com.cyvator.logic.preferences.AppPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthRepositoryFactory implements Factory<AuthService> {
  private final Provider<AuthApi> authApi;

  private final Provider<CacheDatabase> cacheDatabase;

  private final Provider<VodDatabase> vodDatabase;

  private final Provider<EntryDao> cacheStore;

  private final Provider<AppPreferences> sessionStore;

  /**
   * Holds the ResultBus provider, which becomes the sixth AuthService argument.
   */
  private final Provider<ResultBus> preferences;

  private final Provider<Preferences> networkMonitor;

  private final Provider<AnalyticsTracker> appSettings;

  /**
   * Provides the login helper passed as the ninth constructor argument.
   */
  private final Provider<RevenueCatLogin> preferencesRepository;

  private final Provider<SchedulersProvider> appContext;

  public AuthRepositoryFactory(Provider<AuthApi> authApi, Provider<CacheDatabase> cacheDatabase,
      Provider<VodDatabase> vodDatabase, Provider<EntryDao> cacheStore,
      Provider<AppPreferences> sessionStore, Provider<ResultBus> preferences,
      Provider<Preferences> networkMonitor, Provider<AnalyticsTracker> appSettings,
      Provider<RevenueCatLogin> preferencesRepository, Provider<SchedulersProvider> appContext) {
    this.authApi = authApi;
    this.cacheDatabase = cacheDatabase;
    this.vodDatabase = vodDatabase;
    this.cacheStore = cacheStore;
    this.sessionStore = sessionStore;
    this.preferences = preferences;
    this.networkMonitor = networkMonitor;
    this.appSettings = appSettings;
    this.preferencesRepository = preferencesRepository;
    this.appContext = appContext;
  }

  /**
   * Ten provider calls run left to right. For example, if the fourth, EntryDao, throws, the last
   * six providers are never called and no AuthService exists.
   */
  @Override
  public AuthService get() {
    return newInstance(authApi.get(), cacheDatabase.get(), vodDatabase.get(), cacheStore.get(), sessionStore.get(), preferences.get(), networkMonitor.get(), appSettings.get(), preferencesRepository.get(), appContext.get());
  }

  /**
   * Captures the ten providers in a new factory. Nothing is resolved until get.
   */
  public static AuthRepositoryFactory create(Provider<AuthApi> authApi,
      Provider<CacheDatabase> cacheDatabase, Provider<VodDatabase> vodDatabase,
      Provider<EntryDao> cacheStore, Provider<AppPreferences> sessionStore,
      Provider<ResultBus> preferences, Provider<Preferences> networkMonitor,
      Provider<AnalyticsTracker> appSettings, Provider<RevenueCatLogin> preferencesRepository,
      Provider<SchedulersProvider> appContext) {
    return new AuthRepositoryFactory(authApi, cacheDatabase, vodDatabase, cacheStore, sessionStore, preferences, networkMonitor, appSettings, preferencesRepository, appContext);
  }

  /**
   * Passes the ten resolved values to the AuthService constructor in the same order as the fields.
   * That constructor's parameter order must stay matched here.
   */
  public static AuthService newInstance(AuthApi authApi, CacheDatabase cacheDatabase,
      VodDatabase vodDatabase, EntryDao cacheStore, AppPreferences sessionStore,
      ResultBus preferences, Preferences networkMonitor, AnalyticsTracker appSettings,
      RevenueCatLogin preferencesRepository, SchedulersProvider appContext) {
    return new AuthService(authApi, cacheDatabase, vodDatabase, cacheStore, sessionStore, preferences, networkMonitor, appSettings, preferencesRepository, appContext);
  }
}
