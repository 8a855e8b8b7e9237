/*
 * Base fragment that obtains a single device location. After the activity is created it checks the
 * fine-location permission and asks Play services whether the location settings suffice. It may
 * launch the system resolution dialog, then requests one high-accuracy fix. Subclasses get the
 * outcome through onLocationUpdate or onLocationDenied, which are empty by default. Each
 * subscription is handed to bindToLifecycle. The settings dialog reports back through
 * onActivityResult with request code 0.
 */
package com.cyvator.core

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.os.Bundle
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tbruyelle.rxpermissions2.RxPermissions
import com.cyvator.core.mvp.MvpFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import pl.charmas.android.reactivelocation2.ReactiveLocationProvider
import pl.charmas.android.reactivelocation2.ReactiveLocationProviderConfiguration
import timber.log.Timber
import java.util.concurrent.TimeUnit

abstract class LocationPresenter<VS, VE> : MvpFragment<VS, VE>() {

  /**
   * rxPermissions must be assigned before initLocation runs; otherwise isGranted throws, and the
   * exception is recorded to Crashlytics instead of crashing.
   */
  protected lateinit var locationProvider: ReactiveLocationProvider
  protected lateinit var rxPermissions: RxPermissions
  /**
   * Set once the resolution dialog is launched and not reset here. Within one fragment instance
   * the dialog opens at most once; later RESOLUTION_REQUIRED results go straight to
   * requestLocationUpdates.
   */
  private var awaitingSettings: Boolean = false
  private val requestFromSettings = true
  /**
   * Override with false and call initLocation yourself to delay the request.
   */
  open val autoRequestLocation: Boolean = true

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    if (autoRequestLocation) {
      initLocation()
    }
  }

  protected fun initLocation() {
    val context = requireActivity().applicationContext
    val config = ReactiveLocationProviderConfiguration.builder().setRetryOnConnectionSuspended(true).build()
    locationProvider = ReactiveLocationProvider(context, config)
    try {
      // The permission is only checked here, never requested, so a missing grant ends in
      // onLocationDenied.
      if (rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
        checkLocationSettings()
      } else {

        onLocationDenied()
      }
    } catch (ex: Exception) {
      FirebaseCrashlytics.getInstance().recordException(ex)
    }
  }

  protected fun checkLocationSettings() {
    val builder = LocationSettingsRequest.Builder()
        .setAlwaysShow(false)
        .addLocationRequest(createLocationRequest())
    locationProvider.checkLocationSettings(builder.build())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ result ->
          val status = result.status
          // Any other status code, or a repeated RESOLUTION_REQUIRED, falls through to
          // requestLocationUpdates.
          if (status.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED && !awaitingSettings) {
            awaitingSettings = true
            try {
              val resolution = status.resolution
              // Request code 0 is what onActivityResult matches; launching from the fragment
              // delivers the result to this fragment.
              startIntentSenderForResult(resolution!!.intentSender, 0, null, 0, 0, 0, null)
            } catch (e: IntentSender.SendIntentException) {
              Timber.e(e)
              onLocationDenied()
            }
          } else {

            requestLocationUpdates()
          }
        }, { e ->
          Timber.e(e)
          onLocationDenied()
        })
        .also { bindToLifecycle(it) }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Any result with request code 0 is treated as the settings answer; other codes are left to
    // super.
    if (requestCode == 0) {
      if (resultCode != Activity.RESULT_OK) {
        onLocationDenied()
      } else {

        requestLocationUpdates()
      }
    }
  }

  @SuppressLint("MissingPermission")
  protected open fun requestLocationUpdates() {
    // The request asks for one fix. If none arrives within LOCATION_TIMEOUT_SEC, or an error
    // occurs, the last known location is used instead. firstOrError keeps only the first value,
    // and if the fallback emits nothing it fails, which also leads to onLocationDenied.
    locationProvider.getUpdatedLocation(createLocationRequest())
        .timeout(LOCATION_TIMEOUT_SEC, TimeUnit.SECONDS)
        .onErrorResumeNext(locationProvider.lastKnownLocation)
        .observeOn(AndroidSchedulers.mainThread())
        .firstOrError()
        .subscribe({ location -> onLocationUpdate(location) }, { e ->
          Timber.e(e)
          onLocationDenied()
        })
        .also { bindToLifecycle(it) }
  }

  /**
   * One high-accuracy update at a 100 ms interval; it is shared by the settings check and the
   * update request, so an override changes both.
   */
  open fun createLocationRequest(): LocationRequest {
    return LocationRequest.create()
        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        .setNumUpdates(1)
        .setInterval(100)
  }

  open fun onLocationUpdate(location: Location) {

  }

  open fun onLocationDenied() {

  }

  private companion object {

    /**
     * Two seconds to wait for a fresh fix before falling back.
     */
    private const val LOCATION_TIMEOUT_SEC: Long = 2
  }
}
