package com.cyvator.core.video

import com.cyvator.api.brand.Brand
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.video.entities.PlanAccessState
import com.cyvator.core.video.entities.VideoDto

/**
 * One video's details: the video (with its bookmark state), whether the member may play it, and the plans on offer.
 */
interface VideoDetailsContract {

    data class ViewState(
        val video: VideoDto? = null,
        val isLoading: Boolean = true,
        val error: String? = null,
        val planAccess: PlanAccessState? = null,
        val brand: Brand? = null
    )

    sealed class VideoDetailsEvent {
        data class VideoChanged(val video: VideoDto) : VideoDetailsEvent()
        object Refresh : VideoDetailsEvent()
        object PlayClicked : VideoDetailsEvent()
        object BookmarkClicked : VideoDetailsEvent()
        object SubscribeClicked : VideoDetailsEvent()
        object PlayerReady : VideoDetailsEvent()
        object PlayerError : VideoDetailsEvent()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, VideoDetailsEvent>(ViewState(), schedulersProvider) {

        /** The screen's hold on the brand whose plans are offered; it lives in the state. */
        val brandState = BrandState()

        inner class BrandState {
            fun set(brand: Brand) {
                state = state.copy(brand = brand)
            }
        }
    }
}
