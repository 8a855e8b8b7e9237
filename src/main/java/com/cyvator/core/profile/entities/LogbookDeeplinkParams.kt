/*
 * Holds an optional success flag and error message as a Parcelable, with equality, hashing and
 * text written by hand. writeToParcel and the private Parcel constructor must keep the same field
 * order.
 */
package com.cyvator.core.profile.entities

import android.os.Parcel
import android.os.Parcelable

class LogbookDeeplinkParams (
    val success: Boolean?,
    val error: String?
): Parcelable {
    /**
     * A leading int marks presence: 0 means null, and anything else means a second int holds the
     * flag. So true is written as 1,1, false as 1,0 and null as a single 0.
     */
    private constructor(parcel: Parcel) : this(
        success = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        error = parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val success =  this.success
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(this.error)
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is LogbookDeeplinkParams -> return false
            else -> return this.success == other.success &&
                this.error == other.error
        }
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so an instance with both fields null hashes to 0.
        return (this.success?.hashCode() ?: 0) * 31 +
            (this.error?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "LogbookDeeplinkParams(" +
            "success=${this.success}, " +
            "error=${this.error})"
    }

    companion object CREATOR : Parcelable.Creator<LogbookDeeplinkParams> {
        override fun createFromParcel(parcel: Parcel): LogbookDeeplinkParams {
            return LogbookDeeplinkParams(parcel)
        }

        override fun newArray(size: Int): Array<LogbookDeeplinkParams?> {
            return arrayOfNulls(size)
        }
    }
}
