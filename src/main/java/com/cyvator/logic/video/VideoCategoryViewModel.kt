/*
 * Shows one playlist's videos as a paginated list, with filter selection and bookmark toggling.
 * Init fixes the playlist once, and Reload and LoadMore both request the page after the current
 * one, which is then appended to the paginated state. A result-bus subscription made at
 * construction applies bookmark changes posted elsewhere. When new filter options arrive on the
 * bus, it resets the list and loads again from the start. Bookmark toggles update the item at once
 * and restore the original item if the request fails.
 */
package com.cyvator.logic.video

import com.cyvator.core.ErrorParser
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.core.video.VideoCategoryContract
import com.cyvator.core.video.entities.BookmarkState
import com.cyvator.core.video.entities.PaginatedViewState
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.core.video.entities.VideoFilterDto
import com.cyvator.core.video.entities.VideoFilters
import com.cyvator.core.video.entities.getSelectedFiltersMap
import com.cyvator.core.video.entities.VideosPlaylistDto
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.ContentRepository
import com.cyvator.zypeapi.entities.ZypeQuery
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import timber.log.Timber

class VideoCategoryViewModel(
    schedulersProvider: SchedulersProvider,
    private val zypeService: ContentRepository,
    private val communicationBusProvider: ResultBus,
    private val errorHandler: ErrorParser
) : VideoCategoryContract.ViewModel(schedulersProvider) {

    /**
     * Must be set by Init before anything calls loadVideos; reading it earlier, for example
     * through Reload or a filter update, throws UninitializedPropertyAccessException.
     */
    private lateinit var category: VideosPlaylistDto

    /**
     * Replaced only by filter updates from the result bus, and compared by equality so that a
     * repeated identical update does not reload.
     */
    private var filters: List<VideoFilterDto> = emptyList()

    init {
        observeCommunicationBus()
    }

    override fun handleEvent(event: VideoCategoryContract.VideoCategoryEvent) {
        when (event) {
            is VideoCategoryContract.VideoCategoryEvent.Init ->
                if (!::category.isInitialized) {
                    category = event.playlist
                    loadVideos()
                }
            is VideoCategoryContract.VideoCategoryEvent.Reload -> loadVideos()
            is VideoCategoryContract.VideoCategoryEvent.FiltersChanged -> toggleBookmark(event.changeUpdate)
            is VideoCategoryContract.VideoCategoryEvent.LoadMore -> loadVideos()
            is VideoCategoryContract.VideoCategoryEvent.OpenFilters -> navigate(NavigationAction.DisplayScreen("filters",
                    VideoFilters(filters)))
        }
    }

    private fun loadVideos() {
        val playlistUID = category.playlistType
        val children = category.id
        // One past the last loaded page, so a state whose current page is 2 requests page 3.
        val page = viewState.viewState.page.current + 1

        // Requests 100 videos per page, and drops filter groups with no selected values from
        // includeCategories.
        zypeService.getVideos(playlistUID,
                ZypeQuery(playlistId = children, page = page, perPage = 100,
                        includeCategories = filters.getSelectedFiltersMap().filterValues { it.isNotEmpty() }))
                .applyIoToMainSchedulers(schedulersProvider)
                .doOnSubscribe {
                    // Passing null with loading = true also clears any error shown earlier.
                    postViewState(viewState.copy(viewState = viewState.viewState.updateLoading(true, null)))
                }
                .subscribe(Consumer {
                    postViewState(viewState.copy(viewState = viewState.viewState.appendPage(it.response, it.pagination)))
                }, Consumer {
                    Timber.e(it)
                    // On failure, the parsed message goes into the list state next to loading =
                    // false instead of opening an error screen.
                    val viewState = viewState
                    this.postViewState(viewState.copy(viewState.viewState.updateLoading(false, errorHandler.toMessage(it))))
                })
                .disposeOnFinish()
    }

    private fun toggleBookmark(video: VideoDto) {
        zypeService.toggleBookmark(video)
                .applyIoToMainSchedulers(schedulersProvider)
                .doOnSubscribe {
                    // The bookmark is flipped before the request completes, and isUpdating marks
                    // it as pending; setSingle replaces the item whose id matches.
                    val newVideo = video.copy(bookmarkState = BookmarkState(isBookmarked = !video.bookmarkState.isBookmarked, isUpdating = true))
                    this.postViewState(this.viewState.copy(viewState = this.viewState.viewState.setSingle(newVideo) {it.id == video.id}))
                }
                .subscribe(NoOpAction, Consumer {
                    // Putting back the untouched video undoes both the flip and the updating flag,
                    // and an error is then shown; success does nothing here.
                    Timber.e(it)
                    this.postViewState(this.viewState.copy(
                            viewState = this.viewState.viewState.setSingle(video) {it.id == video.id}))
                    val error = errorHandler.toMessage(it)
                    navigate(NavigationAction.DisplayError(error))
                })
                .disposeOnFinish()
    }

    private fun observeCommunicationBus() {
        // Only bookmark and filter updates are handled here, and all other bus events are ignored.
        communicationBusProvider.getResults()
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe(Consumer { event ->
                    when (event) {
                        is StateUpdate.VideoBookmarkUpdate -> handleVideoUpdated(event)
                        is StateUpdate.VideoFilterUpdates -> handleFiltersChanged(event)
                        else -> {}
                    }
                }, ErrorLogger)
                .disposeOnFinish()
    }

    private fun handleVideoUpdated(update: StateUpdate.VideoBookmarkUpdate) {
        val video = update.video
        postViewState(this.viewState.copy(viewState = this.viewState.viewState.setSingle(video) {it.id == video.id}))
    }

    private fun handleFiltersChanged(update: StateUpdate.VideoFilterUpdates) {
        val newFilters = update.options
        // Unchanged options are ignored, so re-posting the same filters neither clears the list
        // nor refetches.
        if (newFilters != filters) {
            filters = newFilters

            // An empty paginated state makes the following loadVideos start again from the first
            // page instead of appending to the old results.
            val videoViewState = PaginatedViewState<VideoDto>()
            // Counts selected values across all filter groups, so two groups with 1 and 2 selected
            // values give 3.
            val appliedFilters = newFilters.map { it.values }.flatten().count { it.isSelected }
            postViewState(viewState.copy(
                    viewState = videoViewState,
                    appliedFilters = appliedFilters
            ))
            loadVideos()
        }
    }

    private object NoOpAction : Action {
        override fun run() {}
    }

    /**
     * Logs errors from the bus subscription, which would otherwise go to RxJava's global error
     * handler.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Timber.e(error)
        }
    }
}
