/*
 * Rebuilds the intro screen's one required argument, an XpassIntroModel, from a Bundle. fromBundle
 * checks that the key exists, that the model type can be stored in a Bundle, then casts the value
 * and rejects null, throwing a different exception for each failure.
 */
package com.cyvator.xpass.screens.intro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.xpass.models.common.XpassIntroModel
import java.io.Serializable

data class XpassIntroFragmentArgs(
    val model: XpassIntroModel
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): XpassIntroFragmentArgs {
            // Lets a parcelled model be unmarshalled with this app's classes.
            bundle.classLoader = XpassIntroFragmentArgs::class.java.classLoader
            val __model : XpassIntroModel?
            if (bundle.containsKey("model")) {
                // This checks the class, not the stored value, so an unsupported type fails even
                // when the key is present.
                if (Parcelable::class.java.isAssignableFrom(XpassIntroModel::class.java) || Serializable::class.java.isAssignableFrom(XpassIntroModel::class.java)) {
                    __model = bundle.get("model") as XpassIntroModel?
                } else {
                    throw UnsupportedOperationException("${XpassIntroModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that exists but holds null fails here, apart from a missing key below.
                if (__model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            return XpassIntroFragmentArgs(__model)
        }
    }
}
