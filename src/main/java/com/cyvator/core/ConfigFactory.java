/*
 * Builds a CrashlyticsTree from an AnalyticsTracker for Dagger. Each get call reads the tracker
 * provider and constructs a new tree, and the static provideCrashlyticsTree lets a caller that
 * already holds a tracker build one directly.
 */
package com.cyvator.core;

import com.cyvator.core.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigFactory implements Factory<CrashlyticsTree> {

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ConfigFactory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static ConfigFactory create(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ConfigFactory(
        analyticsTrackerProvider);
  }

  public static CrashlyticsTree provideCrashlyticsTree(AnalyticsTracker analyticsTracker) {
    return new CrashlyticsTree(analyticsTracker);
  }

  @Override
  public CrashlyticsTree get(){
    return provideCrashlyticsTree(analyticsTrackerProvider.get());
  }
}
