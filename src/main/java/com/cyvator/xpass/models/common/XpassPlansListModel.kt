/*
 * Holds one purchasable plan and turns its numbers into display text: a points label, a
 * whole-dollar price with a period suffix for recurring plans, and a renewal line chosen by
 * selectionState. Instances come from fromJson, which fills a default-constructed model from
 * server keys, or from the Parcelable path, where writeToParcel and PlansListCreator must handle
 * the same fields in the same order. selectionState is mutable and is not parceled.
 */
package com.cyvator.xpass.models.common

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.cyvator.cyclebar.R
import com.cyvator.xpass.extensions.daysUntil
import com.cyvator.xpass.models.brand.ItemState
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class XpassPlansListModel(
    var creditCount: Int = 0,
    var description: String = "",
    var interval: String = "",
    var intervalCount: Int = 0,
    var isMembership: Boolean = false,
    var isRecurring: Boolean = false,
    var packageId: String = "",
    var price: Double = 0.0,
    var renewDate: Date? = null,
    var isXpassFree: Boolean = false,
    var contractUrl: String = "",
    var name: String = "",
    var title: String = "",
    var footer: String = "",
    var purchaseId: String = "",
    val purchaseDate: String? = null,
    val creditsExpireAt: String = "",
    val scheduledCancelDate: String = "",
    var packageType: String = "") : Parcelable {

    /**
     * Not written to the parcel, so a copy rebuilt by PlansListCreator starts as UNSELECTED.
     * getRenewalText reads its isSelectable to pick the text form.
     */
    var selectionState: ItemState = ItemState.UNSELECTED

    val pointsLabel: String
        get() = "$creditCount Point${if (creditCount == 1) "" else "s"}"
    val priceLabel: String
        get() {
            // Formats with US conventions whatever the device locale, so the result has a dollar
            // sign and comma grouping.
            val currencyFormat = NumberFormat.getCurrencyInstance(Locale(Locale.US.language, Locale.US.country))
            // Cuts everything from the first dot, so cents are truncated rather than rounded:
            // 1234.5 formats as "$1,234.50" and becomes "$1,234".
            val str = currencyFormat.format(price).substringBefore('.')
            // USD 1.0 → $1
            return if (isRecurring) "$str/${shortIntervalUnit()}" else str
        }

    fun getRenewalText(context: Context): SpannableStringBuilder {
        // Selectable items show the billing period. All others show the days remaining until
        // renewDate.
        return if (selectionState.isSelectable)
            buildRenewalText()
        else
            buildDaysSpan(context)
    }
    /**
     * Either the statement: "Renews [monthly or every X intervals]". Or
     * the text "One-Time Purchase" if this package is not recurring.
     */
    private fun buildRenewalText(): SpannableStringBuilder =
        if (isRecurring) {
            if (interval == "month") {
                SpannableStringBuilder("Renews monthly")
            } else {
                // Any interval other than month includes the count: "week" with intervalCount 2
                // gives "Renews every 2 week(s)". A "month" plan always says "monthly", whatever
                // its intervalCount.
                SpannableStringBuilder("Renews every $intervalCount ${pluralInterval()}")
            }
        } else {
            SpannableStringBuilder("One-Time Purchase")
        }

    /**
     * An alternate form of the renewal text, showing only the number of days
     * until renewal.
     */
    private fun buildDaysSpan(context: Context): SpannableStringBuilder {
        val ret = SpannableStringBuilder("Renews in ")
        val theColor = ContextCompat.getColor(context, R.color.colorSecondary)
        val span = ForegroundColorSpan(theColor)
        // start is 10, the length of "Renews in ", so only the "N days" part is coloured. With
        // INCLUSIVE_EXCLUSIVE, text inserted at start takes the colour, but text appended at the
        // end does not.
        val start = ret.length
        ret.append("${daysUntilRenewal()} days")
        ret.setSpan(span, start, ret.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return ret
    }

    private fun daysUntilRenewal(): Int {
        val date = renewDate
        // With no renewDate the count is 0, so the text reads "Renews in 0 days".
        return if (date != null) date.daysUntil() else 0
    }

    private fun pluralInterval(): String =
        if (interval == "day" || interval == "month") "${interval}s" else "${interval}(s)"

    private fun shortIntervalUnit(): String =
        when (interval) {
            "day" -> "$intervalCount ${pluralInterval()}"
            "month" -> "mo"
            else -> interval
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This sequence is the wire format, and PlansListCreator reads it back in the same order.
        // Any added, removed or reordered field must change in both places. Booleans are sent as 1
        // or 0, and renewDate as a Serializable that may be null.
        dest.writeInt(creditCount)
        dest.writeString(description)
        dest.writeString(interval)
        dest.writeInt(intervalCount)
        dest.writeInt(if (isMembership) 1 else 0)
        dest.writeInt(if (isRecurring) 1 else 0)
        dest.writeString(packageId)
        dest.writeDouble(price)
        dest.writeSerializable(renewDate)
        dest.writeInt(if (isXpassFree) 1 else 0)
        dest.writeString(contractUrl)
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(footer)
        dest.writeString(purchaseId)
        dest.writeString(purchaseDate)
        dest.writeString(creditsExpireAt)
        dest.writeString(scheduledCancelDate)
        dest.writeString(packageType)
    }

    /**
     * Passes the parcel values by position to the primary constructor. The values line up only
     * while the constructor's parameter order matches the order in writeToParcel.
     */
    class PlansListCreator : Parcelable.Creator<XpassPlansListModel> {
        override fun createFromParcel(source: Parcel): XpassPlansListModel {
            return XpassPlansListModel(
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString(),
                source.readDouble(),
                source.readSerializable() as Date?,
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString())
        }

        override fun newArray(size: Int): Array<XpassPlansListModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object PlansListCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<XpassPlansListModel> = PlansListCreator()

        fun fromJson(jsonObject: JSONObject): XpassPlansListModel {
            // Missing keys fall back to the org.json defaults: 0, "" or false. renewDate,
            // purchaseId, purchaseDate, creditsExpireAt and scheduledCancelDate are not read here
            // and keep their constructor defaults.
            val ret = XpassPlansListModel()
            ret.creditCount = jsonObject.optInt("credit_count")
            ret.description = jsonObject.optString("description")
            ret.interval = jsonObject.optString("interval")
            ret.intervalCount = jsonObject.optInt("interval_count")
            ret.isMembership = jsonObject.optBoolean("is_membership")
            ret.isRecurring = jsonObject.optBoolean("is_recurring")
            ret.packageId = jsonObject.optString("id")
            // The price sits under "numeric" in a nested object. With no "price" object the price
            // is 0.0. A "price" object without "numeric" gives org.json's NaN.
            ret.price = jsonObject.optJSONObject("price")?.optDouble("numeric") ?: 0.0
            ret.contractUrl = jsonObject.optString("contract_url")
            ret.name = jsonObject.optString("name")
            ret.description = jsonObject.optString("description")
            ret.title = jsonObject.optString("title")
            ret.footer = jsonObject.optString("footer")
            ret.isXpassFree = jsonObject.optBoolean("is_xpass_free")
            ret.packageType = jsonObject.optString("package_type")
            return ret
        }


        fun createSample(): XpassPlansListModel {
            // With these values pointsLabel is "50 Points" and priceLabel is "$49", because
            // isRecurring stays false.
            val ret = XpassPlansListModel()
            ret.creditCount = 50
            ret.price = 49.00
            ret.description = "Typically covers 4-6 classes."
            ret.contractUrl = "https://app.staging.example/api/locations/sample-location/waiver.html"
            return ret
        }

    }
}
