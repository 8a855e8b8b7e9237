package com.cyvator.api.network;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
  private final ApiModule module;

  /**
   * Filled by any Provider of okhttp3.logging.HttpLoggingInterceptor. sessionProvider below yields the AuthInterceptor
   * passed as the last argument.
   */
  private final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> cacheProvider;

  private final javax.inject.Provider<com.cyvator.api.auth.InterceptorProvider> interceptorProvider;

  private final javax.inject.Provider<com.cyvator.api.auth.AuthInterceptor> sessionProvider;

  public OkHttpClientFactory(ApiModule module,
      javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> cacheProvider,
      javax.inject.Provider<com.cyvator.api.auth.InterceptorProvider> interceptorProvider,
      javax.inject.Provider<com.cyvator.api.auth.AuthInterceptor> sessionProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right: the okhttp3.logging.HttpLoggingInterceptor value, then InterceptorProvider,
    // then AuthInterceptor, all before the module builds the client. A failing provider stops the
    // build.
    return provideOkHttpClient(module, cacheProvider.get(), interceptorProvider.get(), sessionProvider.get());
  }

  public static OkHttpClientFactory create(ApiModule module,
      javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> cacheProvider,
      javax.inject.Provider<com.cyvator.api.auth.InterceptorProvider>
          interceptorProvider,
      javax.inject.Provider<com.cyvator.api.auth.AuthInterceptor> sessionProvider) {
    return new OkHttpClientFactory(module, cacheProvider, interceptorProvider, sessionProvider);
  }

  /**
   * A null client from createOkHttpClient throws NullPointerException here.
   */
  public static OkHttpClient provideOkHttpClient(ApiModule instance, okhttp3.logging.HttpLoggingInterceptor cache,
      com.cyvator.api.auth.InterceptorProvider interceptorProvider,
      com.cyvator.api.auth.AuthInterceptor session) {
    return dagger.internal.Preconditions.checkNotNull(instance.createOkHttpClient(cache, interceptorProvider,
        session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
