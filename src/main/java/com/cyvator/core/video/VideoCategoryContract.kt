/*
 * Declares the category screen's contract. Its view model routes every view event to handleEvent
 * and writes new state through postViewState. The state pairs a paginated list of videos with the
 * number of applied filters, starting from an empty PaginatedViewState and zero.
 */
package com.cyvator.core.video

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.video.entities.PaginatedViewState
import com.cyvator.core.video.entities.VideosPlaylistDto
import com.cyvator.core.video.entities.VideoDto
import io.reactivex.disposables.Disposable

/**
 * One category's videos, loaded page by page and narrowed by the filters chosen on the filter screen.
 */
interface VideoCategoryContract {

    data class VideoCategoryState(
        val viewState: PaginatedViewState<VideoDto> = PaginatedViewState(),
        val appliedFilters: Int = 0
    )

    sealed class VideoCategoryEvent {
        data class Init(val playlist: VideosPlaylistDto) : VideoCategoryEvent()
        object Reload : VideoCategoryEvent()
        /** Toggles the bookmark of this video. */
        data class FiltersChanged(val changeUpdate: VideoDto) : VideoCategoryEvent()
        object LoadMore : VideoCategoryEvent()
        object OpenFilters : VideoCategoryEvent()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<VideoCategoryState, VideoCategoryEvent>(VideoCategoryState(), schedulersProvider) {

        /**
         * A read-only view of the inherited state for subclasses.
         */
        protected val viewState: VideoCategoryState get() = state

        abstract fun handleEvent(event: VideoCategoryEvent)

        /**
         * Every view event goes to handleEvent, so subclasses implement that method rather than
         * overriding onViewEvent.
         */
        override fun onViewEvent(viewEvent: VideoCategoryEvent) = handleEvent(viewEvent)

        /**
         * Replaces the whole state in one step; callers build the next state themselves, for
         * example with copy.
         */
        protected fun postViewState(viewState: VideoCategoryState) {
            state = viewState
        }

        /**
         * Passes the disposable to the inherited bindToLifecycle.
         */
        protected fun Disposable.disposeOnFinish() {
            bindToLifecycle(this)
        }
    }
}
