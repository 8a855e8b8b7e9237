package com.cyvator.zypeapi.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Gson can build it and leave googlePlay as "" when the key is
 * absent.
 */
@Parcelize
data class MarketplaceDetails(
  @SerializedName("googleplay")
  val googlePlay: String = ""
) : Parcelable
