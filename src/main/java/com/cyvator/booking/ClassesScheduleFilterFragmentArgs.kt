/*
 * Navigation arguments of the classes schedule filter screen: a single required FilterScreenInfo,
 * rebuilt from a Bundle. A missing "data" key or a null value throws IllegalArgumentException
 * instead of producing args.
 */
package com.cyvator.booking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.booking.entities.FilterScreenInfo
import java.io.Serializable

data class ClassesScheduleFilterFragmentArgs(
    val data: FilterScreenInfo,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ClassesScheduleFilterFragmentArgs {
            // Setting the class loader lets the app's own FilterScreenInfo class be resolved when
            // the stored value is read.
            bundle.classLoader = ClassesScheduleFilterFragmentArgs::class.java.classLoader
            return ClassesScheduleFilterFragmentArgs(
                data = bundle.run {
                    // The presence check comes first so a missing key is told apart from a key
                    // stored with null.
                    if (!containsKey("data")) {
                        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
                    }
                    (if (Parcelable::class.java.isAssignableFrom(FilterScreenInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(FilterScreenInfo::class.java)
                    ) {
                        get("data") as FilterScreenInfo?
                    } else {
                        // This branch throws only if FilterScreenInfo implements neither
                        // Parcelable nor Serializable.
                        throw UnsupportedOperationException(FilterScreenInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }) ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                },
            )
        }
    }
}
