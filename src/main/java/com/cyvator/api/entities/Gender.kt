/*
 * Gson reads and writes MALE and FEMALE as the JSON strings "m" and "f".
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

enum class Gender {
    @SerializedName("m") MALE,
    @SerializedName("f") FEMALE
}
