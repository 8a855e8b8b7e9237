/*
 * Supplies the ErrorParser binding by handing a NetworkErrorHandler to AppModule's
 * provideErrorHandler.
 */
package com.cyvator.logic.module;

import com.cyvator.core.ErrorParser;
import com.cyvator.logic.network.NetworkErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigProvider implements Factory<ErrorParser> {
  private final AppModule module;
  
  private final Provider<NetworkErrorHandler> networkErrorHandlerProvider;
  
  public ConfigProvider(AppModule module, Provider<NetworkErrorHandler> networkErrorHandlerProvider) {
    this.module = module;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
  }
  
  @Override
  public ErrorParser get() { return provideErrorParser(this.module, this.networkErrorHandlerProvider.get()); }
  
  public static ConfigProvider create(AppModule module, Provider<NetworkErrorHandler> networkErrorHandlerProvider) { return new ConfigProvider(module, networkErrorHandlerProvider); }
  
  /**
   * The handler is fetched from its provider on every get and passed straight to the module. If
   * the module returns null, checkNotNull throws a NullPointerException with the given message, so
   * injected code never holds a null ErrorParser.
   */
  public static ErrorParser provideErrorParser(AppModule module, NetworkErrorHandler networkErrorHandler) { return Preconditions.checkNotNull(module.provideErrorHandler(networkErrorHandler), "Cannot return null from a non-@Nullable @Provides method"); }
}
