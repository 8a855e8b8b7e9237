/*
 * Carries a purchasable package across a Parcel. writeToParcel and
 * PackageDtoCreator.createFromParcel must agree field by field on order and encoding. Enums are
 * written as their name strings, booleans as ints, and each nullable enum or Int is written behind
 * an int presence flag. Adding or reordering a field therefore means changing both methods in
 * step.
 */
package com.cyvator.core.account.wrappers

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.IntervalUnit
import com.cyvator.api.entities.PackageType

data class PackageDto(
    val id: String,
    val type: PackageType,
    val name: String,
    val isRecurring: Boolean,
    val isUnlimited: Boolean,
    val price: Double,
    val currency: String,
    val clubreadyId: String,
    val clubreadyPlanId: String?,
    val interval: IntervalUnit?,
    val intervalCount: Int?,
    val isService: Boolean,
    val isFree: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The enum is written as its name string; the reader rebuilds it with valueOf, which
        // throws IllegalArgumentException for a name that matches no PackageType constant.
        parcel.writeString(type.name)
        parcel.writeString(name)
        // Each boolean is written as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if(isRecurring) 1 else 0)
        parcel.writeInt(if(isUnlimited) 1 else 0)
        parcel.writeDouble(price)
        parcel.writeString(currency)
        parcel.writeString(clubreadyId)
        // The nullable plan id is written directly, because writeString accepts null and
        // readString returns it as null, so it needs no presence flag.
        parcel.writeString(clubreadyPlanId)

        // A 1 or 0 flag precedes the optional interval so the reader knows whether a name string
        // follows; a null interval writes only 0, and the reader's next int is then the
        // intervalCount flag.
        if(interval != null) {
            parcel.writeInt(1)
            parcel.writeString(interval.name)
        } else {
            parcel.writeInt(0)
        }
        // intervalCount uses the same flag scheme: a count of 3 is written as the ints 1 then 3,
        // while null is written as a lone 0.
        if(intervalCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(intervalCount)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeInt(if(isService) 1 else 0)
        parcel.writeInt(if(isFree) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageDto> = PackageDtoCreator()
    }

    class PackageDtoCreator : Parcelable.Creator<PackageDto> {
        override fun createFromParcel(parcel: Parcel): PackageDto {
            // The reads mirror writeToParcel's order exactly, and each !! throws if a required
            // string came back null.
            val id = parcel.readString()!!
            val type = PackageType.valueOf(parcel.readString()!!)
            val name = parcel.readString()!!
            val isRecurring = parcel.readInt() != 0
            val isUnlimited = parcel.readInt() != 0
            val price = parcel.readDouble()
            val currency = parcel.readString()!!
            val clubreadyId = parcel.readString()!!
            val clubreadyPlanId = parcel.readString()

            // The presence flag is read first and the enum name only when the flag is non-zero,
            // matching the write side.
            val interval = if(parcel.readInt() != 0) IntervalUnit.valueOf(parcel.readString()!!) else null
            val intervalCount = if(parcel.readInt() != 0) parcel.readInt() else null

            val isService = parcel.readInt() != 0
            val isFree = parcel.readInt() != 0

            return PackageDto(
                id = id,
                type = type,
                name = name,
                isRecurring = isRecurring,
                isUnlimited = isUnlimited,
                price = price,
                currency = currency,
                clubreadyId = clubreadyId,
                clubreadyPlanId = clubreadyPlanId,
                interval = interval,
                intervalCount = intervalCount,
                isService = isService,
                isFree = isFree
            )
        }

        override fun newArray(size: Int): Array<PackageDto?> {
            return arrayOfNulls(size)
        }
    }
}
