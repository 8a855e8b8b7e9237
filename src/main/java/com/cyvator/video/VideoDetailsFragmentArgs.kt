/*
 * Extracts the required VideoDto from a Bundle under "video" for the details screen;
 * VideoDirections.toVideoDetails produces a Bundle with this key.
 */
package com.cyvator.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.video.entities.VideoDto
import java.io.Serializable

data class VideoDetailsFragmentArgs(val video: VideoDto) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoDetailsFragmentArgs {
      bundle.classLoader = VideoDetailsFragmentArgs::class.java.classLoader
      val __video : VideoDto
      if (bundle.containsKey("video")) {
        // This check depends only on the declared type, not on the Bundle's contents.
        if (Parcelable::class.java.isAssignableFrom(VideoDto::class.java) ||
            Serializable::class.java.isAssignableFrom(VideoDto::class.java)) {
          // The nullable cast lets a stored null reach the elvis, which throws the same
          // IllegalArgumentException type as a missing key.
          __video = bundle.get("video") as VideoDto?
              ?: throw IllegalArgumentException("Argument \"video\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(VideoDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue")
      }
      return VideoDetailsFragmentArgs(__video)
    }
  }
}
