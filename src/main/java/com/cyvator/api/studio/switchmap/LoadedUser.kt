package com.cyvator.api.studio.switchmap

import com.cyvator.api.entities.MemberStatus
import com.cyvator.api.entities.Studio

/**
 * The member profile that signing in through the pass yields at the chosen home studio: who the
 * member is, the session token, and the studio. userId is the member's barcode.
 */
class LoadedUser(
    val firstName: String,
    val lastName: String,
    val accessToken: String?,
    val expiresAt: Long,
    val brandId: String,
    val studios: List<Studio>,
    val barcode: String,
    val email: String,
    val zipCode: String?,
    val phoneNumber: String?,
    val birthday: String?,
    val gender: String?,
    val emergencyContact: String?,
    val emergencyPhone: String?,
    val profileImage: String?,
    val attendanceCount: Int,
    val memberStatus: MemberStatus?,
    val purchases: List<Any>,
    val classes: List<Any>
) {
    val userId: String get() = barcode
}
