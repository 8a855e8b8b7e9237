package com.cyvator.core.analytics

import com.cyvator.api.entities.Gender
import org.joda.time.LocalDate

/**
 * Sealed, so a when over UserProperty can cover every subtype without an else branch. Each
 * subclass fixes its own description label, so all instances of one subtype share it.
 * UserHomeStudio carries a studio ID under the label "location", and UserGender accepts null.
 */
sealed class UserProperty(
    val description: String
) {
    /**
     * Set to true/false based on whether location permissions are enabled or not
     */
    data class LocationPermissionState(val enabled: Boolean) : UserProperty("location permissions enabled")

    /**
     * Set to true/false based on whether push notifications are enabled or not
     */
    data class PushNotificationsState(val enabled: Boolean) : UserProperty("push notifications enabled")

    /**
     * Set to the user's app install date
     */
    data class AppInstallDate(val installDate: LocalDate) : UserProperty("app install date")

    /**
     * Set to the date the user last used the app
     */
    data class DateLastUsedApp(val lastUsed: LocalDate) : UserProperty("date last used app")

    /**
     * Set to the user's email
     */
    data class UserEmail(val email: String) : UserProperty("email")

    /**
     * Set to the user's ClubReady ID
     */
    data class UserClubreadyId(val clubreadyId: String) : UserProperty("ClubReady ID")

    /**
     * Set the app's branding.
     */
    data class AppBrand(val brand: String) : UserProperty("brand")

    /**
     * Set the user's DOB.
     */
    data class UserDob(val dob: LocalDate) : UserProperty("DOB")

    /**
     * Set the user's zip code.
     */
    data class UserZipCode(val zipCode: String) : UserProperty("zipcode")

    /**
     * Set the user's home studio ID.
     */
    data class UserHomeStudio(val studioId: String) : UserProperty("location")

    /**
     * Set the user's gender.
     */
    data class UserGender(val gender: Gender?) : UserProperty("gender")

    /**
     * Indicates whether the user opts-in to the leaderboard.
     */
    data class UserLeaderboardOptIn(val showInLeaderboard: Boolean) : UserProperty("leaderboard opt-in")

    /**
     * Indicates whether the user has any active membership or credit packages
     */
    data class UserHasActivePurchases(val hasActivePurchases: Boolean) : UserProperty("has active package")

}
