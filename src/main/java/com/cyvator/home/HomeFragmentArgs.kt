/*
 * Holds the home screen's navigation arguments: a flag for opening the Go tab and optional
 * milestone data. fromBundle builds an instance from a Bundle and uses the defaults false and null
 * for any key that is absent.
 */
package com.cyvator.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.account.wrappers.MilestoneUnlockedDto
import java.io.Serializable

data class HomeFragmentArgs(
        val openGoTab: Boolean = false,

        val milestoneData: MilestoneUnlockedDto? = null

) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // Sets the bundle's class loader so the milestone object can be rebuilt with this
            // app's classes.
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            val __openGoTab : Boolean
            if (bundle.containsKey("openGoTab")) {
                __openGoTab = bundle.getBoolean("openGoTab")
            } else {
                __openGoTab = false
            }
            var __milestoneData : MilestoneUnlockedDto? = null
            if (bundle.containsKey("milestoneData")) {
                // This check looks at the declared class rather than the stored value, so for a
                // bundle that contains the key, the result is the same every time.
                if (Parcelable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java) ||
                        Serializable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java)) {
                    __milestoneData = bundle.get("milestoneData") as MilestoneUnlockedDto?
                } else {
                    throw UnsupportedOperationException(MilestoneUnlockedDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return HomeFragmentArgs(__openGoTab, __milestoneData)
        }
    }
}
