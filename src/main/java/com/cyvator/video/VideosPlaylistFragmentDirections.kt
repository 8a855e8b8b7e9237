/*
 * Builds the navigation action from the playlist screen to the category destination, carrying the
 * category and a filters flag. The companion factory defaults filtersEnabled to false, so callers
 * that omit it open the category with filters off.
 */
package com.cyvator.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvator.core.video.entities.VideosPlaylistDto
import com.cyvator.cyclebar.R
import java.io.Serializable

public class VideosPlaylistFragmentDirections private constructor() {
  private data class DisplayVideoCategory(
    public val category: VideosPlaylistDto,
    public val filtersEnabled: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.display_video_category

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The category is stored under "category", trying Parcelable before Serializable. An
      // unsupported type throws before the "filters_enabled" flag is written, so a Bundle is
      // returned only when both values are present.
      if (Parcelable::class.java.isAssignableFrom(VideosPlaylistDto::class.java)) {
        result.putParcelable("category", this.category as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VideosPlaylistDto::class.java)) {
        result.putSerializable("category", this.category as Serializable)
      } else {
        throw UnsupportedOperationException(VideosPlaylistDto::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("filters_enabled", this.filtersEnabled)
      return result
    }
  }

  public companion object {
    public fun toDisplayVideoCategory(category: VideosPlaylistDto, filtersEnabled: Boolean = false):
        NavDirections = DisplayVideoCategory(category, filtersEnabled)
  }
}
