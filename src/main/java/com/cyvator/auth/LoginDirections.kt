/*
 * Builds the navigation directions the login flow uses to go to registration, login, home or a
 * studio detail screen. The companion factories are the only way to get them. Each factory wraps
 * its arguments in a private NavDirections class that returns a fixed action id and writes its
 * fields into a Bundle. The keys are snake_case, except in the home action, which uses camelCase.
 * Custom types are stored as Parcelable or Serializable, chosen by checking the declared class,
 * and each action defines equality and hashing over all its fields.
 */
package com.cyvator.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvator.core.account.wrappers.MilestoneUnlockedDto
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.studio.StudioDto
import com.cyvator.cyclebar.R
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to build these actions.
 */
class LoginDirections private constructor() {
  companion object {
    /**
     * Callers whose bundle is read by WaiverFragmentArgs.fromBundle must pass a non-null studio
     * and registrationForm. A null is still stored under its key, and fromBundle rejects it
     * instead of treating the key as missing.
     */
    fun registerScreen(
      userEmail: String,
      studio: StudioDto?,
      navParams: NavigationParams?,
      registrationForm: RegistrationFormDto?
    ): NavDirections = RegisterScreenAction(userEmail, studio, navParams, registrationForm)

    fun displayLogin(
      navParams: NavigationParams?,
      userEmail: String,
      studio: StudioDto
    ): NavDirections = DisplayLoginAction(navParams, userEmail, studio)

    /**
     * Same action id, keys and argument handling as the home action in AuthFlowDirections, but it
     * is a separate private class, so the two are never equal to each other.
     */
    fun displayHome(
      openGoTab: Boolean = false,
      milestoneData: MilestoneUnlockedDto? = null
    ): NavDirections = DisplayHomeAction(openGoTab, milestoneData)

    fun displayStudioDetail(
      studioId: String,
      isLoginFlow: Boolean,
      userEmail: String?,
      isRegistered: Boolean
    ): NavDirections =
        DisplayStudioDetailAction(studioId, isLoginFlow, userEmail, isRegistered)
  }

