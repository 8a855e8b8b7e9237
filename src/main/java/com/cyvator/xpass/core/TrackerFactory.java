package com.cyvator.xpass.core;

import com.cyvator.api.method.switchmap.XpoBackendManager;
import com.cyvator.xpass.base.XpassBaseApi;
import com.cyvator.xpass.managers.XpassCacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the XpoBackendManager from the API and the cache manager, which is the same pair
 * RepositoryFactory also consumes.
 */
public final class TrackerFactory implements Factory<XpoBackendManager> {
  private final Provider<XpassBaseApi> apiProvider;

  private final Provider<XpassCacheManager> storageProvider;

  public TrackerFactory(Provider<XpassBaseApi> apiProvider,
      Provider<XpassCacheManager> storageProvider) {
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public XpoBackendManager get() {
    // The API provider is resolved before the storage provider. A null XpoBackendManager throws
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideRepository(
            apiProvider.get(),
        storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrackerFactory create(Provider<XpassBaseApi> apiProvider,
      Provider<XpassCacheManager> storageProvider) {
    return new TrackerFactory(apiProvider, storageProvider);
  }

  /**
   * This is the static path for dependencies that are already resolved, and it applies the same
   * null check as get().
   */
  public static XpoBackendManager provideTracker(XpassBaseApi xpassBaseApi,
                                                 XpassCacheManager store) {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideRepository(xpassBaseApi, store),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
