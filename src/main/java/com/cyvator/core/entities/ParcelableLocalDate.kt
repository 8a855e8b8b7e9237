/*
 * Parcelable wrapper around a Joda LocalDate that travels as a basic ISO date string.
 */
package com.cyvator.core.entities

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

data class ParcelableLocalDate(val date : LocalDate) : Parcelable {
  /**
   * Parses the text written by writeToParcel; both sides use the same basicDate formatter, so a
   * date is stored as eight digits: year, month, day.
   */
  constructor(parcel: Parcel) : this(ISODateTimeFormat.basicDate().parseLocalDate(parcel.readString()))

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(ISODateTimeFormat.basicDate().print(date))
  }

  /**
   * Formats with a Joda-Time pattern string.
   */
  fun format(pattern : String): String = date.toString(pattern)

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ParcelableLocalDate> {
    override fun createFromParcel(parcel: Parcel): ParcelableLocalDate {
      return ParcelableLocalDate(parcel)
    }

    override fun newArray(size: Int): Array<ParcelableLocalDate?> {
      return arrayOfNulls(size)
    }
  }
}
