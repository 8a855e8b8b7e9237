/*
 * Holds the navigation arguments for the studios screen, which are a single studio-filter-flow
 * flag. fromBundle reads the flag from a Bundle and uses false when the key is absent.
 */
package com.cyvator.studios

import android.os.Bundle
import androidx.navigation.NavArgs

data class StudiosFragmentArgs(
    val isStudioFilterFlow: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StudiosFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = StudiosFragmentArgs::class.java.classLoader
            val __isStudioFilterFlow : Boolean
            if (bundle.containsKey("isStudioFilterFlow")) {
                __isStudioFilterFlow = bundle.getBoolean("isStudioFilterFlow")
            } else {
                __isStudioFilterFlow = false
            }
            return StudiosFragmentArgs(__isStudioFilterFlow)
        }
    }
}
