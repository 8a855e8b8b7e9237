/*
 * Turns the alarm set by GeofenceManager.scheduleAlarm into a RefreshRequest on the shared result
 * bus, which GeofenceManager.start lets through to reschedule bookings.
 */
package com.cyvator.booking.geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cyvator.core.CyvatorApplication
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import javax.inject.Inject

class BookingStartBroadcastReceiver : BroadcastReceiver() {
    @Inject
    lateinit var communicationBusProvider: ResultBus

    override fun onReceive(context: Context, intent: Intent?) {
        // The system creates the receiver itself, so the lateinit bus has to be injected here
        // before it is used.
        injectDependencies(context)

        val stateUpdate = StateUpdate.RefreshRequest
        communicationBusProvider.postResult(stateUpdate)
    }

    private fun injectDependencies(context: Context) {
        val application = context.applicationContext as CyvatorApplication
        application.appComponent.inject(this)
    }
}
