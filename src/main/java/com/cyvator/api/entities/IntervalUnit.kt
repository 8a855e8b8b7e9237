/*
 * Names a unit of time, with the lowercase JSON strings that Gson maps to each constant.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

enum class IntervalUnit {
    @SerializedName("day")
    DAY,
    @SerializedName("month")
    MONTH,
    @SerializedName("date")
    DATE
}
