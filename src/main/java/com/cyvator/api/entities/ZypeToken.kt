/*
 * Holds a Gson-mapped access token with refresh data and derives its expiry from creation time
 * plus lifetime, both in seconds. Fields are private; only the access token, user id, expiry and
 * expired flag are exposed.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

data class ZypeToken(
        @SerializedName("access_token")
        private var accessToken: String? = null,
        @SerializedName("created_at")
        private var createdAt: Long = 0,
        @SerializedName("expires_in")
        private var expiresIn: Long = 0,
        @SerializedName("refresh_token")
        private var refreshToken: String? = null,
        @SerializedName("scope")
        private var scope: String? = null,
        @SerializedName("token_type")
        private var tokenType: String? = null,
        @SerializedName("zype_user_id")
        private var zypeUserId: String? = null
){

        fun getAccessToken(): String? {
                return accessToken
        }

        fun getZypeUserId(): String? {
                return zypeUserId
        }
        /**
         * Sums seconds then converts, e.g. createdAt 1000 and expiresIn 7200 give 8200 s, returned
         * as 8200000 ms; zero defaults yield 0.
         */
        fun getExpiresAt(): Long {
                var expiresAt = createdAt + expiresIn
                expiresAt = TimeUnit.SECONDS.toMillis(expiresAt)
                return expiresAt
        }
        /**
         * Because of the one-hour shift, a token reads as not expired until an hour after
         * getExpiresAt: with expiry 8200000 ms it flips to true once the clock reaches 11800000.
         */
        val isExpired: Boolean
                get() {
                        // Compares against the time one hour ago.
                        val currentTime = System.currentTimeMillis() - 1000 * 60 * 60
                        return getExpiresAt() <= currentTime
                }

        override fun toString(): String {
                return "ZypeToken(accessToken=$accessToken, createdAt=$createdAt, expiresIn=$expiresIn, refreshToken=$refreshToken, scope=$scope, tokenType=$tokenType, zypeUserId=$zypeUserId)"
        }
}
