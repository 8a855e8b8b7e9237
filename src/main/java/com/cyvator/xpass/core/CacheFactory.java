/*
 * Supplies the okhttp3 Cache by passing the Application from its Provider to
 * AppModule.provideCache on every get(). Nothing is stored here, so each call asks AppModule
 * again, and a null result throws NullPointerException.
 */
package com.cyvator.xpass.core;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.Cache;

public final class CacheFactory implements Factory<Cache> {
  private final Provider<Application> appProvider;

  public CacheFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Cache get() {
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideCache(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheFactory create(Provider<Application> appProvider) {
    return new CacheFactory(appProvider);
  }

  /**
   * Direct form for a caller that already holds the Application, with the same null check.
   */
  public static Cache provideCache(Application app) {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideCache(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
