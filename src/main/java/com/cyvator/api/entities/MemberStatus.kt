/*
 * Enumerates three member states: Gson reads their lowercase serialized names, while fromValue
 * matches constant names exactly and falls back to MEMBER.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

public enum class MemberStatus {
    @SerializedName("member") MEMBER,
    @SerializedName("prospect") PROSPECT,
    @SerializedName("inactive") INACTIVE;

    public companion object {
        public fun fromValue(type: String) : MemberStatus {
            return values().find { it.name == type } ?: MEMBER
        }
    }
}
