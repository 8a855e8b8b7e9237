/*
 * Wraps a single contract under "contract"; it is null when absent.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName

data class ContractResponse(
    @SerializedName("contract")
    val contract: Contract?
)
