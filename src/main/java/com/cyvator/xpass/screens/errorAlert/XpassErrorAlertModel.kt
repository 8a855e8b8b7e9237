/*
 * Holds an error alert's message text and drawable resource id, and makes it Parcelable by writing
 * the message first and then the icon.
 */
package com.cyvator.xpass.screens.errorAlert

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.cyclebar.R

class XpassErrorAlertModel(
    val message: String = "",
    val icon: Int = R.drawable.ic_img_error
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeInt(icon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XpassErrorAlertModel> = object : Parcelable.Creator<XpassErrorAlertModel> {
            override fun createFromParcel(parcel: Parcel): XpassErrorAlertModel {
                // Fields are read back in the order writeToParcel wrote them, the message string
                // first and then the icon int; a null string in the parcel throws here.
                return XpassErrorAlertModel(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<XpassErrorAlertModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
