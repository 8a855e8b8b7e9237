/*
 * Assembles the XpassBackendManager from the AnalyticsManager, the XpassBaseApi, the
 * XpassCacheManager and the AppInfoProvider. These are resolved in that order from their Providers
 * on every get() and handed to AppModule.provideBackendManager. ApiServiceFactory produces the
 * XpassBaseApi type the second Provider expects, so building this manager can pull in the whole
 * Retrofit and OkHttpClient chain. Nothing is cached here.
 */
package com.cyvator.xpass.core;

import com.cyvator.core.AppInfoProvider;
import com.cyvator.xpass.base.XpassBaseApi;
import com.cyvator.xpass.managers.AnalyticsManager;
import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<XpassBackendManager> {
  private final Provider<AnalyticsManager> appConfigProvider;

  private final Provider<XpassBaseApi> apiProvider;

  private final Provider<XpassCacheManager> storageProvider;

  /**
   * Holds an AppInfoProvider despite the field name; it is passed fourth to provideBackendManager.
   */
  private final Provider<AppInfoProvider> errorProvider;

  public RepositoryFactory(Provider<AnalyticsManager> appConfigProvider,
      Provider<XpassBaseApi> apiProvider, Provider<XpassCacheManager> storageProvider,
      Provider<AppInfoProvider> errorProvider) {
    this.appConfigProvider = appConfigProvider;
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public XpassBackendManager get() {
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideBackendManager( appConfigProvider.get(), apiProvider.get(), storageProvider.get(), errorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryFactory create(
          Provider<AnalyticsManager> appConfigProvider,
          Provider<XpassBaseApi> apiProvider,
          Provider<XpassCacheManager> storageProvider,
          Provider<AppInfoProvider> errorProvider) {
    return new RepositoryFactory(appConfigProvider, apiProvider, storageProvider, errorProvider);
  }

  /**
   * Static form for callers that already hold all four dependencies. It does no Provider lookup
   * and applies the same null check as get().
   */
  public static XpassBackendManager provideSessionRepository(AnalyticsManager appConfig, XpassBaseApi api, XpassCacheManager store, AppInfoProvider errorProvider) {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideBackendManager( appConfig, api, store, errorProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
