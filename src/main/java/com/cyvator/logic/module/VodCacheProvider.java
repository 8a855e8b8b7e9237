/*
 * Derives a ClassDao from a VodDatabase, not from the CacheDatabase, through the module's
 * provideVodTrackDao.
 */
package com.cyvator.logic.module;

import com.cyvator.logic.cache.ClassDao;
import com.cyvator.logic.cache.VodDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VodCacheProvider implements Factory<ClassDao> {
  private final AppModule module;
  
  private final Provider<VodDatabase> databaseProvider;
  
  public VodCacheProvider(AppModule module, Provider<VodDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
  
  @Override
  public ClassDao get() { return provideClassDao(this.module, this.databaseProvider.get()); }
  
  public static VodCacheProvider create(AppModule module, Provider<VodDatabase> databaseProvider) { return new VodCacheProvider(module, databaseProvider); }
  
  /**
   * The VodDatabase is resolved first, then passed to provideVodTrackDao. A null result is
   * rejected with a NullPointerException carrying the given message.
   */
  public static ClassDao provideClassDao(AppModule module, VodDatabase database) { return Preconditions.checkNotNull(module.provideVodTrackDao(database), "Cannot return null from a non-@Nullable @Provides method"); }
}
