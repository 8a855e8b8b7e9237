/*
 * Rebuilds the studio switch screen's single required argument from a navigation Bundle under the
 * key "studio_args". The class loader is set first so the value can be unpacked.
 */
package com.cyvator.account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.booking.entities.StudioSwitchDto
import java.io.Serializable

data class StudioSwitchFragmentArgs(
    val studioArgs: StudioSwitchDto
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): StudioSwitchFragmentArgs {
            bundle.setClassLoader(StudioSwitchFragmentArgs::class.java.classLoader)
            val __studioArgs : StudioSwitchDto?
            if (bundle.containsKey("studio_args")) {
              // StudioSwitchDto must be Parcelable or Serializable, or
              // UnsupportedOperationException is thrown. A missing key or a null value throws
              // IllegalArgumentException, so a call that returns always gives a non-null
              // studioArgs.
              if (Parcelable::class.java.isAssignableFrom(StudioSwitchDto::class.java) ||
                      Serializable::class.java.isAssignableFrom(StudioSwitchDto::class.java)) {
                __studioArgs = bundle.get("studio_args") as StudioSwitchDto?
              } else {
                throw UnsupportedOperationException(StudioSwitchDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
              }
              if (__studioArgs == null) {
                throw IllegalArgumentException("Argument \"studio_args\" is marked as non-null but was passed a null value.")
              }
            } else {
              throw IllegalArgumentException("Required argument \"studio_args\" is missing and does not have an android:defaultValue")
            }
            return StudioSwitchFragmentArgs(__studioArgs)
        }
    }
}
