/*
 * Exposes the CacheDatabase that AppModule creates from the Application. The DAO factories in this
 * package that take a Provider of CacheDatabase draw their database from this binding.
 */
package com.cyvator.logic.module;

import android.app.Application;

import com.cyvator.logic.cache.CacheDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheDatabaseProvider implements Factory<CacheDatabase> {
  private final AppModule module;
  
  private final Provider<Application> applicationProvider;
  
  public CacheDatabaseProvider(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }
  
  @Override
  public CacheDatabase get() { return provideCacheDatabase(this.module, this.applicationProvider.get()); }
  
  public static CacheDatabaseProvider create(AppModule module, Provider<Application> applicationProvider) { return new CacheDatabaseProvider(module, applicationProvider); }
  
  /**
   * Delegates to module.provideCacheDatabase on every call. Whether that returns the same database
   * each time is up to the module, not this class. A null result becomes a NullPointerException
   * with the given message.
   */
  public static CacheDatabase provideCacheDatabase(AppModule module, Application application) { return Preconditions.checkNotNull(module.provideCacheDatabase(application), "Cannot return null from a non-@Nullable @Provides method"); }
}
