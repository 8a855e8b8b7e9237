/*
 * Nests UpdateBillingDetailsRequestData under the JSON key payment_source.
 */
package com.cyvator.api.entities.booking

import com.google.gson.annotations.SerializedName

data class UpdateBillingDetailsRequest(
    @SerializedName("payment_source") val requestData: UpdateBillingDetailsRequestData
)
