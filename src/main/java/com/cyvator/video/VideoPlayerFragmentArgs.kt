/*
 * Recovers the player screen's required VideoDto from a Bundle under "video", matching
 * VideoPlayerDirections.toVideoPlayer; a missing or null value throws IllegalArgumentException.
 */
package com.cyvator.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.video.entities.VideoDto
import java.io.Serializable

data class VideoPlayerFragmentArgs(val video: VideoDto) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoPlayerFragmentArgs {
      // Must run before get, or the Bundle may fail to find the VideoDto class when unparcelling.
      bundle.classLoader = VideoPlayerFragmentArgs::class.java.classLoader
      val __video : VideoDto
      if (bundle.containsKey("video")) {
        if (Parcelable::class.java.isAssignableFrom(VideoDto::class.java) ||
            Serializable::class.java.isAssignableFrom(VideoDto::class.java)) {
          __video = bundle.get("video") as VideoDto?
              ?: throw IllegalArgumentException("Argument \"video\" is marked as non-null but was passed a null value.")
        } else {
          // Reached only if VideoDto is neither Parcelable nor Serializable, regardless of the
          // Bundle's contents.
          throw UnsupportedOperationException(VideoDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue")
      }
      return VideoPlayerFragmentArgs(__video)
    }
  }
}
