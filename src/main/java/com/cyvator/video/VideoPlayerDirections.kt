/*
 * Supplies the single navigation action to the video player, carrying a VideoDto under "video",
 * the key VideoPlayerFragmentArgs.fromBundle reads.
 */
package com.cyvator.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.cyclebar.R
import java.io.Serializable

/**
 * Non-instantiable holder for the companion factory.
 */
class VideoPlayerDirections private constructor() {
  private data class DisplayVideoPlayer(val video: VideoDto) : NavDirections {
    override fun getActionId(): Int = R.id.display_video_player

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable wins over Serializable; a type that is neither makes getArguments throw
      // UnsupportedOperationException when it is called, not when toVideoPlayer builds the object.
      if (Parcelable::class.java.isAssignableFrom(VideoDto::class.java)) {
        result.putParcelable("video", this.video as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VideoDto::class.java)) {
        result.putSerializable("video", this.video as Serializable)
      } else {
        throw UnsupportedOperationException(VideoDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun toVideoPlayer(video: VideoDto): NavDirections = DisplayVideoPlayer(video)
  }
}
