/*
 * Latitude/longitude pair that measures distances and writes itself to and reads itself from an
 * Android Parcel.
 */
package com.cyvator.core.entities

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

data class LatLng(val lat: Double, val lng: Double) : Parcelable {

  /**
   * Builds two android.location.Location objects with an empty provider name only to reuse their
   * distanceTo, which returns metres as a Float.
   */
  fun distanceTo(to: LatLng): Float {
    val from = Location("")
    from.latitude = lat
    from.longitude = lng

    val toLocation = Location("")
    toLocation.latitude = to.lat
    toLocation.longitude = to.lng

    return from.distanceTo(toLocation)
  }
  /**
   * Writes lat then lng; createFromParcel reads them back in that order, since Kotlin evaluates
   * constructor arguments left to right.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeDouble(lat)
    parcel.writeDouble(lng)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<LatLng> {
    override fun createFromParcel(parcel: Parcel): LatLng {
      return LatLng(parcel.readDouble(), parcel.readDouble())
    }

    override fun newArray(size: Int): Array<LatLng?> {
      return arrayOfNulls(size)
    }
  }

}
