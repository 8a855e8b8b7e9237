/*
 * Reads the filter screen's required VideoFilters from a Bundle under "options", the key
 * VideoDirections.toVideoFilter writes; an absent or null value throws IllegalArgumentException.
 */
package com.cyvator.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.video.entities.VideoFilters
import java.io.Serializable

data class VideosFilterFragmentArgs(val options: VideoFilters) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideosFilterFragmentArgs {
      // Assigned before the lookup so parcelled VideoFilters can be rebuilt with the right class
      // loader.
      bundle.classLoader = VideosFilterFragmentArgs::class.java.classLoader
      val __options : VideoFilters
      if (bundle.containsKey("options")) {
        if (Parcelable::class.java.isAssignableFrom(VideoFilters::class.java) ||
            Serializable::class.java.isAssignableFrom(VideoFilters::class.java)) {
          // A present key holding null still throws, so options is never null after this.
          __options = bundle.get("options") as VideoFilters?
              ?: throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(VideoFilters::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
      }
      return VideosFilterFragmentArgs(__options)
    }
  }
}
