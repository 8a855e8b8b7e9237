/*
 * Holds a piece of content with a display style, a title, a body and an attached waiver, and
 * carries it between Android components as a Parcel. writeToParcel and the Creator must keep the
 * same field order: style name, title, waiver fields, body.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.xpass.models.brand.ActionStyle

class XpassContentModel(
        var state: ActionStyle = ActionStyle.PLAIN,

        var title: String = "",

        var waiverModel: XpassWaiverModel = XpassWaiverModel(),

        var body: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XpassContentModel> = Creator()
    }


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // The enum travels by name, and valueOf in the Creator throws IllegalArgumentException for
        // any name that is not an ActionStyle constant.
        dest.writeString(state.name)
        dest.writeString(title)
        // The waiver is written into this same parcel rather than as a separate Parcelable, so the
        // Creator must read it back with XpassWaiverModel.CREATOR at exactly this position.
        waiverModel.writeToParcel(dest, 0)
        dest.writeString(body)

    }

    internal class Creator : Parcelable.Creator<XpassContentModel> {

        override fun createFromParcel(source: Parcel): XpassContentModel {
            return XpassContentModel(
                    ActionStyle.valueOf(source.readString()),
                    source.readString(),
                    XpassWaiverModel.CREATOR.createFromParcel(source),
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<XpassContentModel?> = arrayOfNulls(size)

    }


}
