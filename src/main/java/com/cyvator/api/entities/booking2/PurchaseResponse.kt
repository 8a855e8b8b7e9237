/*
 * Wraps the purchase key of a reply, typed as a nullable EmptyEntity.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.EmptyEntity

data class PurchaseResponse(@SerializedName("purchase") val purchase: EmptyEntity?)
