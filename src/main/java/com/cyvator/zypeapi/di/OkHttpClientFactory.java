/*
 * Builds the OkHttpClient binding by handing a logging interceptor and a ZypeAuthInterceptor to
 * NetworkModule.createOkHttpClient. get() runs provideOkHttpClient(), which reads both providers
 * and passes the results through the static proxy, where a null result is rejected. The static
 * create and proxy methods let callers wire the factory, or build a client, without calling the
 * constructor.
 */
package com.cyvator.zypeapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyvator.zypeapi.ZypeAuthInterceptor;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The module whose createOkHttpClient builds each client.
   */
  private final NetworkModule module;
  /**
   * okhttp3.logging.HttpLoggingInterceptor and ZypeAuthInterceptor are separate bindings. Both providers are called on
   * every get().
   */
  private final Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider;
  private final Provider<ZypeAuthInterceptor> authInterceptorProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider,
      Provider<ZypeAuthInterceptor> authInterceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public OkHttpClient provideOkHttpClient() {
    // Java evaluates arguments left to right, so on each call the logging interceptor is obtained
    // before the auth interceptor.
    return proxyProvideOkHttpClient(module, interceptorProvider.get(), authInterceptorProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module, Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider, Provider<ZypeAuthInterceptor> authInterceptorProvider) {
    return new OkHttpClientFactory(module, interceptorProvider, authInterceptorProvider);
  }

  /**
   * Argument order must match createOkHttpClient: the okhttp3.logging.HttpLoggingInterceptor instance first, then the auth
   * interceptor. A null client from the module throws NullPointerException.
   */
  public static OkHttpClient proxyProvideOkHttpClient(NetworkModule instance, okhttp3.logging.HttpLoggingInterceptor interceptor, ZypeAuthInterceptor authInterceptor) {
    return Preconditions.checkNotNull(instance.createOkHttpClient(interceptor, authInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
