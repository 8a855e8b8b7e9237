/*
 * Parcelable wrapper around a Joda DateTime that travels as its epoch milliseconds.
 */
package com.cyvator.core.entities

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class ParcelableDateTime(val date: DateTime): Parcelable {
  /**
   * DateTime(long) uses the default time zone, so only the instant survives the Parcel and the
   * original zone does not.
   */
  constructor(parcel: Parcel) : this(DateTime(parcel.readLong()))

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(date.millis)
  }

  /**
   * Formats with a Joda-Time pattern string.
   */
  fun format(pattern : String): String = date.toString(pattern)

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ParcelableDateTime> {
    override fun createFromParcel(parcel: Parcel): ParcelableDateTime {
      return ParcelableDateTime(parcel)
    }

    override fun newArray(size: Int): Array<ParcelableDateTime?> {
      return arrayOfNulls(size)
    }
  }

}
