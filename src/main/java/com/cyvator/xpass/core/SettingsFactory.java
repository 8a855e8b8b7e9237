/*
 * Supplies the PreferenceStore from AppModule.provideConfigManager, which takes no inputs, so one
 * stateless factory is shared through getInstance(). ManagerFactory needs this type as its second
 * dependency. A null result throws NullPointerException.
 */
package com.cyvator.xpass.core;

import com.cyvator.xpass.managers.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory<PreferenceStore> {
  @Override
  public PreferenceStore get() {
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideConfigManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsFactory getInstance() {
    return InstanceHolder.instance;
  }

  public static PreferenceStore providePreferenceStore() {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideConfigManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lazy holder: the instance is created once, on the first getInstance() call.
   */
  private static final class InstanceHolder {
    private static final SettingsFactory instance = new SettingsFactory();
  }
}
