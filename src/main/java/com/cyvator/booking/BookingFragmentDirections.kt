/*
 * Builds the navigation action that shows studios: the companion factory wraps one flag in a
 * private NavDirections whose arguments bundle stores it under the key isStudioFilterFlow for the
 * display_studios action.
 */
package com.cyvator.booking

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvator.cyclebar.R

class BookingFragmentDirections {

    private data class DisplayStudios(val isStudioFilterFlow: Boolean = false) :
        NavDirections {
        override fun getActionId() = R.id.display_studios

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("isStudioFilterFlow", this.isStudioFilterFlow)
            return result
        }
    }

    companion object {
        fun displayStudios(isStudioFilterFlow: Boolean): NavDirections = DisplayStudios(isStudioFilterFlow)
    }
}
