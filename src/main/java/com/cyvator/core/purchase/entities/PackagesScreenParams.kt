/*
 * Carries the optional studio, schedule entry and duration that open the packages screen, and
 * packs them into a Parcel so Android can pass them between screens. writeToParcel and CREATOR
 * must handle the fields in the same order.
 */
package com.cyvator.core.purchase.entities

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.studio.StudioDto

data class PackagesScreenParams(
    val studio: StudioDto? = null,
    val scheduleEntryId: String? = null,
    val durationId: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 1/0 marker goes before the studio so the reader knows whether StudioDto data follows.
        if (studio != null) {
            dest.writeInt(1)
            studio.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(scheduleEntryId)
        dest.writeString(durationId)
    }

    /**
     * True when either identifier was given; a studio on its own gives false.
     */
    fun hasScheduleOrDuration() = scheduleEntryId != null || durationId != null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackagesScreenParams> =
            object : Parcelable.Creator<PackagesScreenParams> {
                override fun createFromParcel(parcel: Parcel): PackagesScreenParams {
                    val studio = if (parcel.readInt() != 0) {
                        StudioDto.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                    // Named arguments are evaluated in source order, so scheduleEntryId is read
                    // before durationId, matching the write order.
                    return PackagesScreenParams(
                        studio = studio,
                        scheduleEntryId = parcel.readString(),
                        durationId = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<PackagesScreenParams?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
