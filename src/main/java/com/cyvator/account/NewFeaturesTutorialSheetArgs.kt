/*
 * Rebuilds the new-features sheet's arguments from a navigation Bundle. Title and message are
 * required non-null strings, while trimLength is optional and defaults to 0. A missing or null
 * required value throws IllegalArgumentException.
 */
package com.cyvator.account

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewFeaturesTutorialSheetArgs(
    val title: String,
    val message: String,
    val trimLength: Int = 0
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NewFeaturesTutorialSheetArgs {
            // Set before any read so that values are unpacked with this app's class loader.
            bundle.setClassLoader(NewFeaturesTutorialSheetArgs::class.java.classLoader)
            val __title : String?
            if (bundle.containsKey("title")) {
              __title = bundle.getString("title")
              if (__title == null) {
                throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
              }
            } else {
              throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __message : String?
            if (bundle.containsKey("message")) {
              __message = bundle.getString("message")
              if (__message == null) {
                throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
              }
            } else {
              throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            val __trimLength : Int
            // The bundle key is "trim_length", not the property name, so senders must use that
            // spelling. A bundle holding only title and message yields trimLength 0.
            if (bundle.containsKey("trim_length")) {
              __trimLength = bundle.getInt("trim_length")
            } else {
              __trimLength = 0
            }
            return NewFeaturesTutorialSheetArgs(__title, __message, __trimLength)
        }
    }
}