  /**
   * The keys "studio", "nav_params" and "registration_form" are the same ones
   * WaiverFragmentArgs.fromBundle reads back.
   */
  private class RegisterScreenAction(
    private val userEmail: String,
    private val studio: StudioDto?,
    private val navParams: NavigationParams?,
    private val registrationForm: RegistrationFormDto?
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val bundle = Bundle()
      // user_email is written here, but WaiverFragmentArgs.fromBundle does not read it.
      bundle.putString("user_email", this.userEmail)
      // Each of the three optional fields follows the same pattern: the class check picks
      // putParcelable or putSerializable, and if the type is neither, that key is silently left
      // out of the bundle.
      if (Parcelable::class.java.isAssignableFrom(StudioDto::class.java)) {
        bundle.putParcelable("studio", this.studio as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(StudioDto::class.java)) {
        bundle.putSerializable("studio", this.studio as Serializable?)
      }

      if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
        bundle.putParcelable("nav_params", this.navParams as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
        bundle.putSerializable("nav_params", this.navParams as Serializable?)
      }

      if (Parcelable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
        bundle.putParcelable("registration_form", this.registrationForm as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
        bundle.putSerializable("registration_form", this.registrationForm as Serializable?)
      }

      return bundle
    }

    override fun getActionId(): Int = R.id.register_screen

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      return other is RegisterScreenAction &&
        this.userEmail == other.userEmail &&
        this.studio == other.studio &&
        this.navParams == other.navParams &&
        this.registrationForm == other.registrationForm
    }

    override fun hashCode(): Int {
      // Fields combine in declaration order with multiplier 31, and a null field counts as 0. For
      // example, with only the email set, the result is userEmail.hashCode() * 31 * 31 * 31, with
      // Int overflow wrapping.
      var result = userEmail.hashCode()
      result = 31 * result + (studio?.hashCode() ?: 0)
      result = 31 * result + (navParams?.hashCode() ?: 0)
      result = 31 * result + (registrationForm?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "RegisterScreen(userEmail=$userEmail, studio=$studio, navParams=$navParams, registrationForm=$registrationForm)"
  }

  private class DisplayLoginAction(
    private val navParams: NavigationParams?,
    private val userEmail: String,
    private val studio: StudioDto
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val bundle = Bundle()
      if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
        bundle.putParcelable("nav_params", this.navParams as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
        bundle.putSerializable("nav_params", this.navParams as Serializable?)
      }

      bundle.putString("user_email", this.userEmail)
      // studio is non-null here. So a StudioDto that is neither Parcelable nor Serializable throws
      // UnsupportedOperationException when the bundle is built, instead of being skipped the way
      // navParams is.
      if (Parcelable::class.java.isAssignableFrom(StudioDto::class.java)) {
        bundle.putParcelable("studio", this.studio as Parcelable)
      } else {
        if (!Serializable::class.java.isAssignableFrom(StudioDto::class.java)) {
          throw UnsupportedOperationException(StudioDto::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        bundle.putSerializable("studio", this.studio as Serializable)
      }

      return bundle
    }

    override fun getActionId(): Int = R.id.display_login

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      return other is DisplayLoginAction &&
        this.navParams == other.navParams &&
        this.userEmail == other.userEmail &&
        this.studio == other.studio
    }

    override fun hashCode(): Int {
      // A null navParams starts the hash at 0. An action with a null navParams and one whose
      // navParams hashes to 0 therefore hash alike but are still unequal under equals.
      var result = navParams?.hashCode() ?: 0
      result = 31 * result + userEmail.hashCode()
      result = 31 * result + studio.hashCode()
      return result
    }

    override fun toString(): String = "DisplayLogin(navParams=$navParams, userEmail=$userEmail, studio=$studio)"
  }

  private class DisplayHomeAction(
    private val openGoTab: Boolean = false,
    private val milestoneData: MilestoneUnlockedDto? = null
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val bundle = Bundle()
      bundle.putBoolean("openGoTab", this.openGoTab)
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
      var result = if (openGoTab) 1 else 0
      result = 31 * result + (milestoneData?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "DisplayHome(openGoTab=$openGoTab, milestoneData=$milestoneData)"
  }

  private class DisplayStudioDetailAction(
    private val studioId: String,
    private val isLoginFlow: Boolean,
    private val userEmail: String?,
    private val isRegistered: Boolean
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val bundle = Bundle()
      // Plain strings and booleans need no Parcelable check, and a null userEmail is stored as a
      // null string under user_email.
      bundle.putString("studio_id", this.studioId)
      bundle.putBoolean("is_login_flow", this.isLoginFlow)
      bundle.putString("user_email", this.userEmail)
      bundle.putBoolean("is_registered", this.isRegistered)
      return bundle
    }

    override fun getActionId(): Int = R.id.display_studio_detail

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      return other is DisplayStudioDetailAction &&
        this.studioId == other.studioId &&
        this.isLoginFlow == other.isLoginFlow &&
        this.userEmail == other.userEmail &&
        this.isRegistered == other.isRegistered
    }

    override fun hashCode(): Int {
      var result = studioId.hashCode()
      // Booleans count as 1 or 0. For example, studioId "a", isLoginFlow true, userEmail null and
      // isRegistered false give ((97 * 31 + 1) * 31 + 0) * 31 + 0 = 2890688.
      result = 31 * result + (if (isLoginFlow) 1 else 0)
      result = 31 * result + (userEmail?.hashCode() ?: 0)
      result = 31 * result + (if (isRegistered) 1 else 0)
      return result
    }

    override fun toString(): String = "DisplayStudioDetail(studioId=$studioId, isLoginFlow=$isLoginFlow, userEmail=$userEmail, isRegistered=$isRegistered)"
  }
}
