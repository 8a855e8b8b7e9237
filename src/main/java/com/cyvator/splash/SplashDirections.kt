/*
 * Maps each place the splash screen can send the user to a NavDirections value for the navigation
 * component. Argument-free targets wrap a bare action id in ActionOnlyNavDirections, the flow
 * targets delegate to ScreenDirections, and home and email check return private data classes that
 * pack their arguments into a Bundle. The factories keep no state, so they can be called in any
 * order.
 */
package com.cyvator.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvator.ScreenDirections
import com.cyvator.core.account.wrappers.MilestoneUnlockedDto
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.purchase.entities.PackagesScreenParams
import com.cyvator.cyclebar.R
import java.io.Serializable

class SplashDirections {

    companion object ActionFactory {
        fun displayHome(
            openGoTab: Boolean = false,
            milestoneData: MilestoneUnlockedDto? = null,
        ): NavDirections {
            return DisplayHome(openGoTab, milestoneData)
        }

        /**
         * ActionOnlyNavDirections carries only the id and supplies an empty argument bundle.
         */
        fun displayOnboarding(): NavDirections =
            ActionOnlyNavDirections(R.id.display_onboarding)

        fun displayEmailCheck(navParams: NavigationParams? = null): NavDirections =
            DisplayEmailCheck(navParams)

        fun displayError(): NavDirections =
            ActionOnlyNavDirections(R.id.display_error)

        fun displayVodSplash(): NavDirections =
            ActionOnlyNavDirections(R.id.display_vod_splash)

        fun displayFlowOne(): NavDirections =
            ScreenDirections.toUserActivity()

        fun displayFlowTwo(): NavDirections =
            ScreenDirections.toClasses()

        fun displayFlowThree(): NavDirections =
            ScreenDirections.toSchedule()

        /**
         * Reuses displayHome rather than its own action, so this flow lands on home with openGoTab
         * set to true and no milestone data.
         */
        fun displayFlowFour(): NavDirections =
            displayHome(openGoTab = true)

        fun displayPackages(params: PackagesScreenParams? = null): NavDirections =
            ScreenDirections.toPackages(params)
    }

    /**
     * A data class, so two requests with equal openGoTab and milestoneData compare equal.
     */
    private data class DisplayHome(
        val openGoTab: Boolean = false,
        val milestoneData: MilestoneUnlockedDto? = null
    ) : NavDirections {
        override fun getArguments(): Bundle =
                Bundle().apply {
                    // The qualifier names the data class's property explicitly inside the
                    // Bundle.apply receiver scope.
                    putBoolean("openGoTab", this@DisplayHome.openGoTab)
                    // Branch choice depends only on MilestoneUnlockedDto's type, never on whether
                    // milestoneData is null; a null value is stored as a null entry.
                    if (Parcelable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java)) {
                        putParcelable("milestoneData", this@DisplayHome.milestoneData as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java)) {
                        putSerializable("milestoneData", this@DisplayHome.milestoneData as Serializable?)
                    }
                }

        override fun getActionId(): Int = R.id.display_home
    }

    /**
     * Carries one optional argument; with the default null, the nav_params key is still written
     * with a null value whenever one of the type checks passes.
     */
    private data class DisplayEmailCheck(
        val navParams: NavigationParams? = null
    ) : NavDirections {

        override fun getArguments(): Bundle =
                Bundle().apply {
                    // Parcelable is tested first, so a class that implements both interfaces is
                    // stored with putParcelable; one that implements neither leaves the bundle
                    // empty.
                    if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                        putParcelable("nav_params", this@DisplayEmailCheck.navParams as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                        putSerializable("nav_params", this@DisplayEmailCheck.navParams as Serializable?)
                    }
                }

        override fun getActionId(): Int = R.id.display_email_check
    }
}
