/*
 * Describes a service type as an id, a duration in minutes and a group flag. It can be built from
 * JSON, as a fixed group instance, or from a Parcel, whose read and write both use the order id
 * string, duration int, then the flag as 1 or 0.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

class XpassServiceTypeModel: Parcelable {
    var identifier: String
    var durationMinutes: Int
    var group: Boolean

    constructor() {
        identifier = ""
        durationMinutes = 0
        group = false
    }

    companion object ServiceTypeFactory {
        /**
         * The group flag is always false here; missing keys give "" and 0.
         */
        fun fromJson(jsonObject: JSONObject) : XpassServiceTypeModel {
            val serviceType = XpassServiceTypeModel()
            serviceType.identifier = jsonObject.optString("id")
            serviceType.durationMinutes = jsonObject.optInt("duration_minutes")
            serviceType.group = false
            return serviceType
        }

        @JvmField
        val CREATOR: Parcelable.Creator<XpassServiceTypeModel> = object : Parcelable.Creator<XpassServiceTypeModel> {
            override fun createFromParcel(parcel: Parcel): XpassServiceTypeModel {
                return readFromParcel(parcel)
            }

            override fun newArray(size: Int): Array<XpassServiceTypeModel?> {
                return createArray(size)
            }
        }

        /**
         * The group placeholder has identifier "Group" and 0 minutes, which getDisplayDuration
         * recognises.
         */
        fun createGroup() : XpassServiceTypeModel {
            return XpassServiceTypeModel("Group", 0, true)
        }

        private fun readFromParcel(parcel: Parcel): XpassServiceTypeModel {
            // Arguments evaluate left to right, matching the write order, and any non-zero int
            // reads back as true.
            return XpassServiceTypeModel(parcel.readString()!!, parcel.readInt(), parcel.readInt() != 0)
        }

        private fun createArray(size: Int): Array<XpassServiceTypeModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeInt(durationMinutes)
        parcel.writeInt(if (group) 1 else 0)
    }

    constructor(identifier: String, durationMinutes: Int, group: Boolean) {
        this.identifier = identifier
        this.durationMinutes = durationMinutes
        this.group = group
    }

    /**
     * Decides by identifier, not by the group flag. Identifier "Group" gives "Group"; any other
     * identifier with durationMinutes 45 gives "45 mins".
     */
    fun getDisplayDuration(): String{
        return if (identifier != "Group") "${durationMinutes} mins" else "Group"
    }


}
