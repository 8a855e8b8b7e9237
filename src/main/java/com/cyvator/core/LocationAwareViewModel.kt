/*
 * A base view model that streams device locations to a ResultBus as UserLocationChange updates. On
 * resume it calls initLocation. When requestLocationUpdates runs, it subscribes to provider
 * updates, emits the last known location first, delivers on the main thread and is disposed on
 * pause. communicationBusProvider is lateinit and must be assigned before the first location
 * arrives.
 */
package com.cyvator.core

import android.location.Location
import androidx.lifecycle.Lifecycle
import com.google.android.gms.location.LocationRequest
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import timber.log.Timber
import java.util.concurrent.TimeUnit

abstract class LocationAwareViewModel<VS, VE> : LocationPresenter<VS, VE>() {

    private var updating: Boolean = false

    private var updatesDisposable: io.reactivex.disposables.Disposable? = null

    lateinit var communicationBusProvider: ResultBus

    override val autoRequestLocation: Boolean
        get() = updating

    /**
     * Create a LocationRequest for obtaining device location updates
     * @return LocationRequest object
     */
    override fun createLocationRequest(): LocationRequest {
        // High accuracy with a 5-second interval. An update is delivered only after 2 m of
        // movement, and updates may be batched for up to 20 seconds.
        val request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval( 5 * 1000L)
                .setSmallestDisplacement(2f)
                .setMaxWaitTime(TimeUnit.SECONDS.toMillis(20))

        return request
    }

    override fun onLocationUpdate(location: Location) {
        communicationBusProvider.postResult(StateUpdate.UserLocationChange(location))
    }

    override fun onResume() {
        super.onResume()
        initLocation()
    }

    override fun requestLocationUpdates() {
        // Skips resubscribing while a live subscription exists. After the pause disposal, the next
        // request subscribes again.
        if (updatesDisposable?.isDisposed == false) return
        val reduction = locationProvider.getUpdatedLocation(createLocationRequest())
                .startWith(locationProvider.lastKnownLocation)
                .onErrorResumeNext(locationProvider.lastKnownLocation)

        val disposable = reduction
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(io.reactivex.functions.Consumer<Location> {
                    onLocationUpdate(it)
                }, io.reactivex.functions.Consumer<Throwable> {
                    // Only errors that are not absorbed upstream reach this handler, which treats
                    // them as a denied location.
                    Timber.e(it)
                    onLocationDenied()
                })
        updatesDisposable = disposable
        // Ties disposal to ON_PAUSE, so updates stop while the screen is paused.
        bindToLifecycle(disposable, Lifecycle.Event.ON_PAUSE)
    }

    companion object
}
