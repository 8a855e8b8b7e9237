/*
 * Describes a user's personal, contact, body-metric and preference details as Gson maps them from
 * snake_case JSON keys. Only first and last name are declared non-null; every other field may be
 * null, so callers must handle missing values. toString spells out every field for logging.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate

data class UserProfile(
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("address")
        val address: String?,
        @SerializedName("address2")
        val address2: String?,
        @SerializedName("city")
        val city: String?,
        @SerializedName("state")
        val state: String?,
        @SerializedName("zip")
        val zip: String?,
        @SerializedName("phone_main")
        val phoneMain: String?,
        @SerializedName("phone_home")
        val phoneHome: String?,
        @SerializedName("phone_work")
        val phoneWork: String?,
        @SerializedName("country_code")
        val countryCode: String?,
        @SerializedName("timezone")
        val timezone: String?,
        @SerializedName("weight")
        val weight: Int?,
        @SerializedName("height")
        val height: Int?,
        @SerializedName("birth_date")
        val birthDate: LocalDate?,
        @SerializedName("gender")
        val gender: Gender?,
        @SerializedName("emergency_name")
        val emergencyName: String?,
        @SerializedName("emergency_phone")
        val emergencyPhone: String?,
        @SerializedName("need_shoes")
        val needShoes: Boolean?,
        @SerializedName("shoe_size")
        val shoeSize: String?,
        @SerializedName("screen_name")
        val screenName: String?,
        @SerializedName("hide_metrics")
        val hideMetrics: Boolean?,
        @SerializedName("booked_off_waitlist_notifications")
        val bookedOffWaitlistNotifications: Boolean?,
        @SerializedName("covid_waiver_accepted_at")
        val covidWaiverAcceptedAt: String?,
        @SerializedName("covid_waiver_error")
        val covidWaiverError: Boolean?,
        @SerializedName("barcode")
        val barcode: String?,
        @SerializedName("barcode_image")
        val barcodeImage: String?,
)
{
    // Log labels differ from property names for several fields: bookedOffWaitlistNotifications
    // prints as isBookedOffWaitlistNotificationEnabled, the covid waiver fields as
    // healthCheckWaiverAcceptDate and healthCheckWaiverError, and barcodeImage as barcodeUrl, so
    // search logs by these labels.
    override fun toString(): String {
        return "UserProfile(firstName=$firstName, lastName=$lastName, address=$address, address2=$address2, " +
                "city=$city, state=$state, zip=$zip, phoneMain=$phoneMain, phoneHome=$phoneHome, " +
                "phoneWork=$phoneWork, countryCode=$countryCode, timezone=$timezone, weight=$weight, " +
                "height=$height, birthDate=$birthDate, gender=$gender, emergencyName=$emergencyName, " +
                "emergencyPhone=$emergencyPhone, needShoes=$needShoes, shoeSize=$shoeSize, " +
                "screenName=$screenName, hideMetrics=$hideMetrics, isBookedOffWaitlistNotificationEnabled=$bookedOffWaitlistNotifications, " +
                "healthCheckWaiverAcceptDate=$covidWaiverAcceptedAt, healthCheckWaiverError=$covidWaiverError, " +
                "barcode=$barcode, barcodeUrl=$barcodeImage)"
    }
}
