/*
 * Produces a ZypeConfig by passing an AppInfoProvider to AppModule's provideZypeConfig.
 */
package com.cyvator.logic.module;

import com.cyvator.logic.auth2.AppInfoProvider;
import com.cyvator.zypeapi.ZypeConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ZypeApiProvider implements Factory<ZypeConfig> {
  private final AppModule module;
  
  private final Provider<AppInfoProvider> appInfoProvider;
  
  public ZypeApiProvider(AppModule module, Provider<AppInfoProvider> appInfoProvider) {
    this.module = module;
    this.appInfoProvider = appInfoProvider;
  }
  
  @Override
  public ZypeConfig get() { return provideZypeConfig(this.module, this.appInfoProvider.get()); }
  
  public static ZypeApiProvider create(AppModule module, Provider<AppInfoProvider> appInfoProvider) { return new ZypeApiProvider(module, appInfoProvider); }
  
  /**
   * The app info is resolved on every get and forwarded unchanged. A null ZypeConfig from the
   * module fails here as a NullPointerException carrying the given message.
   */
  public static ZypeConfig provideZypeConfig(AppModule module, AppInfoProvider appInfo) { return Preconditions.checkNotNull(module.provideZypeConfig(appInfo), "Cannot return null from a non-@Nullable @Provides method"); }
}
