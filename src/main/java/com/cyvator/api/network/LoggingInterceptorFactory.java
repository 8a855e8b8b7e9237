/*
 * Supplies an OkHttp HttpLoggingInterceptor with no injected inputs: get() calls
 * ApiModule.createLoggingInterceptor through provideLoggingInterceptor on each call, so any reuse
 * comes from how callers scope it. A null result throws NullPointerException with the fixed
 * message.
 */
package com.cyvator.api.network;

public final class LoggingInterceptorFactory implements dagger.internal.Factory<okhttp3.logging.HttpLoggingInterceptor> {
  private final ApiModule module;

  public LoggingInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public okhttp3.logging.HttpLoggingInterceptor get() {
    return provideLoggingInterceptor(module);
  }

  public static LoggingInterceptorFactory create(ApiModule module) {
    return new LoggingInterceptorFactory(module);
  }

  public static okhttp3.logging.HttpLoggingInterceptor provideLoggingInterceptor(ApiModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.createLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
