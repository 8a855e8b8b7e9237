/*
 * Reads the contract URL that PaymentDirections.displayPurchaseTerms puts under contract_url back
 * from a navigation Bundle, throwing IllegalArgumentException if the key is missing or its value
 * is null.
 */
package com.cyvator.purchase

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PurchaseTermsFragmentArgs(
  public val contractUrl: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PurchaseTermsFragmentArgs {
      bundle.setClassLoader(PurchaseTermsFragmentArgs::class.java.classLoader)
      // Presence is checked before the value, so a missing key and an explicit null give different
      // error messages.
      val __contractUrl : String?
      if (bundle.containsKey("contract_url")) {
        __contractUrl = bundle.getString("contract_url")
        if (__contractUrl == null) {
          throw IllegalArgumentException("Argument \"contract_url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contract_url\" is missing and does not have an android:defaultValue")
      }
      return PurchaseTermsFragmentArgs(__contractUrl)
    }
  }
}
