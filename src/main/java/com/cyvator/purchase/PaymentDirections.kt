/*
 * Creates NavDirections for three navigation actions: adding a payment, adding a bank and showing
 * purchase terms. Callers use the companion factories, which wrap the arguments in private data
 * classes; the navigation controller then reads the action id and calls getArguments to build the
 * Bundle for the destination. The payment and bank directions take the same six arguments and
 * write them under the same keys, so they differ only in their action id.
 */
package com.cyvator.purchase

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvator.core.account.wrappers.PackageDto
import com.cyvator.core.billing.detail.entities.BillingDetails
import com.cyvator.cyclebar.R
import java.io.Serializable

class PaymentDirections {
  /**
   * Only referringScreen is required; the other values default to null or false, and nullable ones
   * are still written as keys holding null.
   */
  private data class DisplayAddPayment(
    public val referringScreen: String,
    public val packageDetail: PackageDto? = null,
    public val packageTitle: String? = null,
    public val packageSubtitle: String? = null,
    public val isFirstOption: Boolean = false,
    public val billingDetails: BillingDetails? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.display_add_payment

    /**
     * A new Bundle is built on each call, so changes the caller makes to it do not reach this
     * object.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("referring_screen", this.referringScreen)
        // Chooses the Bundle method by whether the PackageDto class implements Parcelable or
        // Serializable, checked on the class rather than the value, so a null packageDetail is
        // still written as a null entry. If PackageDto implements neither, the packageDetail key
        // is left out. This key is camel case, unlike the others, and readers must match it
        // exactly.
        if (Parcelable::class.java.isAssignableFrom(PackageDto::class.java)) {
          result.putParcelable("packageDetail", this.packageDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PackageDto::class.java)) {
          result.putSerializable("packageDetail", this.packageDetail as Serializable?)
        }
        result.putString("package_title", this.packageTitle)
        result.putString("package_subtitle", this.packageSubtitle)
        result.putBoolean("is_first_option", this.isFirstOption)
        // The same class-based choice is made for BillingDetails under billing_details.
        if (Parcelable::class.java.isAssignableFrom(BillingDetails::class.java)) {
          result.putParcelable("billing_details", this.billingDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BillingDetails::class.java)) {
          result.putSerializable("billing_details", this.billingDetails as Serializable?)
        }
        return result
      }
  }

  /**
   * Mirrors DisplayAddPayment field for field; any change to the arguments or keys has to be made
   * in both.
   */
  private data class DisplayAddBank(
    public val referringScreen: String,
    public val packageDetail: PackageDto? = null,
    public val packageTitle: String? = null,
    public val packageSubtitle: String? = null,
    public val isFirstOption: Boolean = false,
    public val billingDetails: BillingDetails? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.display_add_bank

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("referring_screen", this.referringScreen)
        if (Parcelable::class.java.isAssignableFrom(PackageDto::class.java)) {
          result.putParcelable("packageDetail", this.packageDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PackageDto::class.java)) {
          result.putSerializable("packageDetail", this.packageDetail as Serializable?)
        }
        result.putString("package_title", this.packageTitle)
        result.putString("package_subtitle", this.packageSubtitle)
        result.putBoolean("is_first_option", this.isFirstOption)
        if (Parcelable::class.java.isAssignableFrom(BillingDetails::class.java)) {
          result.putParcelable("billing_details", this.billingDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BillingDetails::class.java)) {
          result.putSerializable("billing_details", this.billingDetails as Serializable?)
        }
        return result
      }
  }

  /**
   * Carries only the URL that PurchaseTermsFragmentArgs.fromBundle reads back under contract_url.
   */
  private data class DisplayPurchaseTerms(
    public val contractUrl: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.display_purchase_terms

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("contract_url", this.contractUrl)
        return result
      }
  }

  /**
   * The factories return the NavDirections interface, so the data classes stay hidden outside this
   * class.
   */
  public companion object {
    public fun displayAddPayment(
      referringScreen: String,
      packageDetail: PackageDto? = null,
      packageTitle: String? = null,
      packageSubtitle: String? = null,
      isFirstOption: Boolean = false,
      billingDetails: BillingDetails? = null
    ): NavDirections = DisplayAddPayment(referringScreen, packageDetail, packageTitle,
        packageSubtitle, isFirstOption, billingDetails)

    public fun displayAddBank(
      referringScreen: String,
      packageDetail: PackageDto? = null,
      packageTitle: String? = null,
      packageSubtitle: String? = null,
      isFirstOption: Boolean = false,
      billingDetails: BillingDetails? = null
    ): NavDirections = DisplayAddBank(referringScreen, packageDetail, packageTitle,
        packageSubtitle, isFirstOption, billingDetails)

    public fun displayPurchaseTerms(contractUrl: String): NavDirections =
        DisplayPurchaseTerms(contractUrl)
  }
}
