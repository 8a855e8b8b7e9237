/*
 * Reads the access token argument for the studio chooser screen from a navigation Bundle. A
 * missing key falls back to the empty default, while a key present with a null value is rejected.
 */
package com.cyvator.xpass.screens.choosestudio

import android.os.Bundle
import androidx.navigation.NavArgs

data class XpassChooseStudioFragmentArgs(
    val accessToken: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): XpassChooseStudioFragmentArgs {
            // Setting the class loader before reading lets the Bundle unparcel values with this
            // module's classes.
            bundle.classLoader = XpassChooseStudioFragmentArgs::class.java.classLoader
            val accessToken: String?
            if (bundle.containsKey("access_token")) {
                accessToken = bundle.getString("access_token")
                if (accessToken == null) {
                    throw IllegalArgumentException("Argument \"access_token\" is marked as non-null but was passed a null value.")
                }
            } else {
                accessToken = ""
            }
            return XpassChooseStudioFragmentArgs(accessToken)
        }
    }
}
