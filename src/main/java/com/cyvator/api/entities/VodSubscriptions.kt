/*
 * Wraps a subscriptions list; Gson needs the full generic type, e.g. via TypeToken, to build
 * elements as T.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

data class VodSubscriptions<T>(
        @SerializedName("subscriptions")
        var subscriptions: List<T>? = null
)
{
    override fun toString(): String {
        return "VodSubscriptions(subcriptions=$subscriptions)"
    }
}
