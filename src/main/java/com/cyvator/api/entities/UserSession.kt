/*
 * Represents the signed-in user's session as Gson maps it from JSON: access token with its expiry,
 * membership data, locations and favorites. Derived properties compute token expiry against the
 * device clock and a display name; neither is stored.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

data class UserSession(
        @SerializedName("email")
        val email: String,
        @SerializedName("access_token")
        val accessToken: String,
        @SerializedName("access_token_expires_at")
        val accessTokenExpiresAt: Long,
        @SerializedName("brand_id")
        val brandId: String,
        @SerializedName("attendance_count")
        val attendanceCount: Int,
        @SerializedName("is_frozen")
        val isFrozen: Boolean,
        @SerializedName("member_type")
        val memberType: MemberStatus,
        @SerializedName("locations")
        val locations: List<Studio>,
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("instructors")
        val favoriteInstructors: List<InstructorSummary>,
        @SerializedName("class_categories")
        val favoriteClassCategories: List<ClassCategorySummary>,
        @SerializedName("clubready_id")
        val clubreadyId: String?,
        @SerializedName("plan_uid")
        val planUID: String? = null
                    )
{
     /**
      * accessTokenExpiresAt is read as epoch seconds and scaled to milliseconds, e.g. 100 becomes
      * 100000; the token counts as expired only once the current time is strictly past that
      * instant.
      */
     val isAccessTokenExpired: Boolean
        get() {
            return TimeUnit.SECONDS.toMillis(accessTokenExpiresAt) < System.currentTimeMillis()
        }

    /**
     * Joins first and last name with one space, e.g. first A and last B give A B.
     */
    val fullName : String
    get() = "$firstName $lastName"

    /**
     * Overrides the generated version; planUID is not included in the output.
     */
    override fun toString(): String {
        return "UserSession(email=$email, accessToken=$accessToken, accessTokenExpiresAt=$accessTokenExpiresAt, " +
                "brandId=$brandId, attendanceCount=$attendanceCount, isFrozen=$isFrozen, memberType=$memberType, " +
                "locations=$locations, firstName=$firstName, lastName=$lastName, " +
                "favoriteInstructors=$favoriteInstructors, favoriteClassCategories=$favoriteClassCategories, " +
                "clubreadyId=$clubreadyId)"
    }
}
