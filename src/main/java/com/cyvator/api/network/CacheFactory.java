package com.cyvator.api.network;

public final class CacheFactory implements dagger.internal.Factory<okhttp3.logging.HttpLoggingInterceptor> {
  private final ApiModule module;

  public CacheFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public okhttp3.logging.HttpLoggingInterceptor get() {
    return provideCache(module);
  }

  public static CacheFactory create(ApiModule module) {
    return new CacheFactory(module);
  }

  /**
   * The value comes from createLoggingInterceptor on the module. A null result throws
   * NullPointerException carrying the message below.
   */
  public static okhttp3.logging.HttpLoggingInterceptor provideCache(ApiModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.createLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
