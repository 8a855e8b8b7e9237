/*
 * Rebuilds the waiver screen's navigation arguments from a Bundle, whose single required entry
 * "model" must be present and non-null.
 */
package com.cyvator.xpass.screens.waiver

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.xpass.models.common.XpassChooseStudioModel
import java.io.Serializable

public data class XpassWaiverFragmentArgs(
  public val model: XpassChooseStudioModel,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): XpassWaiverFragmentArgs {
      // Points the bundle at this class's loader so it can unmarshal the model class.
      bundle.classLoader = XpassWaiverFragmentArgs::class.java.classLoader
      val __model : XpassChooseStudioModel?
      if (bundle.containsKey("model")) {
        // A model type that is neither Parcelable nor Serializable cannot be read from a bundle,
        // so it is rejected with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(XpassChooseStudioModel::class.java) ||
            Serializable::class.java.isAssignableFrom(XpassChooseStudioModel::class.java)) {
          __model = bundle.get("model") as XpassChooseStudioModel?
        } else {
          throw UnsupportedOperationException(XpassChooseStudioModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null and an absent key each throw IllegalArgumentException, since
        // there is no default value.
        if (__model == null) {
          throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
      }
      return XpassWaiverFragmentArgs(__model)
    }
  }
}
