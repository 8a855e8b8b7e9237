/*
 * Holds one payment source's card or bank-account fields and makes them Parcelable by hand. The
 * parcel stores no field names, so writeToParcel and the Parcel constructor must keep the same
 * field order and flag layout. CREATOR rebuilds each instance through that constructor.
 */
package com.cyvator.core.billing.detail.entities

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.booking2.BankAccountType
import com.cyvator.api.entities.booking2.CardType
import com.cyvator.api.entities.booking2.Country

data class BillingDetails(
    val cardType: CardType?,
    val cardNumber: String?,
    val name: String?,
    val firstName: String?,
    val lastName: String?,
    val expiry: String?,
    val zipCode: String?,
    val country: Country?,
    val accountNumber: String?,
    val accountType: BankAccountType?,
    val type: String?,
    val isDefault: Boolean?
) : Parcelable {

    // Nullable non-string values are preceded by an int flag telling whether a value follows.
    constructor(parcel: Parcel) : this(
        cardType = parcel.readInt().takeIf { it != 0 }
            ?.let { CardType.valueOf(parcel.readString()!!) },
        cardNumber = parcel.readString(),
        name = parcel.readString(),
        firstName = parcel.readString(),
        lastName = parcel.readString(),
        expiry = parcel.readString(),
        zipCode = parcel.readString(),
        country = parcel.readInt().takeIf { it != 0 }
            ?.let { Country.valueOf(parcel.readString()!!) },
        accountNumber = parcel.readString(),
        accountType = parcel.readInt().takeIf { it != 0 }
            ?.let { BankAccountType.valueOf(parcel.readString()!!) },
        type = parcel.readString(),
        isDefault = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An enum is written as a 1 flag followed by its name, or as a single 0 when null. For a
        // null cardType, the reader sees 0 and skips valueOf.
        cardType?.let { parcel.writeInt(1); parcel.writeString(it.name) } ?: parcel.writeInt(0)
        // Strings are written directly because writeString and readString carry null themselves.
        parcel.writeString(cardNumber)
        parcel.writeString(name)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(expiry)
        parcel.writeString(zipCode)
        country?.let { parcel.writeInt(1); parcel.writeString(it.name) } ?: parcel.writeInt(0)
        parcel.writeString(accountNumber)
        accountType?.let { parcel.writeInt(1); parcel.writeString(it.name) } ?: parcel.writeInt(0)
        parcel.writeString(type)
        // isDefault uses two ints, a flag and then the value: true writes 1,1, false writes 1,0
        // and null writes a single 0.
        isDefault?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Android
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<BillingDetails> {
        override fun createFromParcel(parcel: Parcel): BillingDetails {
            return BillingDetails(parcel)
        }

        /**
         * Gives the framework an array of nulls to fill when it reads Parcelable arrays.
         */
        override fun newArray(size: Int): Array<BillingDetails?> {
            return arrayOfNulls(size)
        }
    }


}
