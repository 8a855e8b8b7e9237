/*
 * Models a studio location read from JSON, binding each property to a snake_case key through
 * Gson's SerializedName. It also derives display text: a joined street address, a name-and-state
 * label and a virtual flag taken from location_type. As a StatPairsSource it hands out weighted
 * text pairs built from its name and address fields, plus a full state name looked up in
 * UsStateNames.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.booking2.OpeningHours

/**
 * Several property names differ from their JSON keys (lat becomes latitude, hours becomes
 * openingHours, covid_waiver becomes healthCheckWaiver), so a property can be renamed without
 * touching the mapping, while editing a SerializedName string changes which key is read. As a data
 * class, equals, hashCode and copy cover only these constructor properties, not the derived
 * isVirtual.
 */
data class Studio(
        @SerializedName("id")
        val id: String,
        @SerializedName("brand_id")
        val brandId: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("open_status")
        val openStatus: String,
        @SerializedName("open_date")
        val openDate: String?,
        @SerializedName("coming_soon")
        val comingSoon: Boolean,
        @SerializedName("lat")
        val latitude: Double,
        @SerializedName("lng")
        val longitude: Double,
        @SerializedName("timezone")
        val timezone: String,
        @SerializedName("address")
        val address: String,
        @SerializedName("address2")
        val address2: String?,
        @SerializedName("city")
        val city: String,
        @SerializedName("state")
        val state: String,
        @SerializedName("zip")
        val zip: String,
        @SerializedName("seq")
        val seq: Int,
        @SerializedName("phone")
        val phone: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("waiver_url")
        val waiverUrl: String,
        @SerializedName("distance")
        val distance: Double?,
        @SerializedName("directions_hint")
        val directionsHint: String?,
        @SerializedName("emails")
        val emails: List<String>?,
        @SerializedName("twitter_handle")
        val twitterHandle: String?,
        @SerializedName("facebook_handle")
        val facebookHandle: String?,
        @SerializedName("facebook_url")
        val facebookUrl: String?,
        @SerializedName("hours")
        val openingHours: OpeningHours?,
        @SerializedName("country_code")
        val countryCode: String?,
        @SerializedName("instagram_handle")
        val instagramHandle: String?,
        @SerializedName("disable_checkins")
        val disableCheckins: Boolean = false,
        @SerializedName("checkins_require_geolocation")
        val requireGeolocation: Boolean = false,
        @SerializedName("clubready_id")
        val clubreadyId: String?,
        @SerializedName("in_grand_opening")
        val inGrandOpening: Boolean = false,
        @SerializedName("website_storefront_photo_url_mobile")
        val storefrontPhotoUrl: String?,
        @SerializedName("disable_health_check")
        val disableHealthCheck: Boolean = false,
        @SerializedName("covid_waiver")
        val healthCheckWaiver: String?,
        @SerializedName("covid_waiver_enabled")
        val enableHealthCheckWaiver: Boolean = false,
        @SerializedName("la_fitness")
        val laFitness: Boolean = false,
        @SerializedName("la_fitness_warning")
        val laFitnessWarning: String?,
        @SerializedName("la_fitness_description")
        val laFitnessDescription: String?,
        @SerializedName("ach_promo_message")
        val achPromoMessage: String?,
        @SerializedName("app_promo_card")
        val promoCard: PromoCard?,
        @SerializedName("challenges")
        val challenges: List<Challenge>,
        @SerializedName("location_type")
        val locationType: String? = null,
        @SerializedName("product_url")
        val productURL: String? = null
) : StatPairsSource {
    // Skips address2 only when it is null: "12 Main St" with "Suite 4" gives "12 Main St, Suite
    // 4", and with a null address2 gives "12 Main St". An empty address2 is kept and leaves a
    // trailing ", ".
    fun getFullAddress(): String {
        return listOfNotNull(address, address2).joinToString(", ")
    }

    /** A studio whose classes are streamed rather than held in person. */
    val isVirtual: Boolean
        get() = locationType == "virtual"

    // Uses only name and state, e.g. "Downtown, TX"; city and zip are left out.
    fun getNameAndState(): String {
        return "$name, $state"
    }

    // Name carries weight 2 and every other entry carries 1. A null address2, and a state with no
    // match in UsStateNames.stateNames, both become empty strings instead of being dropped, so the
    // list always holds these seven entries in this order.
    override fun getPairs(): List<Pair<String, Int>> {
        return listOf(
                name to 2,
                address to 1,
                address2.orEmpty() to 1,
                city to 1,
                state to 1,
                UsStateNames.stateNames[state].orEmpty() to 1,
                zip to 1
        )
    }
}
