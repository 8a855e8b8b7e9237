package com.cyvator.xpass.models.common

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 * A payment card: as the pass API lists it (payment source: type, brand, last digits, expiry) or
 * as the add-card form fills it in (number, cvc, expiry, postal code) before it is sent.
 */
class XpassCardModel(
    var identifier: String = "",
    var type: String = "card",
    var cardType: String = "",
    var lastDigits: String = "",
    var expMonth: String = "",
    var expYear: String = "",
    var number: String = "",
    var cvc: String = "",
    var postalCode: String = ""
) : Parcelable {

    /** The digits the screens show: the last four of a listed card or of a typed number. */
    val cardNumber: String get() = lastDigits.ifEmpty { number.takeLast(4) }

    /** "08/27" for month 8 of 2027; "" when the card has no expiry. */
    fun getExpiryText(context: Context): String =
        if (expMonth.isEmpty()) "" else "${expMonth.padStart(2, '0')}/${expYear.takeLast(2)}"

    /** The fields the add-card request sends. */
    fun toMap(): HashMap<String, Any?> = hashMapOf(
        "number" to number, "cvc" to cvc, "exp_month" to expMonth, "exp_year" to expYear,
        "postal_code" to postalCode
    )

    override fun describeContents(): Int = 0

    /** Written in constructor order; CREATOR reads back in the same order. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(identifier, type, cardType, lastDigits, expMonth, expYear, number, cvc, postalCode)
            .forEach { parcel.writeString(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XpassCardModel> = object : Parcelable.Creator<XpassCardModel> {
            override fun createFromParcel(p: Parcel): XpassCardModel {
                val v = List(9) { p.readString().orEmpty() }
                return XpassCardModel(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8])
            }

            override fun newArray(size: Int): Array<XpassCardModel?> = arrayOfNulls(size)
        }

        /** A payment source of the pass API; absent keys give empty values. */
        fun fromJson(json: JSONObject) = XpassCardModel(
            identifier = json.optString("id"),
            type = json.optString("type"),
            cardType = json.optString("brand"),
            lastDigits = json.optString("last4"),
            expMonth = json.optString("exp_month"),
            expYear = json.optString("exp_year")
        )

        fun createSample() = XpassCardModel(
            identifier = "card-1", cardType = "visa", lastDigits = "4242", expMonth = "8", expYear = "2030"
        )
    }
}
