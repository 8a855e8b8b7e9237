/*
 * Derives a VisitDao from the shared CacheDatabase through the module's provideWatchDao.
 */
package com.cyvator.logic.module;

import com.cyvator.logic.cache.CacheDatabase;
import com.cyvator.logic.cache.VisitDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavouriteCacheProvider implements Factory<VisitDao> {
  private final AppModule module;
  
  private final Provider<CacheDatabase> databaseProvider;
  
  public FavouriteCacheProvider(AppModule module, Provider<CacheDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
  
  @Override
  public VisitDao get() { return provideVisitDao(this.module, this.databaseProvider.get()); }
  
  public static FavouriteCacheProvider create(AppModule module, Provider<CacheDatabase> databaseProvider) { return new FavouriteCacheProvider(module, databaseProvider); }
  
  /**
   * The database is passed to module.provideWatchDao as received. The returned DAO must be
   * non-null, otherwise a NullPointerException with the given message is thrown at this point.
   */
  public static VisitDao provideVisitDao(AppModule module, CacheDatabase database) { return Preconditions.checkNotNull(module.provideWatchDao(database), "Cannot return null from a non-@Nullable @Provides method"); }
}
