/*
 * Reads a category screen's arguments from a Bundle: a required VideosPlaylistDto under "category"
 * and an optional flag under "filters_enabled". VideoDirections.VideoCategoryAction writes both
 * keys, and the flag defaults to false in both the constructor and fromBundle.
 */
package com.cyvator.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.video.entities.VideosPlaylistDto
import java.io.Serializable

data class VideoCategoryFragmentArgs(
        val category: VideosPlaylistDto,
        val filtersEnabled: Boolean = false
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoCategoryFragmentArgs {
      // Set first so the parcelled playlist can be recreated with this class's loader.
      bundle.classLoader = VideoCategoryFragmentArgs::class.java.classLoader
      val __category : VideosPlaylistDto
      if (bundle.containsKey("category")) {
        if (Parcelable::class.java.isAssignableFrom(VideosPlaylistDto::class.java) ||
            Serializable::class.java.isAssignableFrom(VideosPlaylistDto::class.java)) {
          __category = bundle.get("category") as VideosPlaylistDto?
              ?: throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(VideosPlaylistDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
      }
      val __filtersEnabled : Boolean
      // A missing flag falls back to false instead of throwing; for example, a Bundle holding only
      // "category" yields filtersEnabled = false.
      if (bundle.containsKey("filters_enabled")) {
        __filtersEnabled = bundle.getBoolean("filters_enabled")
      } else {
        __filtersEnabled = false
      }
      return VideoCategoryFragmentArgs(__category, __filtersEnabled)
    }
  }
}
