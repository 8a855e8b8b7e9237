/*
 * Derives a PreferenceDao from the CacheDatabase through the module's provideHistoryDao.
 */
package com.cyvator.logic.module;

import com.cyvator.logic.cache.CacheDatabase;
import com.cyvator.logic.cache.PreferenceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScheduleCacheProvider implements Factory<PreferenceDao> {
  private final AppModule module;
  
  private final Provider<CacheDatabase> databaseProvider;
  
  public ScheduleCacheProvider(AppModule module, Provider<CacheDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
  
  @Override
  public PreferenceDao get() { return providePreferenceDao(this.module, this.databaseProvider.get()); }
  
  public static ScheduleCacheProvider create(AppModule module, Provider<CacheDatabase> databaseProvider) { return new ScheduleCacheProvider(module, databaseProvider); }
  
  /**
   * The database from the provider is handed to module.provideHistoryDao. A null DAO is turned
   * into a NullPointerException with the given message, so injected code always receives an
   * instance.
   */
  public static PreferenceDao providePreferenceDao(AppModule module, CacheDatabase database) { return Preconditions.checkNotNull(module.provideHistoryDao(database), "Cannot return null from a non-@Nullable @Provides method"); }
}
