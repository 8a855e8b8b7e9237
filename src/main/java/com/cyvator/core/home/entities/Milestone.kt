/*
 * Tracks progress toward a threshold and is sent through a Parcel as three ints, which the creator
 * reads back in the same order.
 */
package com.cyvator.core.home.entities

import android.os.Parcel
import android.os.Parcelable

data class Milestone(
    val id: Int,
    val progress: Int,
    val threshold: Int
): Parcelable {
    /**
     * Complete once progress reaches the threshold, e.g. 5 of 5; a threshold of 0 is complete at
     * progress 0.
     */
    val isComplete: Boolean
        get() = progress >= threshold

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(progress)
        dest.writeInt(threshold)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Milestone> = MilestoneCreator()
    }

    class MilestoneCreator : Parcelable.Creator<Milestone> {
        /**
         * Reads must match writeToParcel's order of id, progress, threshold, or values swap
         * fields.
         */
        override fun createFromParcel(source: Parcel): Milestone {
            val id = source.readInt()
            val progress = source.readInt()
            val threshold = source.readInt()
            return Milestone(id, progress, threshold)
        }

        override fun newArray(size: Int)  = arrayOfNulls<Milestone>(size)

    }
}
