/*
 * Rebuilds the milestone detail screen's arguments from a navigation Bundle. fromBundle reads each
 * key in turn and throws IllegalArgumentException when a required key is absent or holds null.
 * Only isAutoTriggered falls back to a default.
 */
package com.cyvator.account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.home.entities.Milestone
import java.io.Serializable

/**
 * [Milestone] details
 */
data class MilestoneDetailFragmentArgs(
    val milestoneType: Milestone,
    val date: Long,
    val brand: String,
    val isAutoTriggered: Boolean = false
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MilestoneDetailFragmentArgs {
            // Set before any read so that Parcelable or Serializable values are unpacked with this
            // app's class loader.
            bundle.setClassLoader(MilestoneDetailFragmentArgs::class.java.classLoader)
            val __milestoneType : Milestone?
            if (bundle.containsKey("milestoneType")) {
              // The type check runs before the read, so a Milestone that is neither Parcelable nor
              // Serializable fails with UnsupportedOperationException even when the key is
              // present.
              if (Parcelable::class.java.isAssignableFrom(Milestone::class.java) ||
                      Serializable::class.java.isAssignableFrom(Milestone::class.java)) {
                __milestoneType = bundle.get("milestoneType") as Milestone?
              } else {
                throw UnsupportedOperationException(Milestone::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
              }
              if (__milestoneType == null) {
                throw IllegalArgumentException("Argument \"milestoneType\" is marked as non-null but was passed a null value.")
              }
            } else {
              throw IllegalArgumentException("Required argument \"milestoneType\" is missing and does not have an android:defaultValue")
            }
            val __date : Long
            if (bundle.containsKey("date")) {
              // Bundle.getLong yields 0 if the stored value is not a Long, so only a missing key
              // raises an error here.
              __date = bundle.getLong("date")
            } else {
              throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            }
            val __brand : String?
            if (bundle.containsKey("brand")) {
              __brand = bundle.getString("brand")
              if (__brand == null) {
                throw IllegalArgumentException("Argument \"brand\" is marked as non-null but was passed a null value.")
              }
            } else {
              throw IllegalArgumentException("Required argument \"brand\" is missing and does not have an android:defaultValue")
            }
            val __isAutoTriggered : Boolean
            if (bundle.containsKey("isAutoTriggered")) {
              __isAutoTriggered = bundle.getBoolean("isAutoTriggered")
            } else {
              // An absent key means false, matching the constructor default, so senders may leave
              // it out.
              __isAutoTriggered = false
            }
            return MilestoneDetailFragmentArgs(__milestoneType, __date, __brand, __isAutoTriggered)
        }
    }
}
