/*
 * Hands out the RxJava2 call adapter factory with a null check, either through the shared
 * instance's get() or through the static provideCallAdapterFactory(). Both paths call AppModule
 * anew on each call.
 */
package com.cyvator.xpass.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory that RetrofitFactory consumes, taken from
 * AppModule.provideRxJavaCallAdapterFactory(). The class holds no state, so it is shared through
 * getInstance().
 */
public final class CallAdapterFactory implements Factory<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> {
  @Override
  public retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory get() {
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideRxJavaCallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CallAdapterFactory getInstance() {
    return InstanceHolder.instance;
  }

  public static retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory provideCallAdapterFactory() {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideRxJavaCallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initializes this holder only on the first getInstance() call. Creation is therefore
   * lazy and happens once, even with concurrent callers, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final CallAdapterFactory instance = new CallAdapterFactory();
  }
}
