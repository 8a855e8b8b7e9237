/*
 * Gson reads and writes each bank account kind as its two-letter code.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName

enum class BankAccountType {
    @SerializedName("pc")
    PERSONAL_CHEKING,

    @SerializedName("ps")
    PERSONAL_SAVING,

    @SerializedName("bs")
    BUSINESS_CHECKING
}
