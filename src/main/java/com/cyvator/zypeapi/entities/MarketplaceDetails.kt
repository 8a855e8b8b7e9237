/*
 * Holds a plan's Google Play marketplace id and parcels it as a single string. This lets ZypePlan
 * write it inline in its own parcel.
 */
package com.cyvator.zypeapi.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import android.os.Parcel

data class MarketplaceDetails(
  @SerializedName("googleplay")
  val googlePlay: String = ""
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(googlePlay)
  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<MarketplaceDetails> {
    /**
     * The !! holds because writeToParcel always writes the non-null googlePlay.
     */
    override fun createFromParcel(source: Parcel) = MarketplaceDetails(source.readString()!!)
    override fun newArray(size: Int) = arrayOfNulls<MarketplaceDetails>(size)
  }
}
