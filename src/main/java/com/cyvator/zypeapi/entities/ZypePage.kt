/*
 * A page of typed response items plus pagination metadata and ZypePlan subscriptions.
 */
package com.cyvator.zypeapi.entities

import com.google.gson.annotations.SerializedName

data class ZypePage<T>(
    @SerializedName("subscriptions") val subcriptions: List<ZypePlan>,
    @SerializedName("response") val response: List<T>,
    @SerializedName("pagination") val pagination: PageMeta
)
