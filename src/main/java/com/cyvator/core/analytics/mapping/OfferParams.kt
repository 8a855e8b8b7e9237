/*
 * Holds an offer and its package for analytics event data, with Gson keys set by @SerializedName.
 * Equality, hashing and printing are written by hand over all seven fields. Only
 * clubreadyPackagePlanId may be null.
 */
package com.cyvator.core.analytics.mapping

import com.google.gson.annotations.SerializedName

/**
 * Every field except the plan id is non-null, so any mapper must supply a value for each of them.
 */
class OfferParams(
    @SerializedName("offerId") private val id: String,
    @SerializedName("offerName") private val name: String,
    @SerializedName("offerSlot") private val slot: String,
    @SerializedName("offerPackageId") private val packageId: String,
    @SerializedName("offerPackageName") private val packageName: String,
    @SerializedName("clubreadyPackageId") private val clubreadyPackageId: String,
    @SerializedName("clubreadyPackagePlanId") private val clubreadyPackagePlanId: String?
) {
    /**
     * Two offers are equal only when all seven fields match; for the plan id, two nulls count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        // the usual first (and quick to check) cases: identical object, identical class
        when {
            this === other             -> return true
            other !is OfferParams -> return false
        }

        // other.someVal below is smart cast after the check above
        // compare nullable properties with sensible contracts?.equals (x == y) ?: (<else null check... null == null ?>)
        return id              == other.id              &&
                name            == other.name            &&
                slot            == other.slot            &&
                packageId       == other.packageId       &&
                packageName     == other.packageName     &&
                clubreadyPackageId== other.clubreadyPackageId&&
                clubreadyPackagePlanId == other.clubreadyPackagePlanId
    }

    /**
     * Uses the same 31-based fold as the other parameter classes, and a null plan id adds 0 at the
     * last step.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + slot.hashCode()
        result = 31 * result + packageId.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + clubreadyPackageId.hashCode()
        result = 31 * result + (clubreadyPackagePlanId?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including a null plan id as "null", and is meant for debugging.
     */
    override fun toString(): String {
        return "OfferParams(id=$id, name=$name, slot=$slot, " +
                "packageId=$packageId, packageName=$packageName, " +
                "clubreadyPackageId=$clubreadyPackageId, clubreadyPackagePlanId=$clubreadyPackagePlanId)"
    }
}
