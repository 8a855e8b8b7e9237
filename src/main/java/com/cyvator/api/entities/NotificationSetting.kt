/*
 * Describes one notification setting decoded by Gson, with equality and hashing over id, name, via
 * and description. Via is compared through NotificationMethod's field-wise equals, so settings
 * whose flags match are equal even when they hold distinct method objects.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

public class NotificationSetting {
    @SerializedName("id") var id: String? = null
    @SerializedName("name") var name: String? = null
    @SerializedName("via") var via: NotificationMethod? = null
    @SerializedName("description") var description: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationSetting) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (via != other.via) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, and since every field is a mutable var, changing one after the object
        // is used as a hash key changes its hash.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (via?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationSetting(id=$id, name=$name, via=$via, description=$description)"
    }
}
