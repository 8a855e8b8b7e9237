/*
 * Pairs a days label with a list of hour strings and carries them through a Parcel, writing days
 * first and then the list, and reading them back in that order.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable

data class XpassStudioHours(val days: String, val hours: List<String>) : Parcelable {
    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Parcel expects.
     */
    companion object CREATOR: Parcelable.Creator<XpassStudioHours> {
        override fun createFromParcel(parcel: Parcel): XpassStudioHours {
           return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<XpassStudioHours?> {
            return createArray(size)
        }

        private fun readFromParcel(parcel: Parcel): XpassStudioHours {
            // createStringArrayList pairs with writeStringList, and each !! throws if a null was
            // written.
            return XpassStudioHours(parcel.readString()!!, parcel.createStringArrayList()!!)
        }

        private fun createArray(size: Int): Array<XpassStudioHours?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(days)
            writeStringList(hours)
        }
    }
}
