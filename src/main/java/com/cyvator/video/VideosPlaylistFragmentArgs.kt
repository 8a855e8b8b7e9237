/*
 * Holds the single required playlist argument for VideosPlaylistFragment and rebuilds it from a
 * navigation Bundle. fromBundle accepts only a present, non-null "playlist" value. Equality,
 * hashing and toString depend on the playlist alone.
 */
package com.cyvator.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.video.entities.VideosPlaylistDto
import java.io.Serializable

public class VideosPlaylistFragmentArgs(
  public val playlist: VideosPlaylistDto
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as VideosPlaylistFragmentArgs

    if (playlist != other.playlist) return false

    return true
  }

  override fun hashCode(): Int {
    var result = playlist.hashCode()
    return result
  }

  override fun toString(): String =
      "VideosPlaylistFragmentArgs(playlist=$playlist)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VideosPlaylistFragmentArgs {
      // The class loader is set before reading, so a Parcelable playlist can be unmarshalled with
      // this app's classes.
      bundle.classLoader = VideosPlaylistFragmentArgs::class.java.classLoader
      val __playlist : VideosPlaylistDto?
      if (bundle.containsKey("playlist")) {
        // A missing key or a null value raises IllegalArgumentException. A DTO that is neither
        // Parcelable nor Serializable raises UnsupportedOperationException instead.
        if (Parcelable::class.java.isAssignableFrom(VideosPlaylistDto::class.java) ||
            Serializable::class.java.isAssignableFrom(VideosPlaylistDto::class.java)) {
          // A value of another type stored under "playlist" fails this cast with
          // ClassCastException.
          __playlist = bundle.get("playlist") as VideosPlaylistDto?
        } else {
          throw UnsupportedOperationException(VideosPlaylistDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__playlist == null) {
          throw IllegalArgumentException("Argument \"playlist\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"playlist\" is missing and does not have an android:defaultValue")
      }
      return VideosPlaylistFragmentArgs(__playlist)
    }
  }
}
