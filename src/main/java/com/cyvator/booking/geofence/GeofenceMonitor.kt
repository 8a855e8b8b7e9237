/*
 * Reports when the user enters or leaves the area of an upcoming in-person booking, by combining a
 * bookings list with location updates from the ResultBus and posting GeofencesTriggered results
 * back to the same bus. Subclasses push bookings through emitBookings. The init block subscribes
 * when the object is built, so no result is produced until there is both a bookings list and a
 * location. Each pass filters the bookings that qualify, derives exits from the ids remembered in
 * knownClubreadyIds, updates that set, and then posts ENTER and EXIT maps.
 */
package com.cyvator.booking.geofence

import android.location.Location
import com.cyvator.core.booking.BookingTransitionTypes.BookingTransitionType
import com.cyvator.core.booking.entities.Booking
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.PairFunction
import com.cyvator.core.switchmaps.isInNextMins
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Open so that a subclass can feed bookings through the protected emitBookings.
 */
open class GeofenceMonitor(
        private val communicationBusProvider : ResultBus,
        schedulersProvider : SchedulersProvider
) {

    private val bookingsSubject : PublishSubject<List<Booking>> = PublishSubject.create()
    /**
     * Ids reported as inside on earlier passes, so that an EXIT is only posted for a booking that
     * was previously inside.
     */
    private val knownClubreadyIds : MutableSet<String> = mutableSetOf()

    /**
     * A location passes through only after 2 ms with no newer update.
     */
    private val locations = communicationBusProvider.getResults()
            .ofType(StateUpdate.UserLocationChange::class.java)
            .map { obj: StateUpdate.UserLocationChange -> obj.location }
            .distinctUntilChanged()
            .debounce(2, TimeUnit.MILLISECONDS)

    init {
        // Reruns the whole pass whenever either a new bookings list or a new location arrives,
        // pairing it with the latest value of the other.
        Observable.combineLatest(bookingsSubject, locations, PairFunction())
                .map { result ->
                    val inGeofence = bookingsInGeofence(result)
                    val exited = exitedIds(result.first, inGeofence)
                    // Must follow exitedIds, which reads the set before it changes; for example,
                    // known {A}, list [A, B], inside [B] gives exited [A] and known {B}.
                    updateKnownIds(inGeofence, exited)
                    Pair(inGeofence.map { booking -> booking.clubreadyId }, exited)
                }
                .map {
                    // The ENTER map holds every booking currently inside, not only new arrivals.
                    val enter = it.first.associate { id -> Pair(id, BookingTransitionType.ENTER) }
                    val exit = it.second.associate { id -> Pair(id, BookingTransitionType.EXIT) }
                    Pair(enter, exit)
                }
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe({
                    // ENTER and EXIT are posted as two separate results, ENTER first; an empty map
                    // is not posted.
                    if (it.first.isNotEmpty()) emitPresence(it.first)
                    if (it.second.isNotEmpty()) emitPresence(it.second)
                }, Timber::e)
    }

    protected fun emitBookings(bookings: List<Booking>) = bookingsSubject.onNext(bookings)

    private fun emitPresence(presence: Map<String, BookingTransitionType>) {
        communicationBusProvider.postResult(StateUpdate.GeofencesTriggered(presence))
    }

    // Keeps in-person, physical bookings starting within 30 minutes; geofenced ones only
    // while the user is within 160.9344 m (a tenth of a mile) of the location.
    private fun bookingsInGeofence(result: Pair<List<Booking>, Location>) = result.first.filter { booking ->
        val startsAt = booking.startsAt; val location = booking.location; val scheduleEntry = booking.scheduleEntry
        val startsSoon = startsAt.isInNextMins(30)
        // Wraps the booking's coordinates in a Location so that distanceTo can measure metres.
        val locationInMeters = Location("").apply {
            this.latitude = location.latitude
            this.longitude = location.longitude
        }
        val isInGeofence = location.requireGeolocation
        val isInPerson = !location.isVirtual
        val distance = result.second.distanceTo(locationInMeters)
        val isExactInRadius = distance <= 160.9344f
        // A null locationType counts as physical.
        val isPhysical = scheduleEntry.locationType?.let { it == "physical" } ?: true
        // Bookings that do not require geolocation pass regardless of distance.
        val isValidGeofence = !isInGeofence || isExactInRadius

        isValidGeofence && isInPerson && isPhysical && startsSoon
    }

    private fun exitedIds(bookings : List<Booking>, inGeofence: List<Booking>): List<String> {
        val remaining = bookings.toMutableList()
        // Leaves the bookings in the list that are not currently inside, matched by Booking
        // equality.
        remaining.removeAll(inGeofence)
        return remaining
                .filter { knownClubreadyIds.contains(it.clubreadyId) }
                .map { it.clubreadyId }
    }

    private fun updateKnownIds(inGeofence: List<Booking>, exited: List<String>) {
        knownClubreadyIds.removeAll(exited)
        knownClubreadyIds.addAll(inGeofence.map { it.clubreadyId })
    }
}
