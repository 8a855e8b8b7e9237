/*
 * Builds the navigation actions that leave the onboarding screen. Each companion factory wraps its
 * arguments in a private NavDirections data class. The navigation controller then reads the action
 * id and the argument Bundle from that object when it navigates.
 */
package com.cyvator.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvator.core.account.wrappers.MilestoneUnlockedDto
import com.cyvator.core.auth.NavigationParams
import com.cyvator.cyclebar.R
import java.io.Serializable

/**
 * The private constructor means the class is used only through its companion factories.
 */
class OnboardingDirections private constructor() {
    private data class DisplayEmailCheck(
        private val navParams: NavigationParams? = null
    ) : NavDirections {
        /**
         * The argument type is checked at runtime. A Parcelable type is stored with putParcelable,
         * otherwise a Serializable one with putSerializable, and if it is neither, "nav_params" is
         * left out of the Bundle. A null navParams is still stored, as a null value under the key.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                result.putParcelable("nav_params", this.navParams as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                result.putSerializable("nav_params", this.navParams as Serializable?)
            }

            return result
        }

        override fun getActionId(): Int = R.id.display_email_check
    }

    private data class DisplayHome(
        private val openGoTab: Boolean = false,
        private val milestoneData: MilestoneUnlockedDto? = null
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            // openGoTab is always written, so the destination reads false when the caller passed
            // nothing.
            result.putBoolean("openGoTab", this.openGoTab)
            if (Parcelable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java)) {
                result.putParcelable("milestoneData", this.milestoneData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java)) {
                result.putSerializable("milestoneData", this.milestoneData as Serializable?)
            }

            return result
        }

        override fun getActionId(): Int = R.id.display_home
    }

    companion object {
        fun toDisplayEmailCheck(navParams: NavigationParams?): NavDirections {
            return DisplayEmailCheck(navParams)
        }

        fun toDisplayHome(
            openGoTab: Boolean = false,
            milestoneData: MilestoneUnlockedDto? = null
        ): NavDirections {
            return DisplayHome(openGoTab, milestoneData)
        }
    }
}
