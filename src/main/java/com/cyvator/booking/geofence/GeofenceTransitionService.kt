/*
 * Receives geofence transitions from Play services through the PendingIntent that GeofenceManager
 * registers. It republishes them on the result bus as a GeofencesTriggered update, mapping each
 * request id (a booking's clubreadyId) to ENTER or EXIT. Error events are logged and other
 * transition types dropped. Every event is also dropped when there is no current studio or its
 * check-ins are disabled. Dependencies are injected in onCreate, before any intent is handled.
 */
package com.cyvator.booking.geofence

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.booking.BookingTransitionTypes.BookingTransitionType
import com.cyvator.cyclebar.R
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.AuthService
import javax.inject.Inject
import timber.log.Timber

/**
 * The default name lets the system create the service through the no-argument constructor.
 */
class GeofenceTransitionService( name: String = "GeofenceTransitionService") : IntentService(name) {
    @Inject lateinit var communicationBusProvider: ResultBus
    @Inject lateinit var authService: AuthService
    
    override fun onCreate() {
        super.onCreate()
        injectDependencies(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        if (geofencingEvent.hasError()) {
            Timber.d(getErrorMessage(geofencingEvent.errorCode))
            return
        }

        val geofenceTransition = geofencingEvent.geofenceTransition
        val inTransition = geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER
        val outTransition = geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT
        if ((inTransition || outTransition)) {
            val studio = authService.currentStudio
            if (studio != null && !studio.disableCheckins) {
                val triggeringGeofences = geofencingEvent.triggeringGeofences

                val update = when {
                    inTransition -> BookingTransitionType.ENTER
                    outTransition -> BookingTransitionType.EXIT
                    else -> BookingTransitionType.ENTER
                }

                // Geofences that share a request id collapse to one map entry. All entries carry
                // the same type, because one event has a single transition.
                val transitions: MutableMap<String, BookingTransitionType> = triggeringGeofences.map { it.requestId to update }.toMap().toMutableMap()

                communicationBusProvider.postResult(StateUpdate.GeofencesTriggered(transitions))
            }
        }
    }

    private fun getErrorMessage(errorCode: Int): String {
        val resources = this.resources
        // Each known status code picks a fixed index into the geofence_errors array, and any other
        // code uses index 3, so the array needs at least four entries.
        return when(errorCode) {
            GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> resources.getStringArray(R.array.geofence_errors)[0]
            GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> resources.getStringArray(R.array.geofence_errors)[1]
            GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> resources.getStringArray(R.array.geofence_errors)[2]
            else -> resources.getStringArray(R.array.geofence_errors)[3]
        }
    }

    private fun injectDependencies(context: Context) {
        val application = context.applicationContext as CyvatorApplication
        application.appComponent.inject(this)
    }

    companion object
}
