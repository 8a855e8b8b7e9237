/*
 * Builds the navigation action to the purchase screen. The companion factory wraps the three
 * values in a private NavDirections that puts them in its bundle under snake_case keys. The
 * private constructor leaves the outer class usable only through that factory.
 */
package com.cyvator.billing.update

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvator.cyclebar.R

class UpdateBillingDirections private constructor() {
  private data class DisplayPurchaseScreen(
    val packageId: String,
    val packageTitle: String,
    val packageSubtitle: String?
  ) : NavDirections {
    override fun getActionId() = R.id.display_purchase_screen

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("package_id", this.packageId)
      result.putString("package_title", this.packageTitle)
      // A null subtitle is still written, so the key is present in every bundle.
      result.putString("package_subtitle", this.packageSubtitle)
      return result
    }
  }

  companion object {
    fun displayPurchaseScreen(
      packageId: String,
      packageTitle: String,
      packageSubtitle: String?
    ): NavDirections = DisplayPurchaseScreen(packageId, packageTitle, packageSubtitle)
  }
}
