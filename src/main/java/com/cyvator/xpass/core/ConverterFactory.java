package com.cyvator.xpass.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the retrofit2.a.a.h that RetrofitFactory consumes, taken from
 * AppModule.provideRxJavaCallAdapterFactory(). The class holds no state, so it is shared through
 * getInstance().
 */
public final class ConverterFactory implements Factory<retrofit2.a.a.h> {
  @Override
  public retrofit2.a.a.h get() {
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideRxJavaCallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConverterFactory getInstance() {
    return InstanceHolder.instance;
  }

  public static retrofit2.a.a.h provideConverterFactory() {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideRxJavaCallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ConverterFactory instance = new ConverterFactory();
  }
}
