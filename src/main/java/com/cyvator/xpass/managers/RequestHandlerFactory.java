package com.cyvator.xpass.managers;

import com.cyvator.logic.auth2.AuthService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new XpassLocationManager and nothing here caches it, so any reuse has to come from
 * the caller.
 */
public final class RequestHandlerFactory implements Factory<XpassLocationManager> {
  private final Provider<AuthService> providerProvider;

  public RequestHandlerFactory(Provider<AuthService> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public XpassLocationManager get() {
    return provideSessionClient(providerProvider.get());
  }

  public static RequestHandlerFactory create(Provider<AuthService> providerProvider) {
    return new RequestHandlerFactory(providerProvider);
  }

  /**
   * No null check is needed here, because a constructor call never yields null.
   */
  public static XpassLocationManager provideSessionClient(AuthService auth) {
    return new XpassLocationManager(auth);
  }
}
