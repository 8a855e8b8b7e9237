/*
 * Builds the NavDirections for navigation actions that leave the account screen. Actions without
 * arguments use ActionOnlyNavDirections with a fixed destination id, and the new-features action
 * hands off to ScreenDirections. The email check action wraps its optional params in a private
 * NavDirections, which packs them into a Bundle when navigation reads its arguments.
 */
package com.cyvator.account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvator.ScreenDirections
import com.cyvator.core.auth.NavigationParams
import com.cyvator.cyclebar.R
import java.io.Serializable

class AccountFragmentDirections {
    companion object {
        fun actionToHistory(): NavDirections = ActionOnlyNavDirections(R.id.display_history)

        /**
         * Navigates to the email check destination, passing optional navigation params
         */
        fun actionDisplayEmailCheck(navParams: NavigationParams? = null) : NavDirections =
            ActionDisplayEmailCheck(navParams)

        fun actionToNewFeatures(title: String, message: String, trimLength: Int): NavDirections =
            ScreenDirections.toNewFeatureDialog(title, message, trimLength)
        fun actionToAccountDetails(): NavDirections = ActionOnlyNavDirections(R.id.display_account_details)
    }

    /**
     * Equality and hash depend only on navParams, so two instances with equal params, or with both
     * null, compare equal.
     */
    private class ActionDisplayEmailCheck(private val navParams: NavigationParams? = null) : NavDirections {
        override fun getActionId(): Int = R.id.display_email_check

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The test is on the declared NavigationParams class, not on the instance. If that
            // class is neither Parcelable nor Serializable, the bundle stays empty; a null
            // navParams is stored as a null value under "nav_params".
            if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                result.putParcelable("nav_params", this.navParams as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                result.putSerializable("nav_params", this.navParams as Serializable?)
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionDisplayEmailCheck) return false

            if (navParams != other.navParams) return false

            return true
        }

        override fun hashCode(): Int {
            return navParams?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "DisplayEmailCheck(navParams=$navParams)"
        }
    }
}
