/*
 * Countries keyed by two-letter codes in JSON.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName

enum class Country {
    @SerializedName("US")
    USA,
    @SerializedName("MX")
    MEXICO,
    @SerializedName("CA")
    CANADA;

    companion object {
        /**
         * Matches case-insensitively against codes, names and three-letter forms, so "MEX" gives
         * MEXICO. Anything else, including "us", falls back to USA.
         */
        fun fromName(name: String): Country =
            when (name.lowercase()) {
                "mx", "mexico", "mex" -> MEXICO
                "ca", "canada", "can" -> CANADA
                else -> USA
            }
    }
}
