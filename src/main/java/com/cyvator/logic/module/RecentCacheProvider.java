/*
 * Derives a GoalDao from the CacheDatabase through the module's provideCategoryDao.
 */
package com.cyvator.logic.module;

import com.cyvator.logic.cache.CacheDatabase;
import com.cyvator.logic.cache.GoalDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecentCacheProvider implements Factory<GoalDao> {
  private final AppModule module;
  
  private final Provider<CacheDatabase> databaseProvider;
  
  public RecentCacheProvider(AppModule module, Provider<CacheDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
  
  @Override
  public GoalDao get() { return provideGoalDao(this.module, this.databaseProvider.get()); }
  
  public static RecentCacheProvider create(AppModule module, Provider<CacheDatabase> databaseProvider) { return new RecentCacheProvider(module, databaseProvider); }
  
  /**
   * A database is fetched on each get before the module is called. A null DAO from
   * provideCategoryDao is rejected with a NullPointerException carrying the given message.
   */
  public static GoalDao provideGoalDao(AppModule module, CacheDatabase database) { return Preconditions.checkNotNull(module.provideCategoryDao(database), "Cannot return null from a non-@Nullable @Provides method"); }
}
