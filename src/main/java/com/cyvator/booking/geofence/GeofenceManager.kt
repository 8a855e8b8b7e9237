/*
 * Keeps geofences and booking alarms in step with the user's upcoming bookings. Bus updates that
 * pass the studio checks are debounced and then run scheduleUpcomingBookings. That method fetches
 * BOOKED bookings, keeps those not yet started and splits them by whether they begin within 30
 * minutes. At a studio that requires geolocation, bookings further out get an alarm that later
 * posts a RefreshRequest. All other bookings become geofences and are registered in one request
 * that replaces the previous set.
 */
package com.cyvator.booking.geofence

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationServices
import com.cyvator.api.entities.BookingStatus
import com.cyvator.core.booking.entities.Booking
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.extensions.getAlarmManager
import com.cyvator.extensions.hasLocationPermission
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.BookingRepository
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class GeofenceManager(private val context: Context,
                      private val bookingService: BookingRepository,
                      private val authService: AuthService,
                      private val communicationBusProvider: ResultBus,
                      private val schedulersProvider: SchedulersProvider) : GeofenceMonitor(communicationBusProvider, schedulersProvider) {

    private val geofencingClient: GeofencingClient = LocationServices.getGeofencingClient(context)

    private val geofenceRequestCode = 1011

    /**
     * With a fixed request code and FLAG_CANCEL_CURRENT, each new alarm cancels the earlier
     * PendingIntent, so only the latest alarm can deliver.
     */
    private val broadcastRequestCode = 1012

    /**
     * It is built on first use and then reused, so each removeGeofences call matches the
     * PendingIntent that the previous addGeofences registered.
     */
    private val pendingIntent: PendingIntent by lazy {
        val intent = Intent(context, GeofenceTransitionService::class.java)

        PendingIntent.getService(context, geofenceRequestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Each call adds its own subscription. The two-second debounce turns a burst of passing
     * updates into one scheduleUpcomingBookings run.
     */
    fun start() {
        // Passes a RefreshRequest, or any update when the studio doesn't require geolocation.
        // Check-ins must be enabled either way, and a missing studio blocks everything. A log out
        // (StopRequest) passes the wait too, so an update just before it is dropped with it: no
        // session is left to fetch with.
        communicationBusProvider.getResults()
            .filter({
                // && binds tighter than ||, so this reads StopRequest || ((Refresh ||
                // !requireGeolocation) && checkinsEnabled). A PermissionChange passes when
                // requireGeolocation is false and check-ins are on, and is dropped when
                // requireGeolocation is true.
                it is StateUpdate.StopRequest || (it is StateUpdate.RefreshRequest ||
                        !(authService.currentStudio?.requireGeolocation ?: false))
                        && (authService.currentStudio?.disableCheckins?.not() ?: false)
            })
            .debounce(2, TimeUnit.SECONDS)
            .filter { it !is StateUpdate.StopRequest }
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe({ scheduleUpcomingBookings() })
    }

    /**
     * RTC uses wall-clock time and does not wake the device, so a sleeping device gets the alarm
     * when it next wakes.
     */
    private fun scheduleAlarm(triggerAtMillis: Long) {
        val alarmManager = context.getAlarmManager()

        val intent = Intent(context, BookingStartBroadcastReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(context, broadcastRequestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT)

        alarmManager.setExact(AlarmManager.RTC, triggerAtMillis, pendingIntent)
    }

    private fun scheduleUpcomingBookings() {
        getUpcomingBookings()
            .map(UpcomingBookingGrouper)
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe({ upcomingBookingMap ->
                val geofenceBookings = mutableListOf<Booking>()
                upcomingBookingMap.forEach {
                    if (!it.value.isEmpty()) {
                        // Key false is the group starting more than 30 minutes out. When the
                        // studio doesn't require geolocation, this group is geofenced too instead
                        // of getting an alarm.
                        if (!it.key && (authService.currentStudio?.requireGeolocation ?: false)) {
                            // Alarm goes off 30 minutes before the first booking starts
                            val scheduledTime = it.value[0].startsAt.millis - 1800000
                            // A first booking (in list order) at 18:00 sets the alarm for 17:30,
                            // and the refresh it triggers re-runs this grouping.
                            scheduleAlarm(scheduledTime)
                        } else {
                            // Every group needing geofences is registered in one request.
                            geofenceBookings.addAll(it.value)
                        }
                    }
                }
                // When no group qualifies, nothing is removed, so the geofences registered earlier
                // stay in place.
                if (!geofenceBookings.isEmpty()) {
                    val observable = Observable.fromIterable(geofenceBookings)
                    addGeofences(observable)
                }
            },
            BookingErrorLogger::logError)
    }

    private fun getUpcomingBookings(): Single<List<Booking>> {
        return bookingService.fetchBookingsOfTypes(listOf(BookingStatus.BOOKED))
                .map(ActiveBookingFilter)
                .doOnSuccess({
                    // Every active booking goes to emitBookings before grouping, whichever way it
                    // is handled later.
                    emitBookings(it)
                })
    }

    private fun addGeofences(bookings: Observable<Booking>) {
        bookings.map(BookingToGeofenceMapper)
            .toList()
            .map(GeofencingRequestMapper)
            .applyIoToMainSchedulers(schedulersProvider)
            .filter({
                // Without location permission the Maybe completes empty, and nothing is removed or
                // added.
                context.hasLocationPermission()
            })
            .subscribe({
                // Removing the old set first makes the new request replace it, so bookings that
                // are no longer active stop being watched.
                geofencingClient.removeGeofences(getGeofencePendingIntent())
                val geoFenceTask = geofencingClient.addGeofences(it, getGeofencePendingIntent())

                geoFenceTask?.apply {
                    addOnSuccessListener(GeofenceAddSuccessListener)
                    addOnFailureListener(GeofenceAddFailureListener)
                    addOnCompleteListener(GeofenceAddCompleteListener)
                }
            },
            GeofenceErrorLogger::logError)
    }

    private fun getGeofencePendingIntent(): PendingIntent {
        return pendingIntent
    }

}
