package com.cyvator.core.video

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.video.entities.VideoFilterDto
import com.cyvator.core.video.entities.VideoFilterValueDto
import com.cyvator.core.video.entities.VideoFilters

/**
 * The video filter screen: the filter categories with their values, which values are selected, and applying them.
 */
interface VideosFilterContract {

    data class ViewState(
        val isLoading: Boolean = true,
        val content: List<VideoFilterDto> = emptyList(),
        val selectedFilters: Map<String, String> = emptyMap(),
        val errorMessage: String? = null
    )

    sealed class Event {
        /** The filters the screen was opened with; none means they are loaded from the video API. */
        data class FiltersUpdated(val updates: VideoFilters) : Event()
        data class FilterValueSelected(val value: VideoFilterValueDto) : Event()
        data class SetFilter(val key: String, val value: String) : Event()
        object ApplyFilters : Event()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, Event>(ViewState(), schedulersProvider)
}
