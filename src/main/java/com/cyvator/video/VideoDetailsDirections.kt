/*
 * Builds the navigation action that carries one video to the video details destination. The
 * companion factory wraps the video in a private NavDirections, whose argument Bundle is built
 * only when the navigation controller asks for it.
 */
package com.cyvator.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.cyclebar.R
import java.io.Serializable

public class VideoDetailsDirections private constructor() {
  private data class DisplayVideoDetails(
    public val video: VideoDto
  ) : NavDirections {
    override fun getActionId(): Int = R.id.display_video_details

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked first, so a type that implements both is stored as Parcelable under
      // "video". A type that implements neither fails here at navigation time, not when the action
      // is created.
      if (Parcelable::class.java.isAssignableFrom(VideoDto::class.java)) {
        result.putParcelable("video", this.video as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VideoDto::class.java)) {
        result.putSerializable("video", this.video as Serializable)
      } else {
        throw UnsupportedOperationException(VideoDto::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    public fun toDisplayVideoDetails(video: VideoDto): NavDirections = DisplayVideoDetails(video)
  }
}
