/*
 * Holds the challenge list under "challenges"; it is null when the key is missing.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.Challenge

data class ChallengesResponse(
        @SerializedName("challenges")
        val challenges: List<Challenge>?
)
