/*
 * Derives an EntryDao from the CacheDatabase through the module's provideFavoriteDao.
 */
package com.cyvator.logic.module;

import com.cyvator.logic.cache.CacheDatabase;
import com.cyvator.logic.cache.EntryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProgramCacheProvider implements Factory<EntryDao> {
  private final AppModule module;
  
  private final Provider<CacheDatabase> databaseProvider;
  
  public ProgramCacheProvider(AppModule module, Provider<CacheDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
  
  @Override
  public EntryDao get() { return provideEntryDao(this.module, this.databaseProvider.get()); }
  
  public static ProgramCacheProvider create(AppModule module, Provider<CacheDatabase> databaseProvider) { return new ProgramCacheProvider(module, databaseProvider); }
  
  /**
   * The DAO comes from module.provideFavoriteDao applied to the database. A null return raises a
   * NullPointerException with the given message instead of producing an empty binding.
   */
  public static EntryDao provideEntryDao(AppModule module, CacheDatabase database) { return Preconditions.checkNotNull(module.provideFavoriteDao(database), "Cannot return null from a non-@Nullable @Provides method"); }
}
