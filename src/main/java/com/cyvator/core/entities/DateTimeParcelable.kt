/*
 * Extension that wraps a Joda DateTime in ParcelableDateTime for passing through a Parcel.
 */
package com.cyvator.core.entities

import org.joda.time.DateTime

fun DateTime.toParcelable(): ParcelableDateTime {
  return ParcelableDateTime(this)
}
