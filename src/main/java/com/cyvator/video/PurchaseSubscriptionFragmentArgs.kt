/*
 * Rebuilds a fragment's single required PlanDto argument from a navigation Bundle under the key
 * "plan", and fails fast when that key is absent or holds null.
 */
package com.cyvator.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.video.entities.PlanDto
import java.io.Serializable

data class PurchaseSubscriptionFragmentArgs(val plan: PlanDto) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PurchaseSubscriptionFragmentArgs {
      // Set before reading so the Bundle can unmarshal the PlanDto value with this class's loader.
      bundle.classLoader = PurchaseSubscriptionFragmentArgs::class.java.classLoader
      val __plan : PlanDto
      if (bundle.containsKey("plan")) {
        // Only Parcelable or Serializable types can be stored in a Bundle; any other declared type
        // throws UnsupportedOperationException whatever the Bundle holds.
        if (Parcelable::class.java.isAssignableFrom(PlanDto::class.java) ||
            Serializable::class.java.isAssignableFrom(PlanDto::class.java)) {
          __plan = bundle.get("plan") as PlanDto?
              ?: throw IllegalArgumentException("Argument \"plan\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(PlanDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"plan\" is missing and does not have an android:defaultValue")
      }
      return PurchaseSubscriptionFragmentArgs(__plan)
    }
  }
}
