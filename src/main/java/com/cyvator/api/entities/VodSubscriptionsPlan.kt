/*
 * Holds one subscription plan decoded by Gson and parcelable on Android. All six fields are
 * strings written in constructor order and read back in that same order, so adding or reordering a
 * field means changing writeToParcel and createFromParcel together. Two helpers classify the plan
 * by exact string comparison.
 */
package com.cyvator.api.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import android.os.Parcel

data class VodSubscriptionsPlan(@SerializedName("subscription_id") val subscriptionId: String,
                           @SerializedName("subscription_type") val subscriptionType: String,
                           @SerializedName("subscription_brand") val subscriptionBrand: String,
                           @SerializedName("subscription_source") val subscriptionSource: String,
                           @SerializedName("subscription_plan_name") val subscriptionName: String,
                           @SerializedName("subscription_amount") val subscriptionAmount: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(subscriptionId, subscriptionType, subscriptionBrand, subscriptionSource, subscriptionName, subscriptionAmount)
                .forEach { dest.writeString(it) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<VodSubscriptionsPlan> {
        /**
         * Each read is non-null asserted, so a parcel with a null string in any slot throws when
         * the plan is recreated.
         */
        override fun createFromParcel(source: Parcel) = VodSubscriptionsPlan(source.readString()!!, source.readString()!!,
                source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<VodSubscriptionsPlan>(size)
    }

    fun isMultiple(): Boolean {
        // The match is case-sensitive, and only exactly "multiple" counts.
        return subscriptionType == "multiple";
    }

    fun isGooglePlay(): Boolean {
        return subscriptionSource == "googleplay";
    }
}
