/*
 * Carries an access token between Android components by implementing Parcelable by hand, writing
 * and reading the single token string.
 */
package com.cyvator.core.auth

import android.os.Parcel
import android.os.Parcelable

data class XpassDeepLinkParams(
    val accessToken: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
    }

    class XpassDeepLinkParamsCreator : Parcelable.Creator<XpassDeepLinkParams> {
        /**
         * A null string read from the parcel becomes an empty token, so accessToken is never null.
         */
        override fun createFromParcel(parcel: Parcel) = XpassDeepLinkParams(parcel.readString().orEmpty())

        override fun newArray(size: Int) = arrayOfNulls<XpassDeepLinkParams>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XpassDeepLinkParams> = XpassDeepLinkParamsCreator()
    }
}
