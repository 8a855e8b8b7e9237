/*
 * Shows bookmarked videos in a list and turns list gestures into view-model events. Each new view
 * state goes through renderState, which shows, in order of priority, loading placeholders, an
 * error message, or rows built by bindVideos. Removing a video with its button or by swiping emits
 * ToggleBookmark with that video.
 */
package com.cyvator.video

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.listadapter.core.CarouselAdapter
import com.cyvator.core.LifecycleScreen
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.video.BookmarksContract
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.cyclebar.R
import com.cyvator.binding2.VideosBaseBinding as FragmentBookmarksBinding
import com.cyvator.video.filter.BookmarkedVideoItem
import com.cyvator.video.filter.EmptyBookmarksItem
import com.cyvator.video.filter.LoadingItem
import com.cyvator.video.filter.SwipeToDeleteCallback
import com.cyvator.viewbinding.FragmentBindingDelegate

class BookmarksFragment(
    viewModelFactory: ViewModelFactory<BookmarksContract.ViewModel>,
) : MvpFragment<BookmarksContract.ViewState, BookmarksContract.Event>(), LifecycleScreen {

    override val viewModel by viewModels<BookmarksContract.ViewModel> { viewModelFactory }
    private val bindingDelegate = FragmentBindingDelegate<FragmentBookmarksBinding>(R.layout.fragment_bookmarks)
    override val binding by bindingDelegate

    private val videoAdapter = CarouselAdapter()

    override fun onViewStateUpdate(viewState: BookmarksContract.ViewState) {
        renderState(viewState)
    }


    override fun onViewReady() {
        super.onViewReady()
        binding.setPresenter(this)

        with(binding.videosList) {
            layoutManager = LinearLayoutManager(context)
            adapter = videoAdapter
        }

        // Swiping reuses the remove path, so a swipe and the remove button send the same
        // ToggleBookmark event.
        val itemTouchHelper = ItemTouchHelper(SwipeToDeleteCallback { viewHolder ->
            onSwipeDelete(viewHolder)
        })
        itemTouchHelper.attachToRecyclerView(binding.videosList)
    }

    private fun renderState(viewState: BookmarksContract.ViewState) {
        binding.setEditing(viewState.filterActive)

        // Loaded is false during loading and also for a null or empty list. An empty bookmarks
        // state therefore shows its placeholder row with loaded set to false.
        val loaded = !viewState.loading && !viewState.videos.isNullOrEmpty()
        binding.setLoaded(loaded)

        // Loading takes priority over both error and data: ten placeholder rows replace the list
        // and any error text is cleared.
        if (viewState.loading) {
            binding.setErrorMessage(null)
            val loadingRows = List(10) { LoadingItem() }
            videoAdapter.setItems(loadingRows)
            return
        }

        if (viewState.error != null) {
            // An error empties the list before the message is shown.
            videoAdapter.clear()
            binding.setErrorMessage(viewState.error)
            return
        }

        binding.setErrorMessage(null)

        // A null list leaves the adapter untouched, so rows from an earlier state, even loading
        // placeholders, stay visible.
        viewState.videos?.let { videos ->
            bindVideos(videos, viewState.filterActive)
        }
    }

    private fun bindVideos(videos: List<VideoDto>, editing: Boolean) {
        // When editing is on, each row is selectable. An empty list becomes a single
        // EmptyBookmarksItem row instead of a blank list.
        val rows = if (videos.isNotEmpty()) {
            videos.map { video ->
                BookmarkedVideoItem(
                    video = video,
                    selectable = editing,
                    selectedAction = ::displayVideoDetails,
                    removeAction = ::removeVideoClick
                )
            }

        } else {
            listOf(EmptyBookmarksItem())
        }

        videoAdapter.setItems(rows, true)
    }

    override fun onConfirm() {
        emitViewEvent(BookmarksContract.Event.ToggleFilter)
    }

    override fun refresh() {
        emitViewEvent(BookmarksContract.Event.Refresh)
    }

    private fun removeVideoClick(video: VideoDto) {
        emitViewEvent(BookmarksContract.Event.ToggleBookmark(video))
    }

    private fun onSwipeDelete(viewHolder: RecyclerView.ViewHolder) {

        // Only BookmarkedVideoItem rows carry a video, so swiping a loading or empty row emits
        // nothing.
        val video = (videoAdapter.getItem(viewHolder.adapterPosition) as? BookmarkedVideoItem)?.video
        if (video != null) {
            removeVideoClick(video)
        }

    }

    private fun displayVideoDetails(video: VideoDto) {

        findNavController()
            .navigate(VideoDirections.toVideoDetails(video))
    }
}
