/*
 * Holds a user's purchases and total credit count, and works out the credits left from them.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.Purchase

data class PurchasesResponse(@SerializedName("purchases") val purchases: List<Purchase>,
                             @SerializedName("total_credits") val totalCredits: Int) {

    val remainingCredits: Int
        get() {
            var creditsUsed = 0
            for (purchase in purchases) {
                creditsUsed += purchase.creditCountRemaining
            }
            // Subtracts the summed creditCountRemaining from totalCredits and never goes below
            // zero. For example, a total of 10 with 3 and 4 remaining gives 3, and a sum of 12
            // gives 0.
            return Math.max(0, totalCredits - creditsUsed)
        }
}
