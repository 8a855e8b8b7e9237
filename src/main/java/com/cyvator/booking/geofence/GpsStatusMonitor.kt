/*
 * Tracks whether GPS is usable, which needs both the location permission and the GPS provider to
 * be on. The check re-runs whenever a fine-location permission change reaches the bus. Only a
 * change in that value is posted as LocationSettingChange, and a switch to on also posts a
 * RefreshRequest so GeofenceManager reschedules.
 */
package com.cyvator.booking.geofence

import android.content.Context
import android.location.LocationManager
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.UserProperty
import com.cyvator.extensions.getLocationManager
import com.cyvator.extensions.hasLocationPermission
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate

class GpsStatusMonitor(private val context: Context,
                       private val communicationBusProvider: ResultBus,
                       private val eventTracker: AnalyticsTracker) {
    /**
     * The field starts false, so a first check that finds GPS usable counts as a change and posts
     * both updates.
     */
    private var gpsEnabled: Boolean = false

    fun start() {
        communicationBusProvider.getResults()
                .filter(FineLocationPermissionFilter)
                .subscribe({
                    updateGpsState()
                },
                LocationErrorLogger::logError)
    }

    fun updateGpsState() {
        val newGpsEnabledValue = context.hasLocationPermission() && context.getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER)

        if (gpsEnabled != newGpsEnabledValue) {
            gpsEnabled = newGpsEnabledValue
            communicationBusProvider.postResult(StateUpdate.LocationSettingChange(gpsEnabled))

            if (gpsEnabled) {
                communicationBusProvider.postResult(StateUpdate.RefreshRequest)
            }
        }

        // The state is tracked on every call, whether or not it changed.
        eventTracker.trackEvent(UserProperty.LocationPermissionState(newGpsEnabledValue))
    }
}
