/*
 * Builds the navigation action that leads from an update screen to the purchase screen. The
 * private constructor leaves displayPurchaseScreen as the only entry point, and it returns a
 * NavDirections that carries the package arguments.
 */
package com.cyvator.billing.update

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvator.cyclebar.R

class UpdateFragmentDirections private constructor() {
    private data class DisplayPurchaseScreen(
        val packageId: String,
        val packageTitle: String,
        val packageSubtitle: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_purchase_screen

        /**
         * Builds a new Bundle on each call; a null subtitle is stored under package_subtitle as
         * null rather than being left out.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("package_id", this.packageId)
            result.putString("package_title", this.packageTitle)
            result.putString("package_subtitle", this.packageSubtitle)
            return result
        }
    }

    companion object {
        fun displayPurchaseScreen(
            packageId: String,
            packageTitle: String,
            packageSubtitle: String?
        ): NavDirections =
            DisplayPurchaseScreen(packageId, packageTitle, packageSubtitle)

    }
}
