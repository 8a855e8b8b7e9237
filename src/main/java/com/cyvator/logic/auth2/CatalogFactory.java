/*
 * Supplies StudioRepository instances to Dagger by pairing seven providers with a static
 * newInstance that calls the StudioRepository constructor. Building the factory through the
 * constructor or create only keeps the providers, so no dependency is built until get runs. get
 * then pulls one value from each provider and passes them through newInstance. newInstance can
 * also be called directly with ready objects, skipping the providers.
 */
package com.cyvator.logic.auth2;

import dagger.internal.Factory;
import com.cyvator.api.StudiosApi;
import com.cyvator.api.entities.AppConfig;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.cache.EntryDao;
import com.cyvator.logic.cache.PreferenceDao;
import com.cyvator.logic.preferences.AppPreferences;

public final class CatalogFactory implements dagger.internal.Factory<StudioRepository> {
  private final javax.inject.Provider<StudiosApi> studiosApiProvider;
  private final javax.inject.Provider<AppPreferences> sessionProvider;
  private final javax.inject.Provider<EntryDao> productCacheProvider;
  private final javax.inject.Provider<PreferenceDao> studioCacheProvider;
  /**
   * Field names do not match the types they supply: billingManagerProvider yields the AuthService,
   * accountProvider the AppConfig and settingsProvider the ResultBus, so wire changes by type.
   */
  private final javax.inject.Provider<AuthService> billingManagerProvider;
  private final javax.inject.Provider<AppConfig> accountProvider;
  private final javax.inject.Provider<ResultBus> settingsProvider;

  public CatalogFactory(
      javax.inject.Provider<StudiosApi> studiosApiProvider,
      javax.inject.Provider<AppPreferences> sessionProvider,
      javax.inject.Provider<EntryDao> productCacheProvider,
      javax.inject.Provider<PreferenceDao> studioCacheProvider,
      javax.inject.Provider<AuthService> billingManagerProvider,
      javax.inject.Provider<AppConfig> accountProvider,
      javax.inject.Provider<ResultBus> settingsProvider) {
    this.studiosApiProvider = studiosApiProvider;
    this.sessionProvider = sessionProvider;
    this.productCacheProvider = productCacheProvider;
    this.studioCacheProvider = studioCacheProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.accountProvider = accountProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in declared order
   * from studiosApiProvider to settingsProvider. A provider that throws stops the call before
   * later ones run.
   */
  public StudioRepository get() {
    return newInstance(studiosApiProvider.get(), sessionProvider.get(), productCacheProvider.get(), studioCacheProvider.get(), billingManagerProvider.get(), accountProvider.get(), settingsProvider.get());
  }

  public static CatalogFactory create(
      javax.inject.Provider<StudiosApi> studiosApiProvider,
      javax.inject.Provider<AppPreferences> sessionProvider,
      javax.inject.Provider<EntryDao> productCacheProvider,
      javax.inject.Provider<PreferenceDao> studioCacheProvider,
      javax.inject.Provider<AuthService> billingManagerProvider,
      javax.inject.Provider<AppConfig> accountProvider,
      javax.inject.Provider<ResultBus> settingsProvider) {
    return new CatalogFactory(studiosApiProvider, sessionProvider, productCacheProvider, studioCacheProvider, billingManagerProvider, accountProvider, settingsProvider);
  }

  /**
   * Argument order must match the StudioRepository constructor: api, session, product cache,
   * studio cache, billing, account, events.
   */
  public static StudioRepository newInstance(StudiosApi api, AppPreferences session,
      EntryDao productCache, PreferenceDao studioCache, AuthService billing, AppConfig account,
      ResultBus events) {
    return new StudioRepository(api, session, productCache, studioCache, billing, account, events);
  }
}
