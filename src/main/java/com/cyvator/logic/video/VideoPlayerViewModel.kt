/*
 * Turns player events into state updates and fetches a saved playback position and a stream URL
 * for each new video. Live videos get their URL from a second request. Other videos, and any
 * failed request, fall back to the manifest URL. Each position report saves progress without
 * waiting for the result and checks whether completion should be tracked. A separate one-second
 * counter, started and stopped by CountdownToggled, tracks a play event once 30 seconds have been
 * counted.
 */
package com.cyvator.logic.video

import com.cyvator.core.analytics.AnalyticsEvents
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.mapping.toVideoParams
import com.cyvator.core.cache.VideoStateEntity
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.core.switchmaps.isActive
import com.cyvator.core.video.VideoPlayerContract
import com.cyvator.core.video.VideoPlayerContract.VideoPlayerEvent
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.logic.auth2.ContentRepository

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import timber.log.Timber

import java.util.concurrent.TimeUnit

class VideoPlayerViewModel(
        schedulersProvider: SchedulersProvider,
        private val zypeService: ContentRepository,
        private val eventTracker: AnalyticsTracker
) : VideoPlayerContract.ViewModel(schedulersProvider) {

    /**
     * Seconds counted by the countdown, separate from the position in state. It is never reset and
     * stops at 30, so the play event is tracked at most once per instance.
     */
    private var positionSeconds = 0L
    private var countdownSubscription: Disposable? = null
    /**
     * Last video whose completion was tracked, so the same video is not reported again while it
     * stays current.
     */
    private var completedVideo: VideoDto? = null

    override fun onViewEvent(event: VideoPlayerEvent) {
        when (event) {
            is VideoPlayerEvent.LoadVideo -> {
                // state.video is only set when the fetch finishes, on both the success path and
                // the failure path.
                if (state.video != event.video) loadVideoStream(event.video)
            }
            is VideoPlayerEvent.PauseChanged -> state = state.copy(isPaused = event.paused)
            is VideoPlayerEvent.PlayingChanged -> state = state.copy(isPlaying = event.playing, isLoading = state.isLoading && !event.playing)
            is VideoPlayerEvent.Failed -> {
                Timber.e(event.error)
                // A failure stops playback and loading and raises isError; a later
                // BufferingChanged with buffering true clears it again.
                state = state.copy(isPlaying = false, isLoading = false, isError = true)
            }
            is VideoPlayerEvent.PositionChanged -> {
                state = state.copy(positionSeconds = event.position)
                saveProgress(event.position)
                checkRemainingTime(event.position)
            }
            is VideoPlayerEvent.CountdownToggled -> if (event.running) startCountdown() else countdownSubscription?.dispose()
            is VideoPlayerEvent.ControllerVisibilityChanged -> state = state.copy(isControllerVisible = event.visible)
            // A retry buffers again, which clears the error.
            is VideoPlayerEvent.BufferingChanged -> state = state.copy(isLoading = event.buffering, isError = state.isError && !event.buffering)
        }
    }

    //region - Private helper methods

    private fun loadVideoStream(video: VideoDto) {
        bindToLifecycle(
            zypeService.getVideoState(video.id)
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe(
                    {
                        // Live videos pass the saved position on to the second request; on-demand
                        // videos take the manifest URL directly.
                        if (video.isLive)
                            loadLiveVideo(video, it.playbackPosition)
                        else
                            state = state.copy(
                                video = video,
                                positionSeconds = it.playbackPosition,
                                streamUrl = zypeService.getManifestUrl(video.id)
                            )
                    },
                    {
                        Timber.e(it)
                        // If the saved state can't be read, the video still plays from the
                        // manifest URL and the position in state is left as it was.
                        state = state.copy(video = video, streamUrl = zypeService.getManifestUrl(video.id))
                    }
                )
        )
    }

    private fun loadLiveVideo(video: VideoDto, position: Long) {
        bindToLifecycle(
            zypeService.getLiveStreamUrl(video.id)
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe(
                    {
                        state = state.copy(
                            video = video,
                            streamUrl = it.response?.url,
                            positionSeconds = position
                        )
                    },
                    {
                        Timber.e(it)
                        state = state.copy(video = video, streamUrl = zypeService.getManifestUrl(video.id))
                    }
                )
        )
    }

    private fun saveProgress(position: Long) {
        state.video?.let {
            // Errors are swallowed by onErrorComplete and the subscription is not kept. Nothing is
            // saved while no video is in state.
            zypeService.saveVideoState(VideoStateEntity(it.id, position))
                .applyIoToMainSchedulers(schedulersProvider)
                .onErrorComplete()
                .subscribe()
        }
    }

    // Counts watched seconds; once 30 are reached a play event is tracked
    private fun startCountdown() {
        // Returns once 30 seconds are counted or while a countdown is running, so turning it on
        // twice does not double count.
        if (positionSeconds >= 30 || countdownSubscription.isActive) return

        // takeWhile tests each tick before the increment. Starting from 0, ticks 1 to 29 raise the
        // count to 29. The 30th tick fails the test, and the completion handler sets 30 and tracks
        // the play.
        val countdown =
            Flowable
                .interval(1, TimeUnit.SECONDS, schedulersProvider.computation())
                .takeWhile { positionSeconds < 29 }
                .observeOn(schedulersProvider.mainThread())
                .subscribe(
                    { positionSeconds++ },
                    Timber::e,
                    {
                        positionSeconds = 30
                        // Throws if no video is in state when the count completes.
                        val video = requireNotNull(state.video)
                        eventTracker.trackEvent(AnalyticsEvents.VideoPlay(video.toVideoParams()))
                    }
                )

        // Kept so CountdownToggled with running false can dispose it. The count keeps its value,
        // so a restart continues from where it stopped.
        countdownSubscription = bindToLifecycle(countdown)
    }

    private fun checkRemainingTime(position: Long) {
        // Position is converted from milliseconds. With a 600 s duration, 545000 ms leaves 55 s,
        // which is at most 60, so completion is tracked, once per video.
        if (state.video != null && completedVideo != state.video && state.video!!.duration - TimeUnit.MILLISECONDS.toSeconds(position) <= 60) {
            // Stored before tracking, so later position reports for this video skip the check.
            completedVideo = state.video
            eventTracker.trackEvent(AnalyticsEvents.VideoPlayComplete(state.video!!.toVideoParams()))
        }
    }
    //endregion
}
