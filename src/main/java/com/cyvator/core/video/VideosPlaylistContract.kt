/*
 * Contract for a playlist's child list: the state wraps one PaginatedViewState, and the Start,
 * Refresh and LoadMore events go to a ViewModel whose first state holds an empty
 * PaginatedViewState.
 */
package com.cyvator.core.video

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.video.entities.PaginatedViewState
import com.cyvator.core.video.entities.VideosPlaylistDto

/**
 * One playlist's child playlists (its categories), loaded page by page.
 */
interface VideosPlaylistContract {

    data class ViewState(
        val paginated: PaginatedViewState<VideosPlaylistDto> = PaginatedViewState()
    )

    sealed class Event {
        /**
         * Start carries the parent playlist whose children are listed.
         */
        data class Start(val playlist: VideosPlaylistDto) : Event()
        object Refresh : Event()
        object LoadMore : Event()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, Event>(ViewState(), schedulersProvider)
}
