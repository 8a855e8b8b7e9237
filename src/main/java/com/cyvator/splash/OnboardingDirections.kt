/*
 * Builds the navigation request that leaves onboarding for the home destination. The companion's
 * factory returns a private data class, so callers only see the NavDirections interface, and the
 * navigation component reads the action id and argument bundle from it.
 */
package com.cyvator.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvator.core.account.wrappers.MilestoneUnlockedDto
import com.cyvator.cyclebar.R
import java.io.Serializable

class OnboardingDirections {

    companion object ActionFactory {
        fun displayHome(openGoTab: Boolean = false, milestoneData: MilestoneUnlockedDto? = null): NavDirections =
            DisplayHome(openGoTab, milestoneData)
    }

    private data class DisplayHome(
        val openGoTab: Boolean = false,
        val milestoneData: MilestoneUnlockedDto? = null
    ) : NavDirections {

        override fun getActionId(): Int = R.id.display_home

        override fun getArguments(): Bundle = Bundle().apply {
                putBoolean("openGoTab", openGoTab)
                // The check tests the class, not the value, so the same branch runs on every call,
                // and a null milestoneData is still stored under its key. If the class is neither
                // Parcelable nor Serializable, no milestoneData entry is written at all.
                if (Parcelable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java)) {
                    putParcelable("milestoneData", milestoneData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java)) {
                    putSerializable("milestoneData", milestoneData as Serializable?)
                }
            }
    }

}
