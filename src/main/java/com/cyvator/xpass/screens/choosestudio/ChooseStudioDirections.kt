/*
 * Builds the navigation action to the home destination, carrying a tab flag and an optional
 * milestone payload. The factory returns a private data class, so callers only see NavDirections.
 * The navigation component reads the action id and the argument Bundle from it.
 */
package com.cyvator.xpass.screens.choosestudio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvator.core.account.wrappers.MilestoneUnlockedDto
import com.cyvator.cyclebar.R
import java.io.Serializable

class ChooseStudioDirections private constructor() {
    companion object {
        fun displayHome(openGoTab : Boolean = false, milestoneData : MilestoneUnlockedDto? = null): NavDirections = DisplayHome(openGoTab, milestoneData)
    }
    private data class DisplayHome(
        val openGoTab : Boolean = false, val milestoneData : MilestoneUnlockedDto? = null) : NavDirections {
        override fun getActionId(): Int 
            = R.id.display_home
        override fun getArguments(): Bundle {
            val b= Bundle()
            b.putBoolean("openGoTab", this.openGoTab)

            // The payload type is checked at runtime. If MilestoneUnlockedDto is neither
            // Parcelable nor Serializable, no milestoneData key is written at all.
            if (Parcelable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java)) {
                b.putParcelable("milestoneData", this.milestoneData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java)) {
                b.putSerializable("milestoneData", this.milestoneData as Serializable?)
            }

            return b
        }

    }
}
