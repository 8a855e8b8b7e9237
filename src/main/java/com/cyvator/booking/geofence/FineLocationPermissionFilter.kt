/*
 * Lets through only bus updates that report a change to the fine location permission, so
 * GpsStatusMonitor re-checks GPS just then.
 */
package com.cyvator.booking.geofence

import android.Manifest
import com.cyvator.logic.StateUpdate
import io.reactivex.functions.Predicate

internal object FineLocationPermissionFilter : Predicate<StateUpdate> {
    override fun test(stateUpdate: StateUpdate): Boolean {
        return stateUpdate is StateUpdate.PermissionChange && stateUpdate.permission == Manifest.permission.ACCESS_FINE_LOCATION
    }
}
