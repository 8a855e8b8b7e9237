/*
 * Builds the navigation action to the studio switch destination, with a StudioSwitchDto under the
 * key "studio_args". The private constructor leaves actionDisplayStudioSwitch as the only entry
 * point. The Bundle is built only when the navigator asks for arguments.
 */
package com.cyvator.booking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.cyclebar.R
import java.io.Serializable

class StudioSwitchDirections private constructor() {
    companion object {
        fun actionDisplayStudioSwitch(studioArgs: StudioSwitchDto): NavDirections = DisplayStudioSwitch(
            studioArgs
        )
    }

    private data class DisplayStudioSwitch(
        private val studioArgs: StudioSwitchDto,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_studio_switch

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is checked first, so a type that implements both interfaces is stored
                // as Parcelable. Serializable is used only otherwise, and a type with neither
                // throws when the arguments are built.
                if (false == Parcelable::class.java.isAssignableFrom(StudioSwitchDto::class.java)) {
                    if (true == Serializable::class.java.isAssignableFrom(StudioSwitchDto::class.java)) {
                        result.putSerializable("studio_args", this.studioArgs as Serializable)
                    } else {
                        throw UnsupportedOperationException(StudioSwitchDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    result.putParcelable("studio_args", this.studioArgs as Parcelable)
                }
                return result
            }
    }
}
