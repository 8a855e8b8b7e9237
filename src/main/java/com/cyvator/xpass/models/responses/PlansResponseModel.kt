/*
 * Holds the packages parsed from a plans response and derives display lists from them. Packages
 * are split by isMembership into available (false) and purchased (true), deduplicated by packageId
 * keeping the first occurrence, and combined with purchase records filtered by
 * XpassPurchasesResponseModel. The merge methods set selectionState, renewDate and purchaseId on
 * the plan objects taken from the purchases.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.extensions.jsonObjectIterator
import com.cyvator.xpass.models.brand.ItemState
import com.cyvator.xpass.models.common.XpassPlansListModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import org.json.JSONObject

data class PlansResponseModel(
    var packages: ArrayList<XpassPlansListModel> = ArrayList(),
) {
    fun getAvailablePlans(): List<XpassPlansListModel> {
        return packages.filter { !it.isMembership }
    }

    fun getPurchasedPlans(): List<XpassPlansListModel> {
        return packages.filter { it.isMembership }
    }

    /**
     * Keeps the first plan for each packageId among the available or purchased plans and drops
     * isXpassFree ones. For example, A(id 1), B(id 1), C(id 2, free) gives [A]. The firstOrNull
     * scan makes this quadratic in list size.
     */
    fun getPlans(selectAvailable: Boolean): List<XpassPlansListModel> {
        val tempArray = mutableListOf<XpassPlansListModel>()
        val models = if (selectAvailable) getAvailablePlans() else getPurchasedPlans()
        models.forEach { plansListModel ->
            if (tempArray.firstOrNull { plansListModel.packageId == it.packageId } == null &&
                !plansListModel.isXpassFree
            ) {
                tempArray.add(plansListModel)
            }
        }
        return tempArray
    }

    /**
     * Active purchases come first, with their plans marked ACTIVE and given the purchase's renew
     * date. Then comes every package flagged isXpassFree whose packageId is not yet listed.
     * Duplicate ids among the purchases themselves are all kept.
     */
    fun mergeActivePurchases(purchases: List<XpassPurchaseModel>): List<XpassPlansListModel> {
        // First, list the active purchases
        val tempArray = mutableListOf<XpassPlansListModel>()
        val activePurchases = XpassPurchasesResponseModel.filterActive(purchases)
        activePurchases.forEach { purchaseModel ->
            val xpassPlansListModel = purchaseModel.plan
            xpassPlansListModel.selectionState = ItemState.ACTIVE
            xpassPlansListModel.renewDate = purchaseModel.renewsAt
            tempArray.add(xpassPlansListModel)
        }
        this.packages.forEach { xpassPlansListModel ->
            if (tempArray.firstOrNull { xpassPlansListModel.packageId == it.packageId } == null &&
                xpassPlansListModel.isXpassFree
            ) {
                tempArray.add(xpassPlansListModel)
            }
        }
        return tempArray
    }

    fun mergePurchaseDetails(purchases: List<XpassPurchaseModel>): List<XpassPlansListModel> {
        // Confirmed purchases first, then the purchased plans whose package isn't listed yet
        val tempArray = mutableListOf<XpassPlansListModel>()
        val confirmedPurchases = XpassPurchasesResponseModel.filterConfirmed(purchases)
        val purchasedPlans = getPurchasedPlans()

        confirmedPurchases.forEach { purchaseModel ->
            val plansListModel = purchaseModel.plan.also { it.selectionState = purchaseModel.selectionState }
            plansListModel.purchaseId = purchaseModel.id
            plansListModel.renewDate = purchaseModel.renewsAt
            tempArray.add(plansListModel)
        }

        // Purchased packages fill in after the confirmed purchases, skipping isXpassFree ones and
        // any packageId already present.
        purchasedPlans.forEach { plansListModel ->
            if (tempArray.firstOrNull { plansListModel.packageId == it.packageId } == null &&
                !plansListModel.isXpassFree
            ) {
                tempArray.add(plansListModel)
            }
        }

        return tempArray
    }

    /**
     * Gives the same result as getPlans(true).
     */
    fun getAvailableUniquePlans(): List<XpassPlansListModel> {
        val tempArray = mutableListOf<XpassPlansListModel>()
        getAvailablePlans().forEach { plansListModel ->
            if (tempArray.firstOrNull { plansListModel.packageId == it.packageId } == null &&
                !plansListModel.isXpassFree
            ) {
                tempArray.add(plansListModel)
            }
        }
        return tempArray
    }

    fun findSelectedPlan(): XpassPlansListModel? {
        // Returns the first isXpassFree package from either group, or null when none is flagged.
        return packages.firstOrNull { it.isXpassFree }
    }

    companion object {
        fun fromJson(json: String): PlansResponseModel {

            val jsonObject = JSONObject(json)
            val plansResponseModel = PlansResponseModel()

            // Without a packages key the model keeps its empty list.
            if (jsonObject.has("packages")) {
                val packagesJson = jsonObject.optJSONArray("packages")

                packagesJson.jsonObjectIterator().forEach { json ->
                    val plansListModel = XpassPlansListModel.fromJson(json)
                    plansResponseModel.packages.add(plansListModel)
                }
            }

            return plansResponseModel
        }
    }
}
