package com.cyvator.video

import androidx.databinding.ViewDataBinding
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
) : MvpFragment(), LifecycleScreen {

    private val viewModel by viewModels<BookmarksContract.ViewModel> { viewModelFactory }
    private val bindingDelegate = FragmentBindingDelegate<FragmentBookmarksBinding>(R.layout.fragment_bookmarks)
    private val binding by bindingDelegate

    private val videoAdapter = CarouselAdapter()

    override fun onViewStateUpdate2(viewState: BookmarksContract.ViewState) {
        renderState(viewState)
    }

    override fun getViewModel() = viewModel
    override fun getBinding3(): ViewDataBinding = binding

    override fun onViewReady() {
        super.onViewReady()
        binding.presenter = this

        with(binding.videosList) {
            layoutManager = LinearLayoutManager(context)
            adapter = videoAdapter
        }

        // Swiping a row asks to delete it.
        val itemTouchHelper = ItemTouchHelper(SwipeToDeleteCallback { viewHolder ->
            onSwipeDelete(viewHolder)
        })
        itemTouchHelper.attachToRecyclerView(binding.videosList)
    }

    private fun renderState(viewState: BookmarksContract.ViewState) {
        binding.isEditing = viewState.isEditing

        // False while loading and for a null or empty list, so the empty row never counts as
        // loaded.
        val loaded = !viewState.isLoading && !viewState.videos.isNullOrEmpty()
        binding.isLoaded = loaded

        // Loading wins over any error: the error is cleared and ten placeholder rows are shown.
        if (viewState.isLoading) {
            binding.errorMessage = null
            val loadingRows = List(10) { LoadingItem() }
            videoAdapter.setItems(loadingRows)
            return
        }

        // An error ends rendering before any videos are bound.
        if (viewState.errorMessage != null) {
            videoAdapter.clear()
            binding.errorMessage = viewState.errorMessage
            return
        }

        binding.errorMessage = null

        // A null list leaves the rows as they were; an empty one is bound below.
        viewState.videos?.let { videos ->
            bindVideos(videos, viewState.isEditing)
        }
    }

    private fun bindVideos(videos: List<VideoDto>, editing: Boolean) {
        val rows = if (videos.isNotEmpty()) {
            videos.map { video ->
                BookmarkedVideoItem(
                    video = video,
                    isEditing = editing,
                    onItemSelected = ::displayVideoDetails,
                    onRemoveVideo = ::removeVideoClick
                )
            }

        } else {
            // An empty list shows one empty-state row instead of a blank list.
            listOf(EmptyBookmarksItem())
        }

        videoAdapter.setItems(rows, true)
    }

    override fun onEditClick() {
        emitViewEvent(BookmarksContract.ViewEvent.ToggleEditMode)
    }

    override fun refresh() {
        emitViewEvent(BookmarksContract.ViewEvent.Refresh)
    }

    private fun removeVideoClick(video: VideoDto) {
        emitViewEvent(BookmarksContract.ViewEvent.RemoveFromBookmarks(video))
    }

    private fun onSwipeDelete(viewHolder: RecyclerView.ViewHolder) {

        // Rows that are not bookmarked videos, such as loading or empty rows, send nothing on
        // swipe.
        val video = (videoAdapter.getItem(viewHolder.e()) as? BookmarkedVideoItem)?.video
        if (video != null) {
            // Swiping sends the same remove event as the remove button; the list changes only when
            // a new state arrives.
            removeVideoClick(video)
        }

    }

    private fun displayVideoDetails(video: VideoDto) {

        findNavController()
            .navigate(VideoDirections.toVideoDetails(video))
    }
}
