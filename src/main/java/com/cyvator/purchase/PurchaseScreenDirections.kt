/*
 * Builds the direction that opens the purchase screen, packing the package id, title and optional
 * subtitle into a Bundle under the keys PurchaseFragmentArgs.fromBundle reads.
 */
package com.cyvator.purchase

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvator.cyclebar.R

class PurchaseScreenDirections {
  private data class DisplayPurchaseScreen(
    public val packageId: String,
    public val packageTitle: String,
    public val packageSubtitle: String?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.display_purchase_screen

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("package_id", this.packageId)
        result.putString("package_title", this.packageTitle)
        // A null subtitle is still written as a key holding null, which fromBundle accepts.
        result.putString("package_subtitle", this.packageSubtitle)
        return result
      }
  }

  public companion object {
    public fun displayPurchaseScreen(
      packageId: String,
      packageTitle: String,
      packageSubtitle: String?
    ): NavDirections = DisplayPurchaseScreen(packageId, packageTitle, packageSubtitle)
  }
}
