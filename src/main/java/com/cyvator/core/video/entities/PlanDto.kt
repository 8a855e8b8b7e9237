/*
 * Plan data that crosses a Parcel field by field: writeToParcel writes eight strings and two ints,
 * and createFromParcel reads them back in the same order straight into the constructor.
 */
package com.cyvator.core.video.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * A video subscription plan as the screens show and sell it; [marketplaceId] is the plan's store
 * product id.
 */
data class PlanDto(
    val id: String,
    val name: String,
    val description: String,
    val amount: String,
    val currency: String,
    val interval: String,
    val intervalCount: Int,
    val trialPeriodDays: Int,
    val marketplaceId: String,
    val siteId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(amount)
        parcel.writeString(currency)
        parcel.writeString(interval)
        // The two ints sit between interval and marketplaceId, and both are plain ints, so
        // swapping intervalCount and trialPeriodDays here or in the reader would exchange their
        // values with no error.
        parcel.writeInt(intervalCount)
        parcel.writeInt(trialPeriodDays)
        parcel.writeString(marketplaceId)
        parcel.writeString(siteId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanDto> = object : Parcelable.Creator<PlanDto> {
            // Each string is asserted non-null, which holds because every string property is
            // non-null when written; a reader out of step with the writer gets shifted fields.
            override fun createFromParcel(parcel: Parcel) = PlanDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<PlanDto?> = arrayOfNulls(size)
        }
    }
}
