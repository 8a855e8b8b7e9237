/*
 * Builds the OkHttpClient from three interceptor inputs: an HttpLoggingInterceptor, an
 * InterceptorProvider and an AuthInterceptor, each pulled from its provider on every get() and
 * handed to ApiModule.createOkHttpClient. When SessionFactory is the bound AuthInterceptor
 * provider, every client build also resolves an AuthTokenProvider and an AppConfig through it. How
 * the interceptors are arranged on the client is decided inside createOkHttpClient, not here. A
 * null client from the module throws NullPointerException with the fixed message.
 */
package com.cyvator.api.network;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
  private final ApiModule module;

  /**
   * Filled by any Provider of okhttp3.logging.HttpLoggingInterceptor. authInterceptorProvider below yields the AuthInterceptor
   * passed as the last argument.
   */
  private final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * Supplies the InterceptorProvider, passed as the middle argument to createOkHttpClient.
   */
  private final javax.inject.Provider<com.cyvator.api.auth.InterceptorProvider> interceptorProvider;

  private final javax.inject.Provider<com.cyvator.api.auth.AuthInterceptor> authInterceptorProvider;

  public OkHttpClientFactory(ApiModule module,
      javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider,
      javax.inject.Provider<com.cyvator.api.auth.InterceptorProvider> interceptorProvider,
      javax.inject.Provider<com.cyvator.api.auth.AuthInterceptor> authInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.interceptorProvider = interceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right: the okhttp3.logging.HttpLoggingInterceptor value, then InterceptorProvider,
    // then AuthInterceptor, all before the module builds the client. A failing provider stops the
    // build.
    return provideOkHttpClient(module, loggingInterceptorProvider.get(), interceptorProvider.get(), authInterceptorProvider.get());
  }

  /**
   * Only stores the three providers; none is asked for a value until get() runs.
   */
  public static OkHttpClientFactory create(ApiModule module,
      javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider,
      javax.inject.Provider<com.cyvator.api.auth.InterceptorProvider>
          interceptorProvider,
      javax.inject.Provider<com.cyvator.api.auth.AuthInterceptor> authInterceptorProvider) {
    return new OkHttpClientFactory(module, loggingInterceptorProvider, interceptorProvider, authInterceptorProvider);
  }

  /**
   * Takes resolved values rather than providers, so it can be called directly; it only forwards to
   * createOkHttpClient and null-checks the result.
   */
  public static OkHttpClient provideOkHttpClient(ApiModule instance, okhttp3.logging.HttpLoggingInterceptor loggingInterceptor,
      com.cyvator.api.auth.InterceptorProvider interceptorProvider,
      com.cyvator.api.auth.AuthInterceptor authInterceptor) {
    return dagger.internal.Preconditions.checkNotNull(instance.createOkHttpClient(loggingInterceptor, interceptorProvider,
        authInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
