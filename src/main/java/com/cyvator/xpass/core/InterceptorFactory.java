/*
 * Supplies the timeout Interceptor from AppModule.provideTimeoutInterceptor, which takes no
 * inputs, so one stateless instance is shared through getInstance(). A null result throws
 * NullPointerException rather than being injected.
 */
package com.cyvator.xpass.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class InterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideTimeoutInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InterceptorFactory getInstance() {
    return InstanceHolder.instance;
  }

  public static Interceptor provideInterceptor() {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideTimeoutInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lazy holder: the instance is created once, on the first getInstance() call, with thread safety
   * from class initialization.
   */
  private static final class InstanceHolder {
    private static final InterceptorFactory instance = new InterceptorFactory();
  }
}
