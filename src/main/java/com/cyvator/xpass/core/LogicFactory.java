/*
 * Exposes the XpassBackendManager as a Refreshable. get() resolves the manager from its Provider
 * and passes it to AppModule.bindBackendManager. The Provider handed to create() therefore decides
 * which manager instance is used, and a null result throws NullPointerException.
 */
package com.cyvator.xpass.core;

import com.cyvator.logic.Refreshable;
import com.cyvator.xpass.managers.XpassBackendManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LogicFactory implements Factory<Refreshable> {
  private final Provider<XpassBackendManager> sessionProvider;

  public LogicFactory(Provider<XpassBackendManager> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Refreshable get() {
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.bindBackendManager(sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LogicFactory create(Provider<XpassBackendManager> sessionProvider) {
    return new LogicFactory(sessionProvider);
  }

  /**
   * Despite its name, this calls bindBackendManager, the same path as get(), and needs the manager
   * already resolved.
   */
  public static Refreshable provideAuthenticator(XpassBackendManager xpassBackendManager) {
    return Preconditions.checkNotNull(AppModule.INSTANCE.bindBackendManager(xpassBackendManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
