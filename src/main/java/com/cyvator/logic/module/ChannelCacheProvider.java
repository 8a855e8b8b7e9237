/*
 * Derives a BookingDao from the CacheDatabase by calling the module's provideCacheDao. A database
 * has to be resolvable before any BookingDao can be produced.
 */
package com.cyvator.logic.module;

import com.cyvator.logic.cache.BookingDao;
import com.cyvator.logic.cache.CacheDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChannelCacheProvider implements Factory<BookingDao> {
  private final AppModule module;
  
  private final Provider<CacheDatabase> databaseProvider;
  
  public ChannelCacheProvider(AppModule module, Provider<CacheDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
  
  @Override
  public BookingDao get() { return provideBookingDao(this.module, this.databaseProvider.get()); }
  
  public static ChannelCacheProvider create(AppModule module, Provider<CacheDatabase> databaseProvider) { return new ChannelCacheProvider(module, databaseProvider); }
  
  public static BookingDao provideBookingDao(AppModule module, CacheDatabase database) { return Preconditions.checkNotNull(module.provideCacheDao(database), "Cannot return null from a non-@Nullable @Provides method"); }
}
