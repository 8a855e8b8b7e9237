package com.cyvator.logic.auth2;

import a.a.e_2;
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

/**
 * Builds a UserRepository from twelve providers. get() constructs a new repository on every call
 * and never reuses an earlier one.
 */
public final class SessionFactory implements e_2 {
  private final javax.a.a_2<AuthService> billingManagerProvider;
  private final javax.a.a_2<ClassRepository> billingConfigProvider;
  private final javax.a.a_2<UserApi> userApiProvider;
  private final javax.a.a_2<BrandApi> brandApiProvider;
  private final javax.a.a_2<GoalDao> brandCacheProvider;
  private final javax.a.a_2<EntryDao> productCacheProvider;
  private final javax.a.a_2<StudiosApi> studiosApiProvider;
  private final javax.a.a_2<AppPreferences> sessionProvider;
  private final javax.a.a_2<VisitDao> userCacheProvider;
  private final javax.a.a_2<ResultBus> settingsProvider;
  private final javax.a.a_2<AppConfig> accountProvider;
  private final javax.a.a_2<AnalyticsTracker> resourcesProvider;

  @Override
  public Object d() {
    return get();
  }

  /**
   * All twelve providers are stored as given, without null checks. A null one surfaces as a
   * NullPointerException only when get() runs.
   */
  public SessionFactory(
      javax.a.a_2<AuthService> billingManagerProvider,
      javax.a.a_2<ClassRepository> billingConfigProvider,
      javax.a.a_2<UserApi> userApiProvider,
      javax.a.a_2<BrandApi> brandApiProvider,
      javax.a.a_2<GoalDao> brandCacheProvider,
      javax.a.a_2<EntryDao> productCacheProvider,
      javax.a.a_2<StudiosApi> studiosApiProvider,
      javax.a.a_2<AppPreferences> sessionProvider,
      javax.a.a_2<VisitDao> userCacheProvider,
      javax.a.a_2<ResultBus> settingsProvider,
      javax.a.a_2<AppConfig> accountProvider,
      javax.a.a_2<AnalyticsTracker> resourcesProvider) {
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

  public UserRepository get() {
    // Each provider is read once per call, left to right, in the order UserRepository's
    // constructor expects. When matching positions, go by each field's declared type, not its
    // name.
    return newInstance(billingManagerProvider.d(), billingConfigProvider.d(), userApiProvider.d(), brandApiProvider.d(), brandCacheProvider.d(), productCacheProvider.d(), studiosApiProvider.d(), sessionProvider.d(), userCacheProvider.d(), settingsProvider.d(), accountProvider.d(), resourcesProvider.d());
  }

  /**
   * Static equivalent of the constructor. It adds no checks or caching.
   */
  public static SessionFactory create(
      javax.a.a_2<AuthService> billingManagerProvider,
      javax.a.a_2<ClassRepository> billingConfigProvider,
      javax.a.a_2<UserApi> userApiProvider,
      javax.a.a_2<BrandApi> brandApiProvider,
      javax.a.a_2<GoalDao> brandCacheProvider,
      javax.a.a_2<EntryDao> productCacheProvider,
      javax.a.a_2<StudiosApi> studiosApiProvider,
      javax.a.a_2<AppPreferences> sessionProvider,
      javax.a.a_2<VisitDao> userCacheProvider,
      javax.a.a_2<ResultBus> settingsProvider,
      javax.a.a_2<AppConfig> accountProvider,
      javax.a.a_2<AnalyticsTracker> resourcesProvider) {
    return new SessionFactory(billingManagerProvider, billingConfigProvider, userApiProvider, brandApiProvider, brandCacheProvider, productCacheProvider, studiosApiProvider, sessionProvider, userCacheProvider, settingsProvider, accountProvider, resourcesProvider);
  }

  /**
   * The twelve parameter types are all distinct. An order that disagrees with UserRepository's
   * constructor therefore fails at compile time instead of silently swapping dependencies.
   */
  public static UserRepository newInstance(AuthService billing, ClassRepository billingConfig,
      UserApi api, BrandApi brandApi, GoalDao brandCache, EntryDao productCache, StudiosApi studiosApi,
      AppPreferences session, VisitDao userCache, ResultBus events, AppConfig account,
      AnalyticsTracker resources) {
    return new UserRepository(billing, billingConfig, api, brandApi, brandCache, productCache, studiosApi, session, userCache, events, account, resources);
  }
}
