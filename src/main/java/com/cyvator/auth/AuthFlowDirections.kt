/*
 * Builds the navigation directions the auth flow uses to go to home, account details, VOD purchase
 * or booking, or to leave the flow. Callers use only the companion factories, and each one returns
 * a NavDirections that carries an action id and an arguments bundle. Actions with no arguments use
 * ActionOnlyNavDirections, and booking is handed to ScreenDirections. The two private action
 * classes write their fields into a Bundle under fixed keys and compare by value.
 */
package com.cyvator.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvator.ScreenDirections
import com.cyvator.core.account.wrappers.MilestoneUnlockedDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.video.entities.PlanDto
import com.cyvator.cyclebar.R
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class AuthFlowDirections private constructor() {
  companion object {
    fun displayHome(
      openGoTab: Boolean = false,
      milestoneData: MilestoneUnlockedDto? = null
    ): NavDirections = DisplayHomeAction(openGoTab, milestoneData)

    fun displayAccountDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.display_account_details)

    fun exitAuthFlow(): NavDirections = ActionOnlyNavDirections(R.id.exit_auth_flow)

    fun displayVodPurchase(plan: PlanDto): NavDirections = DisplayVodPurchaseAction(plan)

    /**
     * Returns whatever ScreenDirections.toBookingConfirmation builds for these two arguments; no
     * action class from here is involved.
     */
    fun displayBooking(
      bookingRequestParams: BookingRequestParams,
      referringScreen: String
    ): NavDirections =
        ScreenDirections.toBookingConfirmation(bookingRequestParams, referringScreen)
  }

  private class DisplayHomeAction(
    private val openGoTab: Boolean = false,
    private val milestoneData: MilestoneUnlockedDto? = null
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val bundle = Bundle()
      bundle.putBoolean("openGoTab", this.openGoTab)
      // The check is made on the declared class, so every call takes the same branch. If
      // MilestoneUnlockedDto is neither Parcelable nor Serializable, the milestoneData key is left
      // out and only openGoTab is sent.
      if (Parcelable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java)) {
        bundle.putParcelable("milestoneData", this.milestoneData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java)) {
        bundle.putSerializable("milestoneData", this.milestoneData as Serializable?)
      }

      return bundle
    }

    override fun getActionId(): Int = R.id.display_home

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      return other is DisplayHomeAction &&
        this.openGoTab == other.openGoTab &&
        this.milestoneData == other.milestoneData
    }

    override fun hashCode(): Int {
      // Example: openGoTab true with no milestone data gives 31 * 1 + 0 = 31.
      var result = if (openGoTab) 1 else 0
      result = 31 * result + (milestoneData?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "DisplayHome(openGoTab=$openGoTab, milestoneData=$milestoneData)"
  }

  private class DisplayVodPurchaseAction(
    private val plan: PlanDto
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val bundle = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PlanDto::class.java)) {
        bundle.putParcelable("plan", this.plan as Parcelable)
      } else {
        // Plan is required, unlike the optional milestone data. So a type that fits neither bundle
        // form fails here when the arguments are built, instead of being dropped.
        if (!Serializable::class.java.isAssignableFrom(PlanDto::class.java)) {
          throw UnsupportedOperationException(PlanDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        bundle.putSerializable("plan", this.plan as Serializable)
      }

      return bundle
    }

    override fun getActionId(): Int = R.id.display_vod_purchase

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      else return other is DisplayVodPurchaseAction && this.plan == other.plan
    }

    override fun hashCode(): Int {
      return plan.hashCode()
    }

    override fun toString(): String {
      return "DisplayVodPurchase(plan=$plan)"
    }
  }
}
