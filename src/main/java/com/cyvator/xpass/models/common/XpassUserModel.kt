/*
 * Holds a member's profile, access token and related lists, parsed from the account JSON by
 * fromJson. toProfile and toEntity copy its fields into the LoadedUser and UserSession types, with
 * the given studio as the only studio. Identity rests on the clubready_id value alone.
 */
package com.cyvator.xpass.models.common

import com.cyvator.api.entities.MemberStatus
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.UserSession
import com.cyvator.api.studio.switchmap.LoadedUser
import org.json.JSONObject

class XpassUserModel(
    var email: String = "",
    var accessToken: String = "",
    var accessTokenExpiry: Long = 0,
    var attendanceCount: Int = 0,
    var frozen: Boolean = false,
    var memberType: String = "",

    var identifier: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var zipCode: String = "",
    var birthday: String = "",
    var phoneNumber: String = "",
    var password: String = "",
    var barcode: String = "",
    var lat: Double = 0.0,
    var long: Double = 0.0
) {
    /**
     * card, accounts, paging, purchases, classes and favoriteClasses are not set by fromJson; they
     * start null or empty.
     */
    var card: XpassCardModel? = null
    var accounts = mutableListOf<XpassAccountModel>()
    var paging = XpassCreditsModel()
    var purchases = mutableListOf<XpassPurchaseModel>()
    var classes = mutableListOf<XpassClassModel>()
    var favoriteClasses = mutableListOf<XpassClassModel>()

    /**
     * Filters purchases anew on every read, so changes to purchases show at once.
     */
    val activePurchases: List<XpassPurchaseModel>
        get() = purchases.filter { it.isActive }

    fun hasActivePurchases(): Boolean {
        return activePurchases.isNotEmpty()
    }

    /**
     * Joins the two parts with one space even if either part is empty.
     */
    val fullName: String
        get() = "$firstName $lastName"

    fun toProfile(studio: Studio): LoadedUser {
        // attendanceCount is sent as 0, barcode takes identifier, and fields this model lacks are
        // passed as null or empty lists.
        return LoadedUser(firstName, lastName, accessToken = accessToken, expiresAt = accessTokenExpiry,
            brandId = studio.brandId, studios = listOf(studio), barcode = identifier, email = email,
            zipCode = zipCode, phoneNumber = null, birthday = null, gender = null, emergencyContact = null,
            emergencyPhone = null, profileImage = null, attendanceCount = 0, memberStatus = null,
            purchases = listOf(), classes = listOf())
    }

    fun toEntity(studio: Studio): UserSession {
        // Arguments are positional, so their order must follow UserSession's constructor;
        // memberType goes through MemberStatus.fromValue.
        return UserSession(email, accessToken, accessTokenExpiry, studio.brandId, attendanceCount, frozen,
            MemberStatus.fromValue(memberType), listOf(studio), firstName, lastName, listOf(), listOf(),
            clubreadyId = identifier)
    }

    override fun equals(other: Any?): Boolean {
        // Only identifier decides equality, so models differing in every other field still compare
        // equal.
        return this === other || other is XpassUserModel && other.identifier == identifier
    }

    override fun hashCode(): Int {
        return identifier.hashCode()
    }

    override fun toString(): String {
        // accessToken and password print as *** so they stay out of logs.
        return "XpassUserModel(email=$email, accessToken=***, accessTokenExpiry=$accessTokenExpiry, " +
            "attendanceCount=$attendanceCount, isFrozen=$frozen, memberType=$memberType, identifier=$identifier, " +
            "firstName=$firstName, lastName=$lastName, zipCode=$zipCode, birthday=$birthday, phoneNumber=$phoneNumber, " +
            "password=***, barcode=$barcode, lat=$lat, long=$long)"
    }

    companion object {
        fun fromJson(jsonObject: JSONObject): XpassUserModel {
            val model = XpassUserModel()
            model.email = jsonObject.optString("email")
            model.accessToken = jsonObject.optString("access_token")
            model.accessTokenExpiry = jsonObject.optLong("access_token_expires_at")
            model.attendanceCount = jsonObject.optInt("attendance_count")
            model.frozen = jsonObject.optBoolean("is_frozen")
            // Every opt call falls back on a default for a missing key: empty string, 0 or false,
            // and "member" for member_type.
            model.memberType = jsonObject.optString("member_type", "member")
            model.firstName = jsonObject.optString("first_name")
            model.lastName = jsonObject.optString("last_name")

            // The first location, if any, supplies the zip code and coordinates
            val locations = jsonObject.optJSONArray("locations")
            // opt(0) gives null for an empty array and as? gives null for a non-object entry, so
            // both cases skip the block.
            val location = locations?.opt(0) as? JSONObject
            if (location != null) {
                model.zipCode = location.optString("zip")
                // optDouble returns NaN, not 0.0, when lat or lng is absent.
                model.lat = location.optDouble("lat")
                model.long = location.optDouble("lng")
            }

            model.birthday = jsonObject.optString("birth_date")
            model.phoneNumber = jsonObject.optString("phone_main")
            model.password = jsonObject.optString("password")
            model.barcode = jsonObject.optString("barcode")
            // identifier comes from clubready_id and drives equals, hashCode and toEntity's
            // clubreadyId.
            model.identifier = jsonObject.optString("clubready_id")
            return model
        }
    }

}
