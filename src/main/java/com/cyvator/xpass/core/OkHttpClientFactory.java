package com.cyvator.xpass.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient from a Cache, an okhttp3.logging.HttpLoggingInterceptor and an Interceptor. RetrofitFactory takes
 * a Provider of this type.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Cache> cacheProvider;

  private final Provider<okhttp3.logging.HttpLoggingInterceptor> loggerProvider;

  private final Provider<Interceptor> interceptorProvider;

  public OkHttpClientFactory(Provider<Cache> cacheProvider, Provider<okhttp3.logging.HttpLoggingInterceptor> loggerProvider,
      Provider<Interceptor> interceptorProvider) {
    this.cacheProvider = cacheProvider;
    this.loggerProvider = loggerProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All three providers are resolved before AppModule is called, so a failure in any of them
    // surfaces here. A null client throws NullPointerException.
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideOkHttpClient(
            cacheProvider.get(),
        loggerProvider.get(),
        interceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClientFactory create(
          Provider<Cache> cacheProvider,
          Provider<okhttp3.logging.HttpLoggingInterceptor> loggerProvider,
          Provider<Interceptor> interceptorProvider) {
    return new OkHttpClientFactory(cacheProvider, loggerProvider, interceptorProvider);
  }

  /**
   * This static variant takes already-resolved dependencies in the same order as get(): the cache,
   * the HttpLoggingInterceptor value, then the interceptor.
   */
  public static OkHttpClient provideOkHttpClient(Cache cache, okhttp3.logging.HttpLoggingInterceptor loggingInterceptor, Interceptor interceptor) {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideOkHttpClient(cache, loggingInterceptor, interceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
