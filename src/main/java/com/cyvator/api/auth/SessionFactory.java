/*
 * Supplies AuthInterceptor instances: get() pulls one AuthTokenProvider and one AppConfig from the
 * stored providers and hands both to newSession, which builds a new interceptor on every call. The
 * constructor and create only store the providers, so nothing is resolved until get() runs.
 */
package com.cyvator.api.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.cyvator.api.entities.AppConfig;

public final class SessionFactory implements Factory<AuthInterceptor> {
  private final Provider<AuthTokenProvider> tokenStoreProvider;
  private final Provider<AppConfig> serverConfigProvider;

  public SessionFactory(Provider<AuthTokenProvider> tokenStoreProvider,
                        Provider<AppConfig> serverConfigProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.serverConfigProvider = serverConfigProvider;
  }

  @Override
  public AuthInterceptor get() {
    return newSession(tokenStoreProvider.get(), serverConfigProvider.get());
  }

  public static SessionFactory create(Provider<AuthTokenProvider> tokenStoreProvider,
                                      Provider<AppConfig> serverConfigProvider) {
    return new SessionFactory(tokenStoreProvider, serverConfigProvider);
  }

  /**
   * Takes already-resolved values, so callers can build an interceptor without going through the
   * providers.
   */
  public static AuthInterceptor newSession(AuthTokenProvider tokenStore, AppConfig serverConfig) {
    return new AuthInterceptor(tokenStore, serverConfig);
  }
}
