/*
 * Builds the NavDirections for navigating away from the video screens. Each factory in the
 * companion returns a private data class that pairs a navigation action id with a Bundle of
 * arguments. The keys written here must match the keys the receiving fromBundle reads, such as
 * "video", "options", "category", "filters_enabled" and "params". Destinations that take no
 * arguments use ActionOnlyNavDirections.
 */
package com.cyvator.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvator.core.purchase.entities.UpsellScreenParams
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.core.video.entities.VideoFilters
import com.cyvator.core.video.entities.VideosPlaylistDto
import com.cyvator.cyclebar.R
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
class VideoDirections private constructor() {
  private data class DisplayVideoDetails(val video: VideoDto) : NavDirections {
    override fun getActionId(): Int = R.id.display_video_details

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tried before Serializable, so a type implementing both is written with
      // putParcelable.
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

  /**
   * Its "options" key is the one VideosFilterFragmentArgs reads.
   */
  private data class DisplayVideoFilter(val options: VideoFilters) : NavDirections {
    override fun getActionId(): Int = R.id.display_video_filter

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(VideoFilters::class.java)) {
        result.putParcelable("options", this.options as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VideoFilters::class.java)) {
        result.putSerializable("options", this.options as Serializable)
      } else {
        throw UnsupportedOperationException(VideoFilters::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Unlike the classes above, this one passes its argument to putParcelable directly, so
   * VideosPlaylistDto must be Parcelable for this code to compile.
   */
  private data class DisplayVideoPlaylist(val playlist: VideosPlaylistDto) : NavDirections {
    override fun getActionId(): Int = R.id.display_video_playlist

    // VideosPlaylistFragmentArgs reads the key "playlist".
    override fun getArguments(): Bundle = Bundle().apply { putParcelable("playlist", playlist) }
  }

  private data class VideoCategoryAction(val category: VideosPlaylistDto, val filtersEnabled: Boolean) : NavDirections {
    override fun getActionId(): Int = R.id.display_video_category

    // VideoCategoryFragmentArgs reads the keys "category" and "filters_enabled".
    override fun getArguments(): Bundle = Bundle().apply {
      putParcelable("category", category)
      // filtersEnabled is always written here, so the receiver's false default only applies to
      // Bundles built elsewhere.
      putBoolean("filters_enabled", filtersEnabled)
    }
  }

  private data class UpsellAction(val params: UpsellScreenParams) : NavDirections {
    override fun getActionId(): Int = R.id.display_upsell

    // UpsellFragmentArgs reads the key "params".
    override fun getArguments(): Bundle = Bundle().apply { putParcelable("params", params) }
  }

  companion object {
    /**
     * getArguments builds a new Bundle on each call, not when the direction is created.
     */
    fun toVideoDetails(video: VideoDto): NavDirections = DisplayVideoDetails(video)

    fun toVideoFilter(options: VideoFilters): NavDirections = DisplayVideoFilter(options)

    /** A playlist with playlists inside opens its list of categories; any other opens as one category. */
    fun actionToVideoPlaylist(playlist: VideosPlaylistDto, hasNestedPlaylists: Boolean): NavDirections =
      if (hasNestedPlaylists) DisplayVideoPlaylist(playlist) else VideoCategoryAction(playlist, true)

    /**
     * Unlike actionToVideoPlaylist, which always passes true, this lets the caller choose the
     * filter flag.
     */
    fun videoCategoryAction(category: VideosPlaylistDto, filtersEnabled: Boolean): NavDirections =
      VideoCategoryAction(category, filtersEnabled)

    /**
     * These destinations take no arguments, so only the action id is sent.
     */
    fun bookmarksAction(): NavDirections = ActionOnlyNavDirections(R.id.display_bookmarks)

    fun accountDetailsAction(): NavDirections = ActionOnlyNavDirections(R.id.display_account_details)

    fun upsellAction(params: UpsellScreenParams): NavDirections = UpsellAction(params)
  }
}
