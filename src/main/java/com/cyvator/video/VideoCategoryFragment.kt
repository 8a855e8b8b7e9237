/*
 * Shows a paginated list of videos for the category passed in the navigation arguments, drawing
 * loading placeholders, an error message or the loaded items from each state the view model
 * publishes. onViewReady wires the binding and adapter first and only then emits Init with the
 * category, so the list is attached before any state arrives. When the list nears its end, the
 * adapter calls requestNextPage, which emits LoadMore. Retry, reload and filter taps also become
 * view events, and the view model answers with navigation actions that this fragment turns into
 * navigation.
 */
package com.cyvator.video

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.video.VideoCategoryContract
import com.cyvator.core.video.VideoCategoryContract.VideoCategoryEvent
import com.cyvator.core.video.VideoCategoryContract.VideoCategoryState
import com.cyvator.core.video.entities.PaginatedViewState
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.core.video.entities.VideoFilters
import com.cyvator.cyclebar.R
import com.cyvator.binding2.VideoListBindingBase as FragmentVideoCategoryBinding
import com.cyvator.paging.InfiniteScrollAdapter
import com.cyvator.paging.PageLoadErrorItem
import com.cyvator.paging.PageLoadingItem
import com.cyvator.video.filter.PlaylistLoadingItem
import com.cyvator.video.filter.VideoItem
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.listadapter.core.StatsItem

class VideoCategoryFragment(
    viewModelFactory: ViewModelFactory<VideoCategoryContract.ViewModel>
) : MvpFragment<VideoCategoryState, VideoCategoryEvent>(), VideosScreen {
    override val viewModel by viewModels<VideoCategoryContract.ViewModel> { viewModelFactory }
    override val binding: FragmentVideoCategoryBinding by FragmentBindingDelegate(R.layout.fragment_video_category)
    private val navArgs: VideoCategoryFragmentArgs by navArgs()
    /**
     * Created with the fragment instance, not the view; requestNextPage is passed as the callback
     * the adapter fires for more rows.
     */
    private val adapter = InfiniteScrollAdapter(::requestNextPage)

    override fun onViewReady() {
        super.onViewReady()
        binding.setViewModel(this)
        binding.setTitle(navArgs.category.title)
        binding.setEnabled(navArgs.filtersEnabled)
        binding.videosRecyclerView.layoutManager =
            LinearLayoutManager(binding.videosRecyclerView.context)
        binding.videosRecyclerView.adapter = adapter
        emitViewEvent(VideoCategoryEvent.Init(navArgs.category))
    }

    /**
     * Loading is checked before error, so a state with both shows ten placeholder rows and no
     * message; the list is cleared only for an error without loading.
     */
    override fun onViewStateUpdate(state: VideoCategoryState) {
        binding.setFilterCount(state.appliedFilters)

        when {
            state.viewState.isLoading -> {
                binding.setEmptyText(null)
                // Placeholder rows while the playlist loads
                adapter.setItems((0..9).map { PlaylistLoadingItem() })
            }
            state.viewState.errorMessage != null -> {
                adapter.clear()
                binding.setEmptyText(state.viewState.errorMessage)
            }
            else -> {
                binding.setEmptyText(null)
                renderPlaylist(state.viewState)
            }
        }
    }

    override fun refresh() {
        emitViewEvent(VideoCategoryEvent.Reload)
    }

    /**
     * Only a DisplayScreen named "filters" is handled here, and its data must be a VideoFilters
     * because the cast is unchecked; every other action goes to the base class.
     */
    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> when (action.screenName) {
                "filters" -> applyFilters(action.data as VideoFilters)
                else -> super.onNavigationAction(action)
            }
            else -> super.onNavigationAction(action)
        }
    }

    /**
     * Rows are one VideoItem per video, then at most one loading row and one error row at the end;
     * for example 3 videos with isLoadingNext true and no page error give 4 rows.
     */
    private fun renderPlaylist(data: PaginatedViewState<VideoDto>) {
        val onImageClick: (VideoDto) -> Unit = ::onVideoClicked
        val onFavoritesClick: (VideoDto) -> Unit = ::onBookmarkVideo
        adapter.setItems(ArrayList<StatsItem<*>>().apply {
            addAll(data.content.orEmpty().map { VideoItem(it, onImageClick, onFavoritesClick) })
            // The empty message appears only when content is present but empty; null content adds
            // no rows and leaves the text that onViewStateUpdate cleared.
            if (data.content?.isEmpty() == true) binding.setEmptyText(
                getString(R.string.videos_empty_playlist_message))
            if (data.page.isLoadingNext) add(PageLoadingItem())
            // The error row's retry calls requestNextPage, so it emits LoadMore for the failed
            // page rather than a full Reload.
            if (data.page.errorMessage != null) add(PageLoadErrorItem(::requestNextPage))
        }, true)
        // Load-more is turned off once hasMorePages is false, so the adapter stops requesting
        // pages after the last one.
        adapter.setLoadMoreEnabled(data.page.hasMorePages)
    }

    private fun onVideoClicked(item: VideoDto) {
        findNavController().navigate(VideoDirections.toVideoDetails(item))
    }

    private fun applyFilters(filters: VideoFilters) {
        findNavController().navigate(VideoDirections.toVideoFilter(filters))
    }

    private fun onBookmarkVideo(data: VideoDto) {
        emitViewEvent(VideoCategoryEvent.FiltersChanged(data))
    }

    private fun requestNextPage() {
        emitViewEvent(VideoCategoryEvent.LoadMore)
    }

    fun onBackClicked() {
        findNavController().navigateUp()
    }

    override fun onFilterClicked() {
        emitViewEvent(VideoCategoryEvent.OpenFilters)
    }

    /**
     * Retry reloads the whole category, not only the next page.
     */
    override fun onRetryClicked() = refresh()

    /**
     * No-op: this screen ignores the today, filter-cleared and week-reset callbacks.
     */
    override fun onTodayClicked() {}

    override fun onFilterCleared() {}

    override fun onWeekReset() {}
}
