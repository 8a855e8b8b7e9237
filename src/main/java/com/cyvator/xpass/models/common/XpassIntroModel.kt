/*
 * Wraps a single WelcomeStep so it can travel in a Parcel, written as the step's name and restored
 * in the CREATOR by looking that name up.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.xpass.models.brand.WelcomeStep

class XpassIntroModel(val state: WelcomeStep) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<XpassIntroModel> = object : Parcelable.Creator<XpassIntroModel> {

            override fun createFromParcel(p: Parcel): XpassIntroModel {
                return fromParcel(p)
            }

            override fun newArray(size: Int): Array<XpassIntroModel?> {
                return newArrayOf(size)
            }

            private fun fromParcel(p: Parcel): XpassIntroModel {
                // Reads the one string that writeToParcel wrote and turns it back into the
                // WelcomeStep with the same name.
                return  XpassIntroModel(WelcomeStep.valueOf(p.readString()))
            }

            private fun newArrayOf(size: Int): Array<XpassIntroModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
