/*
 * Rebuilds the email check screen's arguments from a navigation Bundle: fromBundle reads the
 * optional "nav_params" entry into the single nullable field, which stays null when the key is
 * missing.
 */
package com.cyvator.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.auth.NavigationParams
import java.io.Serializable

data class EmailCheckFragmentArgs(
    val navParams: NavigationParams? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailCheckFragmentArgs {
            // Uses the app's class loader so the bundle can unpack NavigationParams when it is
            // read below.
            bundle.setClassLoader(EmailCheckFragmentArgs::class.java.getClassLoader())
            val __navParams : NavigationParams?
            if (bundle.containsKey("nav_params")) {
                // Only Parcelable or Serializable values can be stored in a Bundle, so any other
                // type throws here.
                if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    __navParams = bundle.get("nav_params") as NavigationParams?
                } else {
                    throw UnsupportedOperationException(NavigationParams::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __navParams = null
            }
            return EmailCheckFragmentArgs(__navParams)
        }
    }
}
