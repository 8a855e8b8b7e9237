/*
 * Passes an email screen mode and an email address through a Parcel, writing the mode as its enum
 * name and then the email.
 */
package com.cyvator.xpass.models.params

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.xpass.models.brand.EmailScreenMode

/**
 * Parameter model for email entry/selection
 *
 * @param state the screen mode
 * @param email the email value
 */
data class XpassEmailParamsModel(
    val state: EmailScreenMode,
    val email: String
) : Parcelable {
    /**
     * Both reads use !!, so a parcel holding a null string for either field throws instead of
     * building a model.
     */
    constructor(parcel: Parcel) : this(
        state = EmailScreenMode.valueOf(parcel.readString()!!),
        email = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state.name)
        parcel.writeString(email)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<XpassEmailParamsModel> {
        override fun createFromParcel(parcel: Parcel): XpassEmailParamsModel {
            return XpassEmailParamsModel(parcel)
        }

        override fun newArray(size: Int): Array<XpassEmailParamsModel?> {
            return arrayOfNulls(size)
        }
    }
}
