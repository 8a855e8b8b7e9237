/*
 * Produces UserRepository instances for Dagger from twelve providers. The constructor and the
 * static create both just record the providers. get asks each one for a value and forwards the
 * twelve results to newInstance, which invokes the UserRepository constructor. Because newInstance
 * is static and public, tests or hand-written modules can build a UserRepository from concrete
 * objects without any providers.
 */
package com.cyvator.logic.auth2;

import dagger.internal.Factory;
import com.cyvator.api.BrandApi;
import com.cyvator.api.StudiosApi;
import com.cyvator.api.UserApi;
import com.cyvator.api.entities.AppConfig;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.cache.EntryDao;
import com.cyvator.logic.cache.GoalDao;
import com.cyvator.logic.cache.VisitDao;
import com.cyvator.logic.preferences.AppPreferences;

public final class SessionFactory implements dagger.internal.Factory<UserRepository> {
  /**
   * Providers are held rather than values, so each dependency is looked up at the moment get is
   * called, not when the factory is created.
   */
  private final javax.inject.Provider<AuthService> billingManagerProvider;
  private final javax.inject.Provider<ClassRepository> billingConfigProvider;
  private final javax.inject.Provider<UserApi> userApiProvider;
  private final javax.inject.Provider<BrandApi> brandApiProvider;
  /**
   * The names do not follow the types: brandCacheProvider gives a GoalDao, userCacheProvider a
   * VisitDao, sessionProvider the AppPreferences and resourcesProvider the AnalyticsTracker. Keep
   * each provider paired with its type when reordering.
   */
  private final javax.inject.Provider<GoalDao> brandCacheProvider;
  private final javax.inject.Provider<EntryDao> productCacheProvider;
  private final javax.inject.Provider<StudiosApi> studiosApiProvider;
  private final javax.inject.Provider<AppPreferences> sessionProvider;
  private final javax.inject.Provider<VisitDao> userCacheProvider;
  private final javax.inject.Provider<ResultBus> settingsProvider;
  private final javax.inject.Provider<AppConfig> accountProvider;
  private final javax.inject.Provider<AnalyticsTracker> resourcesProvider;

  public SessionFactory(
      javax.inject.Provider<AuthService> billingManagerProvider,
      javax.inject.Provider<ClassRepository> billingConfigProvider,
      javax.inject.Provider<UserApi> userApiProvider,
      javax.inject.Provider<BrandApi> brandApiProvider,
      javax.inject.Provider<GoalDao> brandCacheProvider,
      javax.inject.Provider<EntryDao> productCacheProvider,
      javax.inject.Provider<StudiosApi> studiosApiProvider,
      javax.inject.Provider<AppPreferences> sessionProvider,
      javax.inject.Provider<VisitDao> userCacheProvider,
      javax.inject.Provider<ResultBus> settingsProvider,
      javax.inject.Provider<AppConfig> accountProvider,
      javax.inject.Provider<AnalyticsTracker> resourcesProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.billingConfigProvider = billingConfigProvider;
    this.userApiProvider = userApiProvider;
    this.brandApiProvider = brandApiProvider;
    this.brandCacheProvider = brandCacheProvider;
    this.productCacheProvider = productCacheProvider;
    this.studiosApiProvider = studiosApiProvider;
    this.sessionProvider = sessionProvider;
    this.userCacheProvider = userCacheProvider;
    this.settingsProvider = settingsProvider;
    this.accountProvider = accountProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Arguments are evaluated left to right, so the twelve providers are called in field order,
   * starting with billingManagerProvider and ending with resourcesProvider. An exception from any
   * provider aborts get before the rest are asked, and no UserRepository is made.
   */
  public UserRepository get() {
    return newInstance(billingManagerProvider.get(), billingConfigProvider.get(), userApiProvider.get(), brandApiProvider.get(), brandCacheProvider.get(), productCacheProvider.get(), studiosApiProvider.get(), sessionProvider.get(), userCacheProvider.get(), settingsProvider.get(), accountProvider.get(), resourcesProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. Its parameters follow the same
   * twelve-provider order, so callers must list them exactly as the fields are declared.
   */
  public static SessionFactory create(
      javax.inject.Provider<AuthService> billingManagerProvider,
      javax.inject.Provider<ClassRepository> billingConfigProvider,
      javax.inject.Provider<UserApi> userApiProvider,
      javax.inject.Provider<BrandApi> brandApiProvider,
      javax.inject.Provider<GoalDao> brandCacheProvider,
      javax.inject.Provider<EntryDao> productCacheProvider,
      javax.inject.Provider<StudiosApi> studiosApiProvider,
      javax.inject.Provider<AppPreferences> sessionProvider,
      javax.inject.Provider<VisitDao> userCacheProvider,
      javax.inject.Provider<ResultBus> settingsProvider,
      javax.inject.Provider<AppConfig> accountProvider,
      javax.inject.Provider<AnalyticsTracker> resourcesProvider) {
    return new SessionFactory(billingManagerProvider, billingConfigProvider, userApiProvider, brandApiProvider, brandCacheProvider, productCacheProvider, studiosApiProvider, sessionProvider, userCacheProvider, settingsProvider, accountProvider, resourcesProvider);
  }

  /**
   * Each call constructs a fresh UserRepository. The parameter order here, not the field names,
   * decides which object lands in which constructor slot.
   */
  public static UserRepository newInstance(AuthService billing, ClassRepository billingConfig,
      UserApi api, BrandApi brandApi, GoalDao brandCache, EntryDao productCache, StudiosApi studiosApi,
      AppPreferences session, VisitDao userCache, ResultBus events, AppConfig account,
      AnalyticsTracker resources) {
    return new UserRepository(billing, billingConfig, api, brandApi, brandCache, productCache, studiosApi, session, userCache, events, account, resources);
  }
}
