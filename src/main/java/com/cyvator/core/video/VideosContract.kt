package com.cyvator.core.video

import com.cyvator.api.brand.Brand
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.video.entities.PaginatedViewState
import com.cyvator.core.video.entities.PlanAccessState
import com.cyvator.core.video.entities.VideosPlaylistDto
import io.reactivex.disposables.Disposable

/**
 * The video tab: a tab per playlist kind (programs, collections, classes, live), each loaded page by page, the
 * brand whose playlists are shown, and the member's access to the videos.
 */
interface VideosContract {

    data class ViewState(
        val tab: Int = 0,
        val brand: Brand? = null,
        val subscriptionState: PlanAccessState? = null,
        val tabContent: Map<Int, PaginatedViewState<VideosPlaylistDto>> = emptyMap()
    ) {
        val brandId: String? get() = brand?.id

        /** The selected tab and its playlists, as the screen shows them. */
        val selectedTab: Int get() = tab
        val playlists: PaginatedViewState<VideosPlaylistDto> get() = current()

        fun now(tab: Int): PaginatedViewState<VideosPlaylistDto> = tabContent[tab] ?: PaginatedViewState()

        fun current(): PaginatedViewState<VideosPlaylistDto> = now(tab)

        fun tabs(
            tab: Int,
            subscriptionState: PlanAccessState? = this.subscriptionState,
            update: (PaginatedViewState<VideosPlaylistDto>) -> PaginatedViewState<VideosPlaylistDto>
        ): ViewState = copy(subscriptionState = subscriptionState, tabContent = tabContent + (tab to update(now(tab))))
    }

    sealed class Event {
        data class TabSelected(val tab: Int) : Event()
        data class ClassClicked(val classId: VideosPlaylistDto) : Event()
        data class ProgramClicked(val programId: VideosPlaylistDto) : Event()
        data class CollectionClicked(val collectionId: VideosPlaylistDto) : Event()
        data class LiveClicked(val playlist: VideosPlaylistDto) : Event()
        object LoadMore : Event()
        object SubscribeClicked : Event()
        object BookmarksClicked : Event()
        object AccountClicked : Event()
        object SupportClicked : Event()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, Event>(ViewState(), schedulersProvider) {

        protected val schedulers: SchedulersProvider get() = schedulersProvider

        /** The screen's hold on the brand whose playlists are shown; it lives in the state. */
        val session = Session()

        inner class Session {
            var brand: Brand?
                get() = state.brand
                set(value) {
                    state = state.copy(brand = value)
                }

            fun initBrand(brand: Brand) {
                this.brand = brand
            }

            /** Drops the loaded tabs and the access state, keeping the tab and the brand. */
            fun clear() {
                state = ViewState(tab = state.tab, brand = state.brand)
            }
        }

        abstract fun dispatchEvent(event: Event)

        override fun onViewEvent(viewEvent: Event) = dispatchEvent(viewEvent)

        protected fun state(): ViewState = state

        protected fun setState(viewState: ViewState) {
            state = viewState
        }

        protected fun subscribe(disposable: Disposable) {
            bindToLifecycle(disposable)
        }
    }
}
