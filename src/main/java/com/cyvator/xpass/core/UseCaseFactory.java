/*
 * Exposes the XpassCacheManager as a SettingsSource. get() resolves the cache manager from its
 * Provider and passes it to AppModule.bindCacheManager, and a null result throws
 * NullPointerException. The SettingsSource therefore depends on whichever XpassCacheManager that
 * Provider yields, such as one StorageFactory builds from a Context.
 */
package com.cyvator.xpass.core;

import com.cyvator.logic.SettingsSource;
import com.cyvator.xpass.managers.XpassCacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseFactory implements Factory<SettingsSource> {
  private final Provider<XpassCacheManager> storageProvider;

  public UseCaseFactory(Provider<XpassCacheManager> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public SettingsSource get() {
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.bindCacheManager(storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UseCaseFactory create(Provider<XpassCacheManager> storageProvider) {
    return new UseCaseFactory(storageProvider);
  }

  public static SettingsSource provideContentLoader(XpassCacheManager storage) {
    return Preconditions.checkNotNull(AppModule.INSTANCE.bindCacheManager(storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
