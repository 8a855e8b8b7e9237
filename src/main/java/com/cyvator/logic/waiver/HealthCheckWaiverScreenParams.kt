/*
 * Bundles a studio and a user profile into one Parcelable so both travel together to the health
 * check waiver screen; writeToParcel and the CREATOR write and read the two objects in the same
 * order.
 */
package com.cyvator.logic.waiver

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.cache.UserProfileDto
import com.cyvator.core.studio.StudioDto

data class HealthCheckWaiverScreenParams(
    val studio: StudioDto,
    val profile: UserProfileDto
) : Parcelable {

  override fun describeContents() = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(studio, flags)
    parcel.writeParcelable(profile, flags)
  }

  companion object CREATOR : Parcelable.Creator<HealthCheckWaiverScreenParams> {
    /**
     * Reads the studio first, then the profile, to match writeToParcel, and a null read fails at
     * the !! assertion.
     */
    override fun createFromParcel(parcel: Parcel): HealthCheckWaiverScreenParams = with(parcel) {
      HealthCheckWaiverScreenParams(
          parcel.readParcelable(HealthCheckWaiverScreenParams::class.java.classLoader)!!,
          parcel.readParcelable(HealthCheckWaiverScreenParams::class.java.classLoader)!!
      )
    }

    override fun newArray(size: Int): Array<HealthCheckWaiverScreenParams?> = arrayOfNulls(size)
  }
}
