/*
 * Builds the navigation actions that leave the purchase screens: one to history, one to membership
 * details with two strings, and one to packages, which is handed to ScreenDirections.
 */
package com.cyvator.purchase

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvator.ScreenDirections
import com.cyvator.core.purchase.entities.PackagesScreenParams
import com.cyvator.cyclebar.R

class PurchaseNavigationDirections {
    companion object {
        fun actionToHistory(): NavDirections = ActionOnlyNavDirections(R.id.display_history)

        /**
         * The two strings travel in a private NavDirections whose Bundle keys must match those
         * read by MembershipDetailsFragmentArgs.fromBundle.
         */
        fun actionDisplayMembershipDetails(membershipName: String, priceDescription: String): NavDirections = DisplayMembershipDetails(membershipName, priceDescription)

        fun actionToPackages(params: PackagesScreenParams? = null): NavDirections = ScreenDirections.toPackages(params)
    }

    /**
     * As a data class, two instances with the same name and price are equal.
     */
    private data class DisplayMembershipDetails(val membershipName: String, val priceDescription: String) : NavDirections {
        override fun getActionId(): Int = R.id.display_membership_details

        override fun getArguments(): Bundle {
            return Bundle().also { bundle ->
                bundle.putString("membership_name", membershipName)
                bundle.putString("price_description", priceDescription)
            }
        }
    }

}
