/*
 * Builds NavDirections for leaving the auth flow or moving on from it. The action classes are
 * private, so the companion factories are the only way to create them. Each action pairs a fixed
 * destination id with a Bundle that getArguments builds fresh on every call. Object arguments go
 * in through putParcelable or putSerializable, chosen by whether the DTO class implements
 * Parcelable or Serializable. Actions with arguments compare and hash by all their fields, while
 * actions without arguments reuse ActionOnlyNavDirections and the booking route comes from
 * ScreenDirections.
 */
package com.cyvator.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvator.ScreenDirections
import com.cyvator.core.account.wrappers.MilestoneUnlockedDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.studio.StudioDto
import com.cyvator.core.video.entities.PlanDto
import com.cyvator.cyclebar.R
import java.io.Serializable

class AuthNavigationActions {
  /**
   * Both fields default to false and null, so displayHome() can be called with no arguments.
   */
  private class DisplayHomeAction(
    private val openGoTab: Boolean = false,
    private val milestoneData: MilestoneUnlockedDto? = null,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.display_home

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("openGoTab", this.openGoTab)
      // The check looks at the class, not the value, so a null milestoneData is still stored under
      // its key. If the class implements neither interface, the key is silently left out and no
      // error is raised.
      if (Parcelable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java)) {
        result.putParcelable("milestoneData", this.milestoneData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java)) {
        result.putSerializable("milestoneData", this.milestoneData as Serializable?)
      }

      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DisplayHomeAction) return false
      if (this.openGoTab != other.openGoTab) return false
      if (this.milestoneData != other.milestoneData) return false
      return true
    }

    override fun hashCode(): Int {
      // Kotlin's nullable hashCode gives 0 for null, so openGoTab=true with no milestone hashes to
      // 31*1+0 = 31.
      var hash = if (this.openGoTab) 1 else 0
      hash = 31 * hash + this.milestoneData.hashCode()
      return hash
    }

    override fun toString(): String =
        "DisplayHome(openGoTab=${this.openGoTab}, milestoneData=${this.milestoneData})"
  }

  private class DisplayVodPurchaseAction(
    private val plan: PlanDto
  ) : NavDirections {
    override fun getActionId(): Int = R.id.display_vod_purchase

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PlanDto::class.java)) {
        result.putParcelable("plan", this.plan as Parcelable)
      } else {
        // The plan is required, so a PlanDto class that supports neither interface fails fast here
        // instead of being dropped like the optional milestone.
        if (!Serializable::class.java.isAssignableFrom(PlanDto::class.java)) {
          throw UnsupportedOperationException("${PlanDto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putSerializable("plan", this.plan as Serializable)
      }

      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DisplayVodPurchaseAction) return false
      if (this.plan != other.plan) return false
      return true
    }

    override fun hashCode(): Int {
      return this.plan.hashCode()
    }

    override fun toString(): String = "DisplayVodPurchase(plan=${this.plan})"
  }

  private class DisplayPasswordResetAction(
    private val userEmail: String,
    private val studio: StudioDto
  ) : NavDirections {
    override fun getActionId(): Int = R.id.display_password_reset

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("user_email", this.userEmail)
      if (Parcelable::class.java.isAssignableFrom(StudioDto::class.java)) {
        result.putParcelable("studio", this.studio as Parcelable)
      } else {
        if (!Serializable::class.java.isAssignableFrom(StudioDto::class.java)) {
          throw UnsupportedOperationException("${StudioDto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putSerializable("studio", this.studio as Serializable)
      }

      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DisplayPasswordResetAction) return false
      if (this.userEmail != other.userEmail) return false
      if (this.studio != other.studio) return false
      return true
    }

    override fun hashCode(): Int {
      // Combines the hashes as 31*emailHash + studioHash, covering the same two fields that equals
      // compares.
      var hash = this.userEmail.hashCode()
      hash = 31 * hash + this.studio.hashCode()
      return hash
    }

    override fun toString(): String =
        "DisplayPasswordReset(userEmail=${this.userEmail}, studio=${this.studio})"
  }

  companion object {
    /**
     * Actions without arguments use ActionOnlyNavDirections, whose getArguments returns an empty
     * Bundle.
     */
    fun displayAccountDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.display_account_details)

    fun exitAuthFlow(): NavDirections = ActionOnlyNavDirections(R.id.exit_auth_flow)

    fun displayHome(
      openGoTab: Boolean = false,
      milestoneData: MilestoneUnlockedDto? = null
    ): NavDirections = DisplayHomeAction(
        openGoTab = openGoTab,
        milestoneData = milestoneData
    )

    fun displayVodPurchase(plan: PlanDto): NavDirections = DisplayVodPurchaseAction(
        plan = plan
    )

    fun displayPasswordReset(userEmail: String, studio: StudioDto): NavDirections =
        DisplayPasswordResetAction(
            userEmail = userEmail,
            studio = studio
        )

    /**
     * Passes both arguments straight through and returns the result of
     * ScreenDirections.toBookingConfirmation unchanged.
     */
    fun openBookingFlow(
      bookingRequestParams: BookingRequestParams,
      referringScreen: String
    ): NavDirections = ScreenDirections.toBookingConfirmation(bookingRequestParams, referringScreen)
  }
}
