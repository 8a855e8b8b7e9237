/*
 * Produces GpsStatusMonitor objects for Dagger from three providers: a Context, a ResultBus and an
 * AnalyticsTracker. create only stores the providers. Each get reads all three at call time and
 * hands them to the static provideGpsStatusMonitor, which constructs a new monitor, so repeated
 * get calls return distinct objects.
 */
package com.cyvator.booking.geofence;

import android.content.Context;

import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.logic.ResultBus;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeofenceServiceFactory implements Factory<GpsStatusMonitor> {

    /**
     * Providers are held instead of values so that resolution waits until get.
     */
    private final Provider<Context> contextProvider;

    private final Provider<ResultBus> resultBusProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public GeofenceServiceFactory(Provider<Context> contextProvider,
                                  Provider<ResultBus> resultBusProvider,
                                  Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.contextProvider = contextProvider;
        this.resultBusProvider = resultBusProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static GeofenceServiceFactory create(Provider<Context> contextProvider,
                                                Provider<ResultBus> resultBusProvider,
                                                Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new GeofenceServiceFactory(
                contextProvider,
                resultBusProvider,
                analyticsTrackerProvider);
    }

    public static GpsStatusMonitor provideGpsStatusMonitor(Context context,
                                                           ResultBus resultBus,
                                                           AnalyticsTracker analyticsTracker) {
        return new GpsStatusMonitor(context, resultBus, analyticsTracker);
    }

    @Override
    public GpsStatusMonitor get() {
        // Each call resolves all three providers afresh, so nothing from an earlier call is
        // reused.
        return provideGpsStatusMonitor(
                contextProvider.get(),
                resultBusProvider.get(),
                analyticsTrackerProvider.get());
    }
}
