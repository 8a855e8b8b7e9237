/*
 * Builds the AnalyticsManager from a Context and a PreferenceStore. Each is resolved from its own
 * Provider on every get() and passed to AppModule.provideAnalyticsManager. Java evaluates
 * arguments left to right, so the Context Provider is always called before the PreferenceStore
 * one; this matters only if either has side effects.
 */
package com.cyvator.xpass.core;

import android.content.Context;

import com.cyvator.xpass.managers.AnalyticsManager;
import com.cyvator.xpass.managers.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerFactory implements Factory<AnalyticsManager> {
  private final Provider<Context> contextProvider;
  private final Provider<PreferenceStore> settingsProvider;

  public ManagerFactory(Provider<Context> contextProvider,
                        Provider<PreferenceStore> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AnalyticsManager get() {
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideAnalyticsManager(
            contextProvider.get(),
        settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ManagerFactory create(
          Provider<Context> contextProvider,
          Provider<PreferenceStore> settingsProvider) {
    return new ManagerFactory(contextProvider, settingsProvider);
  }

  /**
   * Takes both dependencies already resolved, in the same order as get(), and returns an
   * AnalyticsManager whatever the method name suggests.
   */
  public static AnalyticsManager provideAppConfig(Context context, PreferenceStore manager) {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideAnalyticsManager(context, manager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
