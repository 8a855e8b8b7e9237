/*
 * Builds navigation directions for the two edit screens reachable from billing details. Each
 * companion factory wraps its arguments in a private data class whose getActionId names the
 * navigation action and whose getArguments packs the values into a Bundle under fixed keys. The
 * two classes differ only in their action id: both put the referring screen, package title and
 * subtitle, the first-option flag, and the package and billing details. Because they are data
 * classes, two directions with equal arguments compare equal.
 */
package com.cyvator.billing.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvator.core.account.wrappers.PackageDto
import com.cyvator.core.billing.detail.entities.BillingDetails
import com.cyvator.cyclebar.R
import java.io.Serializable

class BillingDetailDirections {
    companion object {
        /**
         * Only referringScreen is required; the rest default to null or false, and the fragment
         * passes just the referring screen, the first-option flag and the details.
         */
        fun displayUpdateBillingDetails(
            referringScreen: String,
            packageDetail: PackageDto? = null,
            packageTitle: String? = null,
            packageSubtitle: String? = null,
            isFirstOption: Boolean = false,
            billingDetails: BillingDetails? = null
        ): NavDirections =
            DisplayUpdateBillingDetails(referringScreen, packageDetail, packageTitle, packageSubtitle, isFirstOption, billingDetails)

        /**
         * Takes the same parameters as displayUpdateBillingDetails but targets the banking action;
         * callers hand banking details in through the billingDetails parameter.
         */
        fun displayUpdateBankingDetails(
            referringScreen: String,
            packageDetail: PackageDto? = null,
            packageTitle: String? = null,
            packageSubtitle: String? = null,
            isFirstOption: Boolean = false,
            billingDetails: BillingDetails? = null
        ): NavDirections =
            DisplayUpdateBankingDetails(referringScreen, packageDetail, packageTitle, packageSubtitle, isFirstOption, billingDetails)
    }

    private data class DisplayUpdateBillingDetails(
        val referringScreen: String,
        val packageDetail: PackageDto?,
        val packageTitle: String?,
        val packageSubtitle: String?,
        val isFirstOption: Boolean,
        val billingDetails: BillingDetails?
    ) : NavDirections {
        override fun getActionId() = R.id.display_update_billing_details
        /**
         * The receiving screen must read these exact keys; packageDetail is camel case while the
         * other keys use underscores.
         */
        override fun getArguments() = Bundle().apply {
            putString("referring_screen", referringScreen)
            // The declared type is checked by reflection at run time: a Parcelable type goes in
            // with putParcelable, otherwise a Serializable one with putSerializable, and if it is
            // neither the key is left out; a null value is stored as null under the chosen key.
            if (Parcelable::class.java.isAssignableFrom(PackageDto::class.java)) {
                putParcelable("packageDetail", packageDetail as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PackageDto::class.java)) {
                putSerializable("packageDetail", packageDetail as Serializable?)
            }
            putString("package_title", packageTitle)
            putString("package_subtitle", packageSubtitle)
            putBoolean("is_first_option", isFirstOption)
            if (Parcelable::class.java.isAssignableFrom(BillingDetails::class.java)) {
                putParcelable("billing_details", billingDetails as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(BillingDetails::class.java)) {
                putSerializable("billing_details", billingDetails as Serializable?)
            }
        }
    }

    private data class DisplayUpdateBankingDetails(
        val referringScreen: String,
        val packageDetail: PackageDto?,
        val packageTitle: String?,
        val packageSubtitle: String?,
        val isFirstOption: Boolean,
        val billingDetails: BillingDetails?
    ) : NavDirections {
        override fun getActionId() = R.id.display_update_banking_details
        override fun getArguments() = Bundle().apply {
            putString("referring_screen", referringScreen)
            if (Parcelable::class.java.isAssignableFrom(PackageDto::class.java)) {
                putParcelable("packageDetail", packageDetail as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PackageDto::class.java)) {
                putSerializable("packageDetail", packageDetail as Serializable?)
            }
            putString("package_title", packageTitle)
            putString("package_subtitle", packageSubtitle)
            putBoolean("is_first_option", isFirstOption)
            if (Parcelable::class.java.isAssignableFrom(BillingDetails::class.java)) {
                putParcelable("billing_details", billingDetails as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(BillingDetails::class.java)) {
                putSerializable("billing_details", billingDetails as Serializable?)
            }
        }
    }
}
