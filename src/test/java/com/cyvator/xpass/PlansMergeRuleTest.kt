/*
 * Checks how purchases meet the plan list: filterActive picks the active purchases, and
 * mergeActivePurchases builds the plans shown from the plan list and those purchases.
 */
package com.cyvator.xpass

import com.cyvator.xpass.models.brand.ItemState
import com.cyvator.xpass.models.common.XpassPlansListModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import com.cyvator.xpass.models.responses.PlansResponseModel
import com.cyvator.xpass.models.responses.XpassPurchasesResponseModel
import org.junit.Assert.assertEquals
import org.junit.Test

class PlansMergeRuleTest {
    /**
     * Every purchase gets the same renewal time, so only membership and cancellation set the
     * purchases apart.
     */
    private fun purchase(id: String, membership: Boolean, cancelled: Boolean = false) = XpassPurchaseModel(
        plan = XpassPlansListModel(packageId = id, isMembership = membership),
        renewsAtRaw = "2030-01-01T00:00:00.000Z", id = "p-$id", isCancelled = cancelled
    )

    @Test
    fun activeMembershipsComeFirstAndFreePlansOnlyOnce() {
        val purchases = listOf(purchase("gold", true), purchase("silver", true, cancelled = true), purchase("pack", false))
        // Silver is a cancelled membership and pack is no membership, so gold alone stays active.
        assertEquals(listOf("gold"), XpassPurchasesResponseModel.filterActive(purchases).map { it.planPackageId })

        val plans = PlansResponseModel(arrayListOf(
            XpassPlansListModel(packageId = "gold", isXpassFree = true),
            XpassPlansListModel(packageId = "free", isXpassFree = true),
            XpassPlansListModel(packageId = "paid")
        ))
        // Gold is free and bought, free is free only, and paid is neither, so the merge keeps gold
        // first, then free, and drops paid.
        val merged = plans.mergeActivePurchases(purchases)
        assertEquals(listOf("gold", "free"), merged.map { it.packageId })
        // The plan that matches the active purchase is marked ACTIVE.
        assertEquals(ItemState.ACTIVE, merged.first().selectionState)
    }
}
