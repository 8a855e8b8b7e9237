package com.cyvator.api.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VodSubscriptionsPlan(@SerializedName("subscription_id") val subscriptionId: String,
                           @SerializedName("subscription_type") val subscriptionType: String,
                           @SerializedName("subscription_brand") val subscriptionBrand: String,
                           @SerializedName("subscription_source") val subscriptionSource: String,
                           @SerializedName("subscription_plan_name") val subscriptionName: String,
                           @SerializedName("subscription_amount") val subscriptionAmount: String) : Parcelable {

    /**
     * Exact, case-sensitive match; any other type, including "Multiple", gives false.
     */
    fun isMultiple(): Boolean {
        return subscriptionType == "multiple";
    }

    /**
     * Exact, case-sensitive match on the source; any other value gives false.
     */
    fun isGooglePlay(): Boolean {
        return subscriptionSource == "googleplay";
    }
}
