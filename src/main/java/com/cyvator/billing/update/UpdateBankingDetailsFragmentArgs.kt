/*
 * Reads the navigation arguments of the banking-details update screen out of a Bundle into a typed
 * NavArgs value. fromBundle checks each key in turn: referring_screen is required and must be
 * non-null, while the package fields and billing details default to null and is_first_option
 * defaults to false. The object-typed arguments are read only when their class can travel in a
 * Bundle.
 */
package com.cyvator.billing.update

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.account.wrappers.PackageDto
import com.cyvator.core.billing.detail.entities.BillingDetails
import java.io.Serializable

data class UpdateBankingDetailsFragmentArgs(
  val referringScreen: String,
  val packageDetail: PackageDto?,
  val packageTitle: String?,
  val packageSubtitle: String?,
  val isFirstOption: Boolean,
  val billingDetails: BillingDetails?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UpdateBankingDetailsFragmentArgs {
      // Setting the class loader first lets the Bundle unmarshal app classes such as PackageDto
      // and BillingDetails.
      bundle.setClassLoader(UpdateBankingDetailsFragmentArgs::class.java.classLoader)
      val __referringScreen : String?
      if (bundle.containsKey("referring_screen")) {
        __referringScreen = bundle.getString("referring_screen")
        // A key that is present but holds null is rejected just like a missing key, each with its
        // own IllegalArgumentException message.
        if (__referringScreen == null) {
          throw IllegalArgumentException("Argument \"referring_screen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"referring_screen\" is missing and does not have an android:defaultValue")
      }
      // This key is camel case, unlike the others, so senders must use exactly "packageDetail".
      val __packageDetail : PackageDto?
      if (bundle.containsKey("packageDetail")) {
        // This checks the declared class, not the stored value; a class that is neither Parcelable
        // nor Serializable fails with UnsupportedOperationException even when the key exists.
        if (Parcelable::class.java.isAssignableFrom(PackageDto::class.java) ||
            Serializable::class.java.isAssignableFrom(PackageDto::class.java)) {
          __packageDetail = bundle.get("packageDetail") as PackageDto?
        } else {
          throw UnsupportedOperationException(PackageDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __packageDetail = null
      }
      val __packageTitle : String?
      if (bundle.containsKey("package_title")) {
        __packageTitle = bundle.getString("package_title")
      } else {
        __packageTitle = null
      }
      val __packageSubtitle : String?
      if (bundle.containsKey("package_subtitle")) {
        __packageSubtitle = bundle.getString("package_subtitle")
      } else {
        __packageSubtitle = null
      }
      val __isFirstOption : Boolean
      if (bundle.containsKey("is_first_option")) {
        // getBoolean is read only when the key exists, so an absent flag becomes false.
        __isFirstOption = bundle.getBoolean("is_first_option")
      } else {
        __isFirstOption = false
      }
      val __billingDetails : BillingDetails?
      if (bundle.containsKey("billing_details")) {
        if (Parcelable::class.java.isAssignableFrom(BillingDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(BillingDetails::class.java)) {
          __billingDetails = bundle.get("billing_details") as BillingDetails?
        } else {
          throw UnsupportedOperationException(BillingDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __billingDetails = null
      }
      return UpdateBankingDetailsFragmentArgs(__referringScreen, __packageDetail, __packageTitle,
          __packageSubtitle, __isFirstOption, __billingDetails)
    }
  }
}
