/*
 * Bundles an action style, a content model and a class into a Parcel for passing to a screen, and
 * offers a filled-in sample. The style travels as its enum name, and the two models as their own
 * parcel data. Reading follows the same order as writing. The fields are mutable, so the sample
 * builder can set them after default construction.
 */
package com.cyvator.xpass.models.params

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.xpass.models.brand.ActionStyle
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassContentModel
import com.cyvator.xpass.models.common.XpassWaiverModel

/**
 * Parcelable content parameters.
 *
 * @param state the action style.
 * @param model the [XpassContentModel]
 * @param classModel the [XpassClassModel]
 */
class XpassContentParamsModel(
    var state: ActionStyle = ActionStyle.PLAIN,
    var model: XpassContentModel = XpassContentModel(),
    var classModel: XpassClassModel = XpassClassModel()
) : Parcelable {
    /**
     * Reads the style name, then the content, then the class, matching writeToParcel; a null name
     * makes the !! throw, and an unknown name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        state = ActionStyle.valueOf(parcel.readString()!!),
        model = XpassContentModel.CREATOR.createFromParcel(parcel),
        classModel = XpassClassModel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state.name)
        model.writeToParcel(parcel, 0)
        classModel.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Kotlin exposes a companion object as a static field with the
     * companion's name, and the Parcelable machinery looks up a static field called CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<XpassContentParamsModel> {
        override fun createFromParcel(parcel: Parcel): XpassContentParamsModel {
            return XpassContentParamsModel(parcel)
        }

        override fun newArray(size: Int): Array<XpassContentParamsModel?> {
            return arrayOfNulls<XpassContentParamsModel?>(size)
        }

        /**
         * Builds a preview instance with filler waiver text, a title and a body, a class from
         * createSample, and BOOK as the action style.
         */
        fun getSample() = XpassContentParamsModel().apply {
            model = XpassContentModel().apply {
                state = ActionStyle.BOOK
                waiverModel = XpassWaiverModel().apply {
                    covid = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla purus leo, vulputate ut tristique sed, faucibus sed odio. Quisque molestie massa aliquam, fermentum lorem eu, tempor lectus. Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla purus leo, vulputate ut tristique sed, faucibus sed odio. Quisque molestie massa aliquam, fermentum lorem eu, tempor lectus."
                    terms = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla purus leo, vulputate ut tristique sed, faucibus sed odio. Quisque molestie massa aliquam, fermentum lorem eu, tempor lectus. Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla purus leo, vulputate ut tristique sed, faucibus sed odio. Quisque molestie massa aliquam, fermentum lorem eu, tempor lectus."
                }
                title = "Sign COVID-19 Waiver"
                body = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla purus leo, vulputate ut tristique sed, faucibus sed odio. Quisque molestie massa aliquam, fermentum lorem eu, tempor lectus. Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla purus leo, vulputate ut tristique sed, faucibus sed odio. Quisque molestie massa aliquam, fermentum lorem eu, tempor lectus."
            }
            classModel = XpassClassModel.createSample()
            state = ActionStyle.BOOK
        }
    }
}
