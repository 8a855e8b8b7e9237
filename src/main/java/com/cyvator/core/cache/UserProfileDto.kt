/*
 * Carries a user's profile between Android components by implementing Parcelable by hand.
 * writeToParcel writes each field in declaration order, and the CREATOR's createFromParcel reads
 * the fields back in exactly that order, so the two must always change together. Nullable Int,
 * Boolean and enum fields are framed by a 1/0 presence flag followed by the value. Strings carry
 * null on their own through writeString and readString, and birthDate travels as a Serializable.
 */
package com.cyvator.core.cache

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.Gender
import org.joda.time.LocalDate

/**
 * lastUpdate defaults to the creation time in milliseconds, but a parcel round trip keeps the
 * written value rather than resetting it.
 */
data class UserProfileDto(
    val email: String,
    val firstName: String,
    val lastName: String,
    val address: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val phoneMain: String?,
    val phoneHome: String?,
    val phoneWork: String?,
    val countryCode: String?,
    val timezone: String?,
    val weight: Int?,
    val height: Int?,
    val birthDate: LocalDate?,
    val gender: Gender?,
    val emergencyName: String?,
    val emergencyPhone: String?,
    val needShoes: Boolean?,
    val shoeSize: String?,
    val screenName: String?,
    val hideMetrics: Boolean,
    val isBookedOffWaitlistNotificationEnabled: Boolean,
    val lastUpdate: Long = System.currentTimeMillis(),
    val healthCheckWaiverAcceptDate: String?,
    var healthCheckWaiverError: Boolean?,
    val barcode: String?,
    val barcodeUrl: String?
) : Parcelable {
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<UserProfileDto> {
        /**
         * Reads in the same order writeToParcel wrote. email, firstName and lastName are
         * force-unwrapped, so a null there throws. For weight, a leading 0 yields null without a
         * second read, while 1 then 70 gives weight 70. gender is decoded with Gender.valueOf,
         * which throws for a name that is not a constant.
         */
        override fun createFromParcel(parcel: Parcel): UserProfileDto =
            UserProfileDto(
                email = parcel.readString()!!,
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                address = parcel.readString(),
                address2 = parcel.readString(),
                city = parcel.readString(),
                state = parcel.readString(),
                zip = parcel.readString(),
                phoneMain = parcel.readString(),
                phoneHome = parcel.readString(),
                phoneWork = parcel.readString(),
                countryCode = parcel.readString(),
                timezone = parcel.readString(),
                weight = if (parcel.readInt() != 0) parcel.readInt() else null,
                height = if (parcel.readInt() != 0) parcel.readInt() else null,
                birthDate = parcel.readSerializable() as LocalDate?,
                gender =
                if (parcel.readInt() != 0) Gender.valueOf(parcel.readString()!!) else null,
                emergencyName = parcel.readString(),
                emergencyPhone = parcel.readString(),
                needShoes = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                shoeSize = parcel.readString(),
                screenName = parcel.readString(),
                hideMetrics = parcel.readInt() != 0,
                isBookedOffWaitlistNotificationEnabled = parcel.readInt() != 0,
                lastUpdate = parcel.readLong(),
                healthCheckWaiverAcceptDate = parcel.readString(),
                healthCheckWaiverError = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                barcode = parcel.readString(),
                barcodeUrl = parcel.readString(),
            )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<UserProfileDto?> = arrayOfNulls(size)
    }

    /**
     * 0 declares that no special objects such as file descriptors are contained.
     */
    override fun describeContents(): Int = 0

    /**
     * flags is never consulted, so the output depends only on the field values.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // These three are non-null here, which matches the force-unwrapped reads on the other
        // side.
        dest.writeString(email)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(address)
        dest.writeString(address2)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zip)
        dest.writeString(phoneMain)
        dest.writeString(phoneHome)
        dest.writeString(phoneWork)
        dest.writeString(countryCode)
        dest.writeString(timezone)
        // A present weight of 70 writes 1 then 70, and null writes only 0, so the reader must not
        // read a second int after a 0.
        if (weight != null) {
            dest.writeInt(1)
            dest.writeInt(weight)
        } else {
            dest.writeInt(0)
        }
        if (height != null) {
            dest.writeInt(1)
            dest.writeInt(height)
        } else {
            dest.writeInt(0)
        }
        // A null birthDate is written as a null Serializable and comes back as null.
        dest.writeSerializable(birthDate)
        // Stored by constant name, so the reader can rebuild the constant with Gender.valueOf.
        if (gender != null) {
            dest.writeInt(1)
            dest.writeString(gender.name)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(emergencyName)
        dest.writeString(emergencyPhone)
        // Tri-state Boolean: null writes 0, false writes 1 then 0, and true writes 1 then 1.
        if (needShoes != null) {
            dest.writeInt(1)
            dest.writeInt(if (needShoes) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(shoeSize)
        dest.writeString(screenName)
        // Non-null Booleans need no presence flag and take one int each.
        dest.writeInt(if (hideMetrics) 1 else 0)
        dest.writeInt(if (isBookedOffWaitlistNotificationEnabled) 1 else 0)
        // Written as-is, so the reader keeps the original timestamp instead of the constructor
        // default.
        dest.writeLong(lastUpdate)
        dest.writeString(healthCheckWaiverAcceptDate)
        if (healthCheckWaiverError != null) {
            dest.writeInt(1)
            // healthCheckWaiverError is a var, so Kotlin cannot smart-cast it after the null check
            // and it is unwrapped with !! instead.
            dest.writeInt(if (healthCheckWaiverError!!) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        // These are the last fields, and a new field has to go at the same position on both the
        // write and read sides.
        dest.writeString(barcode)
        dest.writeString(barcodeUrl)
    }
}
