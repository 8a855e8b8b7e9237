/*
 * Packs a class and an on/off alert flag into a Parcel so they can be handed to another screen and
 * restored there.
 */
package com.cyvator.xpass.models.params

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.xpass.models.common.XpassClassModel

class XpassBookingAlertParamsModel(
    val classModel: XpassClassModel = XpassClassModel(),
    val enabled: Boolean = false
) : Parcelable {
    /**
     * Must read in the order writeToParcel writes, the class first and then the flag; any nonzero
     * int reads as true, and writeToParcel only ever writes 1 or 0.
     */
    constructor(parcel: Parcel) : this(
        classModel = XpassClassModel.CREATOR.createFromParcel(parcel),
        enabled = (parcel.readInt() != 0)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        classModel.writeToParcel(parcel, 0)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<XpassBookingAlertParamsModel> {
        override fun createFromParcel(parcel: Parcel): XpassBookingAlertParamsModel {
            return XpassBookingAlertParamsModel(parcel)
        }

        override fun newArray(size: Int): Array<XpassBookingAlertParamsModel?> {
            return arrayOfNulls(size)
        }
    }
}
