/*
 * Derives a VodDao from the VodDatabase through the module's provideVodDao.
 */
package com.cyvator.logic.module;

import com.cyvator.logic.cache.VodDao;
import com.cyvator.logic.cache.VodDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VodDaoProvider implements Factory<VodDao> {
  private final AppModule module;
  
  private final Provider<VodDatabase> databaseProvider;
  
  public VodDaoProvider(AppModule module, Provider<VodDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
  
  @Override
  public VodDao get() { return provideVodDao(this.module, this.databaseProvider.get()); }
  
  public static VodDaoProvider create(AppModule module, Provider<VodDatabase> databaseProvider) { return new VodDaoProvider(module, databaseProvider); }
  
  /**
   * Each get fetches the database and asks the module for the DAO. A null DAO causes checkNotNull
   * to throw a NullPointerException with the given message.
   */
  public static VodDao provideVodDao(AppModule module, VodDatabase database) { return Preconditions.checkNotNull(module.provideVodDao(database), "Cannot return null from a non-@Nullable @Provides method"); }
}
