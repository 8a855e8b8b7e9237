/*
 * Reads the two required navigation arguments of HealthCheckWaiverFragment from a Bundle and
 * checks them. fromBundle checks each key in turn, studio first and then profile. It throws on the
 * first one that is absent, whose class can't be stored in a Bundle, or whose value is null. If
 * every check passes, both values are returned together.
 */
package com.cyvator.waiver

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.cache.UserProfileDto
import com.cyvator.core.studio.StudioDto
import java.io.Serializable

/**
 * Navigation arguments of [HealthCheckWaiverFragment].
 */
data class HealthCheckWaiverFragmentArgs(
    val studio: StudioDto,
    val profile: UserProfileDto,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HealthCheckWaiverFragmentArgs {
            // The class loader is set so that Parcelable values defined by the app can be
            // unmarshalled when they are read.
            bundle.setClassLoader(HealthCheckWaiverFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("studio")) {
                throw IllegalArgumentException("Required argument \"studio\" is missing and does not have an android:defaultValue")
            }
            // This check looks at the declared class and not at the stored value, so it gives the
            // same result for every bundle.
            if (!Parcelable::class.java.isAssignableFrom(StudioDto::class.java) &&
                !Serializable::class.java.isAssignableFrom(StudioDto::class.java)
            ) {
                throw UnsupportedOperationException(
                    StudioDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null still fails. A value of another type would make
            // the cast throw ClassCastException.
            val studio = bundle.get("studio") as StudioDto?
                ?: throw IllegalArgumentException("Argument \"studio\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("profile")) {
                throw IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(UserProfileDto::class.java) &&
                !Serializable::class.java.isAssignableFrom(UserProfileDto::class.java)
            ) {
                throw UnsupportedOperationException(
                    UserProfileDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val profile = bundle.get("profile") as UserProfileDto?
                ?: throw IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.")
            return HealthCheckWaiverFragmentArgs(studio, profile)
        }
    }
}
