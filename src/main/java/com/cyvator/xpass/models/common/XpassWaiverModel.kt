/*
 * Holds covid and terms waiver texts. fromJson fills them, leaving "" for a missing key, and a
 * Parcel carries them as two strings, covid first and then terms.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

data class XpassWaiverModel(var covid: String = "", var terms: String = "") : Parcelable {
    companion object WaiverFactory {
        fun fromJson(jsonObject: JSONObject) : XpassWaiverModel {
            // Starts blank and then overwrites both fields from JSON; optString supplies "" when a
            // key is absent.
            val waiver = XpassWaiverModel("", "")
            waiver.covid = jsonObject.optString("covid")
            waiver.terms = jsonObject.optString("terms")
            return waiver
        }

        @JvmField
        val CREATOR: Parcelable.Creator<XpassWaiverModel> = object : Parcelable.Creator<XpassWaiverModel> {
            override fun createFromParcel(parcel: Parcel): XpassWaiverModel {
                return readFromParcel(parcel)
            }

            override fun newArray(size: Int): Array<XpassWaiverModel?> {
                return createArray(size)
            }
        }

        private fun readFromParcel(parcel: Parcel): XpassWaiverModel {
            // Reads in write order, so the first string becomes covid and the second becomes
            // terms.
            return XpassWaiverModel(parcel.readString()!!, parcel.readString()!!)
        }

        private fun createArray(size: Int): Array<XpassWaiverModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must stay identical to readFromParcel, or the two texts swap on the way back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(covid)
            writeString(terms)
        }
    }
}
