/*
 * Holds the bookmarks screen state. It loads the bookmarked videos from the content repository on
 * creation and on refresh. It removes a video from the list the moment its bookmark toggle starts,
 * and puts it back if the request fails. It also keeps the list in step with bookmark updates
 * posted on the result bus. Every subscription is passed to bindToLifecycle.
 */
package com.cyvator.logic.video

import com.cyvator.core.ErrorParser
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.video.BookmarksContract
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.ContentRepository
import timber.log.Timber

class BookmarksViewModel constructor(
    private val zypeService: ContentRepository,
    private val communicationBusProvider: ResultBus,
    private val errorHandler: ErrorParser,
    schedulersProvider: SchedulersProvider
) : BookmarksContract.ViewModel(schedulersProvider) {

    /**
     * Both streams start at construction, so the first load runs before any view event arrives.
     */
    init {
        loadBookmarks()
        observeVideoUpdates()
    }

    override fun onViewEvent(event: BookmarksContract.Event) {
        when (event) {
            is BookmarksContract.Event.ToggleBookmark -> toggleBookmark(event.video)
            is BookmarksContract.Event.ToggleFilter -> state = state.copy(filterActive = !state.filterActive)
            is BookmarksContract.Event.Refresh -> {
                // The old error is cleared and loading is shown before reloading; the load's
                // success or failure handler turns loading off again.
                state = state.copy(loading = true, error = null)
                loadBookmarks()
            }
        }
    }

    private fun loadBookmarks() {
        zypeService.getBookmarkedVideos()
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe(
                { videos -> state = state.copy(loading = false, videos = videos) },
                { throwable ->
                    Timber.e(throwable)
                    state = state.copy(loading = false, error = errorHandler.toMessage(throwable))
                }
            )
            .also { bindToLifecycle(it) }
    }

    private fun toggleBookmark(video: VideoDto) {
        // Set in doOnSubscribe and read by the error handler; -1 means the video was not in the
        // list, and then nothing is restored.
        var removedIndex = -1
        zypeService.toggleBookmark(video)
            .doOnSubscribe {
                // The video is removed from the list as soon as the toggle request is subscribed,
                // before the repository answers. A failed request puts the item back at its
                // former position and shows the error.
                removedIndex = state.videos?.indexOfFirst { it.id == video.id } ?: -1
                state = state.copy(videos = state.videos?.filter { it.id != video.id })
            }
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe(
                {},
                { throwable ->
                    Timber.e(throwable)
                    val videos = state.videos?.toMutableList()
                    // The video goes back only if it was found and a bus update has not already
                    // re-added it. minOf clamps the index when the list has shrunk meanwhile:
                    // removed at index 5 from a list that now holds 3 items, it is reinserted at
                    // 3, the end.
                    if (videos != null && removedIndex >= 0 && videos.none { it.id == video.id }) {
                        videos.add(minOf(removedIndex, videos.size), video)
                    }
                    state = state.copy(videos = videos, error = errorHandler.toMessage(throwable))
                }
            )
            .also { bindToLifecycle(it) }
    }

    private fun observeVideoUpdates() {
        communicationBusProvider.getResults()
            .applyIoToMainSchedulers(schedulersProvider)
            .filter { it is StateUpdate.VideoBookmarkUpdate }
            .map { it as StateUpdate.VideoBookmarkUpdate }
            .subscribe(
                { videoUpdate ->
                    val legacyVideo = videoUpdate.video
                    state = state.copy(
                        videos = if (legacyVideo.bookmarkState.isBookmarked) {
                            state.videos?.toMutableList()?.apply { add(legacyVideo) } ?: listOf(legacyVideo)
                        } else {
                            state.videos?.filter { it.id != legacyVideo.id }
                        }
                    )
                },
                { Timber.e(it) }
            )
            .also { bindToLifecycle(it) }
    }
}
