/*
 * Declares the bookmarks screen's contract. The view model starts in a loading state and takes
 * bookmark toggles, filter toggles and refreshes as events.
 */
package com.cyvator.core.video

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.video.entities.VideoDto

/**
 * The member's bookmarked videos.
 */
interface BookmarksContract {

    /**
     * videos is null until a list is set, so a state that has not loaded yet differs from an empty
     * list.
     */
    data class ViewState(
        val loading: Boolean = true,
        val videos: List<VideoDto>? = null,
        val error: String? = null,
        val filterActive: Boolean = false
    )

    sealed class Event {
        data class ToggleBookmark(val video: VideoDto) : Event()
        object ToggleFilter : Event()
        object Refresh : Event()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, Event>(ViewState(), schedulersProvider)
}
