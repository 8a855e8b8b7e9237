/*
 * Exposes the VodDatabase that AppModule creates from the Application. VodCacheProvider and
 * VodDaoProvider take their database from a Provider of this type.
 */
package com.cyvator.logic.module;

import android.app.Application;

import com.cyvator.logic.cache.VodDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VodDatabaseProvider implements Factory<VodDatabase> {
  private final AppModule module;
  
  private final Provider<Application> applicationProvider;
  
  public VodDatabaseProvider(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }
  
  @Override
  public VodDatabase get() { return provideVodDatabase(this.module, this.applicationProvider.get()); }
  
  public static VodDatabaseProvider create(AppModule module, Provider<Application> applicationProvider) { return new VodDatabaseProvider(module, applicationProvider); }
  
  /**
   * The module receives the Application on each call. Whether a single database is reused depends
   * on the module or on scoping, not on this method. A null is rejected with a
   * NullPointerException.
   */
  public static VodDatabase provideVodDatabase(AppModule module, Application application) { return Preconditions.checkNotNull(module.provideVodDatabase(application), "Cannot return null from a non-@Nullable @Provides method"); }
}
