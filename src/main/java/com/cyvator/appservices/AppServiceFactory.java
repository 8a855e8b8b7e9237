package com.cyvator.appservices;

import dagger.internal.Factory;

/**
 * A factory generating {@link RsaKeystoreCipher} services.
 */
public final class AppServiceFactory implements Factory<RsaKeystoreCipher> {
  @Override
  public RsaKeystoreCipher get() {
    return provideService();
  }

  /**
   * Provides service.
   *
   * @return the service
   */
  public RsaKeystoreCipher provideService() {
    return createService();
  }

  public static AppServiceFactory getInstance() {
    return SingletonHolder.instance;
  }

  private static final class SingletonHolder {
    private static final AppServiceFactory instance = new AppServiceFactory();
  }

  /**
   * Creates service.
   *
   * @return the service
   */
  public static RsaKeystoreCipher createService() {
    // Each call returns a new RsaKeystoreCipher; only the factory is a singleton.
    return new RsaKeystoreCipher();
  }
}
