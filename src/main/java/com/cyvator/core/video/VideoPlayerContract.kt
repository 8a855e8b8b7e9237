/*
 * Declares the player screen's contract. Player callbacks arrive as VideoPlayerEvent values, each
 * carrying one changed flag, position, visibility or error. ViewState holds the video, its stream
 * URL, the position in seconds and the playback flags.
 */
package com.cyvator.core.video

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.video.entities.VideoDto

/**
 * The video player screen: the video, its stream URL and where playback stands.
 */
interface VideoPlayerContract {

    /**
     * The player starts in a loading state with no video or stream URL, at position zero, neither
     * playing nor paused, with controls hidden and no error. isPlaying and isPaused are separate
     * fields.
     */
    data class ViewState(
        val video: VideoDto? = null,
        val streamUrl: String? = null,
        val positionSeconds: Long = 0L,
        val isLoading: Boolean = true,
        val isPlaying: Boolean = false,
        val isPaused: Boolean = false,
        val isControllerVisible: Boolean = false,
        val isError: Boolean = false
    )

    sealed class VideoPlayerEvent {
        data class LoadVideo(val video: VideoDto) : VideoPlayerEvent()
        data class PauseChanged(val paused: Boolean) : VideoPlayerEvent()
        data class PlayingChanged(val playing: Boolean) : VideoPlayerEvent()
        data class Failed(val error: Throwable) : VideoPlayerEvent()
        data class PositionChanged(val position: Long) : VideoPlayerEvent()
        data class CountdownToggled(val running: Boolean) : VideoPlayerEvent()
        data class ControllerVisibilityChanged(val visible: Boolean) : VideoPlayerEvent()
        data class BufferingChanged(val buffering: Boolean) : VideoPlayerEvent()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, VideoPlayerEvent>(ViewState(), schedulersProvider)
}
