/*
 * Extension that wraps a Joda LocalDate in ParcelableLocalDate for passing through a Parcel.
 */
package com.cyvator.core.entities

import org.joda.time.LocalDate

fun LocalDate.toParcelable(): ParcelableLocalDate {
  return ParcelableLocalDate(this)
}
