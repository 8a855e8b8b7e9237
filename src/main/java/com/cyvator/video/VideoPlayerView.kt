/*
 * Lifecycle-aware contract for a player screen, covering player readiness, errors and user clicks.
 */
package com.cyvator.video

import com.cyvator.core.LifecycleScreen

interface VideoPlayerView: LifecycleScreen {

  fun onPlayerReady()

  fun onPlayerError()

  fun onPlayIconClick()

  fun onBookmarkClick()

  fun onLockedActionClick()

}
