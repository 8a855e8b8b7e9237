/*
 * Builds a ZypeAuthInterceptor from a ZypeConfig for the injection graph. get() and
 * provideInterceptor() read the config from the stored provider and hand it to newInstance, which
 * constructs a new interceptor on every call.
 */
package com.cyvator.zypeapi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterceptorFactory implements Factory<ZypeAuthInterceptor> {
  private final Provider<ZypeConfig> configProvider;

  public InterceptorFactory(Provider<ZypeConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ZypeAuthInterceptor get() {
    return provideInterceptor();
  }

  public ZypeAuthInterceptor provideInterceptor() {
    return newInstance(configProvider.get());
  }

  public static InterceptorFactory create(Provider<ZypeConfig> configProvider) {
    return new InterceptorFactory(configProvider);
  }

  public static ZypeAuthInterceptor newInstance(ZypeConfig config) {
    return new ZypeAuthInterceptor(config);
  }
}
