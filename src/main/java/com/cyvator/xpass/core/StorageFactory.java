/*
 * Builds the XpassCacheManager from a Context through AppModule.provideCacheManager, resolving the
 * Context Provider on each get(). RepositoryFactory and UseCaseFactory both consume this type.
 * Each get() returns whatever AppModule returns, with no caching, so sharing one cache manager
 * between them is left to the Provider wiring.
 */
package com.cyvator.xpass.core;

import android.content.Context;

import com.cyvator.xpass.managers.XpassCacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageFactory implements Factory<XpassCacheManager> {
  private final Provider<Context> contextProvider;

  public StorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public XpassCacheManager get() {
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideCacheManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageFactory create(Provider<Context> contextProvider) {
    return new StorageFactory(contextProvider);
  }

  public static XpassCacheManager provideStorageManager(Context context) {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideCacheManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
