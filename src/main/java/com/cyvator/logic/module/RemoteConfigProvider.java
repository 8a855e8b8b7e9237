/*
 * Turns an AmplitudeAnalytics instance into the AnalyticsTracker that consumers ask for, through
 * AppModule's provideAnalyticsTracker.
 */
package com.cyvator.logic.module;

import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.logic.providers.AmplitudeAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigProvider implements Factory<AnalyticsTracker> {
  private final AppModule module;
  
  private final Provider<AmplitudeAnalytics> amplitudeAnalyticsProvider;
  
  public RemoteConfigProvider(AppModule module, Provider<AmplitudeAnalytics> amplitudeAnalyticsProvider) {
    this.module = module;
    this.amplitudeAnalyticsProvider = amplitudeAnalyticsProvider;
  }
  
  /**
   * The AmplitudeAnalytics value is resolved anew on each call, so any reuse of it comes from that
   * provider's scoping.
   */
  @Override
  public AnalyticsTracker get() { return provideAnalyticsTracker(this.module, this.amplitudeAnalyticsProvider.get()); }
  
  public static RemoteConfigProvider create(AppModule module, Provider<AmplitudeAnalytics> amplitudeAnalyticsProvider) { return new RemoteConfigProvider(module, amplitudeAnalyticsProvider); }
  
  /**
   * The module's result is null-checked. If provideAnalyticsTracker returns null, a
   * NullPointerException with the given message is thrown rather than handing a null tracker to
   * callers.
   */
  public static AnalyticsTracker provideAnalyticsTracker(AppModule module, AmplitudeAnalytics amplitudeAnalytics) { return Preconditions.checkNotNull(module.provideAnalyticsTracker(amplitudeAnalytics), "Cannot return null from a non-@Nullable @Provides method"); }
}
