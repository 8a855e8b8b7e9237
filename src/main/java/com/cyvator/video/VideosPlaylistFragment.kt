/*
 * Shows a playlist's categories as an infinitely scrolling list under a collapsing app bar that
 * has shared-element transitions. onViewReady reads the playlist from the navigation arguments,
 * wires up the views and transitions, and then emits Start. The view model answers through
 * onViewStateUpdate, which chooses between placeholder rows, an error card with a retry button, an
 * empty-playlist message and the paged list. The single adapter is the shared state: each state
 * update replaces its items. Its next-page callback and the page-error row send LoadMore, the
 * retry card sends Refresh, and tapping a category navigates onward.
 */
package com.cyvator.video

import android.view.animation.AnimationUtils
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.transition.ChangeBounds
import androidx.transition.TransitionInflater
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.cyvator.booking.items.ErrorRetryItem
import com.listadapter.core.StatsItem
import com.cyvator.core.RefreshableScreen
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.video.VideosPlaylistContract
import com.cyvator.core.video.entities.PaginatedViewState
import com.cyvator.core.video.entities.VideosPlaylistDto
import com.cyvator.cyclebar.R
import com.cyvator.binding2.AppBarBindingImpl as FragmentVideosPlaylistBinding
import com.cyvator.extensions.getColorCompat
import com.cyvator.paging.InfiniteScrollAdapter
import com.cyvator.paging.PageLoadErrorItem
import com.cyvator.paging.PageLoadingItem
import com.cyvator.validation.ValidationMessage
import com.cyvator.video.filter.PlaylistLoadingItem
import com.cyvator.video.filter.VideoCategoryItem
import com.cyvator.viewbinding.FragmentBindingDelegate

public class VideosPlaylistFragment(
  viewModelFactory: ViewModelFactory<VideosPlaylistContract.ViewModel>
) :
  MvpFragment<VideosPlaylistContract.ViewState, VideosPlaylistContract.Event>(),
  RefreshableScreen {

  /**
   * Read lazily through VideosPlaylistFragmentArgs.fromBundle, so a missing or null playlist
   * argument throws on first access.
   */
  private val args: VideosPlaylistFragmentArgs by navArgs()

  override val viewModel by viewModels<VideosPlaylistContract.ViewModel> { viewModelFactory }

  override val binding by FragmentBindingDelegate<FragmentVideosPlaylistBinding>(R.layout.fragment_videos_playlist)

  /**
   * Lives as long as the fragment. The lambda is how the adapter asks for another page, and it is
   * routed through requestNextPage.
   */
  private val adapter: InfiniteScrollAdapter =
    InfiniteScrollAdapter { requestNextPage() }

  override fun onViewReady() {
    super.onViewReady()
    binding.run {
      setCallback(this@VideosPlaylistFragment)
      setTitle(args.playlist.title)
      // The names are keyed by the playlist id, so each playlist's shared views get distinct
      // transition names.
      imageView.transitionName = "hero_image_${args.playlist.id}"
      gradientView.transitionName = "gradient_${args.playlist.id}"
      titleTextView.transitionName = "title_${args.playlist.id}"

      videosList.run {
        val manager = LinearLayoutManager(context)
        layoutManager = manager
        adapter = this@VideosPlaylistFragment.adapter
      }

      toolbar.let {
        // mutate() gives this toolbar its own drawable state, so the setTint calls below do not
        // tint other users of the same icon resource.
        it.navigationIcon = it.navigationIcon?.mutate()
      }

      // Null when the app bar has no CollapsingToolbarLayout child; the offset listener below then
      // does nothing.
      val collapsingToolbarLayout = appBarLayout
          .children.filterIsInstance<CollapsingToolbarLayout>()
          .firstOrNull()

      // Tint the navigation icon and status bar depending on whether the scrim is shown
      appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        collapsingToolbarLayout?.let {
          // Example: with height 600, trigger 200 and offset -450, 150 < 200 gives true, so the
          // icon gets icon_tint_color and the status bar is set light. At offset 0, 600 is not
          // below 200, so the icon turns white.
          val shouldScrollDown =
            (it.height + verticalOffset) < it.scrimVisibleHeightTrigger
          toolbar.navigationIcon?.setTint(
            requireContext().getColorCompat(
              if (shouldScrollDown) R.color.icon_tint_color else R.color.white
            )
          )
          setLightStatusBar(shouldScrollDown)
        }
      })
    }

    binding.setImageUrl(args.playlist.thumbnail)
    sharedElementEnterTransition = ChangeBounds().apply {
      setInterpolator(
        AnimationUtils.loadInterpolator(
          requireContext(), android.R.interpolator.linear_out_slow_in
        )
      )
      // The hero image is left out of this ChangeBounds, so only the other shared views animate
      // their bounds with linear_out_slow_in.
      excludeTarget(R.id.image_view, true)
    }
    exitTransition =
      TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)

    // Emitted last, after the adapter is attached, so the first state the view model sends has a
    // list to render into.
    emitViewEvent(VideosPlaylistContract.Event.Start(args.playlist))
  }

  override fun onViewStateUpdate(state: VideosPlaylistContract.ViewState) {
    if (state.paginated.isLoading) {
      // Ten placeholder rows replace whatever was shown, including pages that were already loaded.
      adapter.setItems(List(10) { PlaylistLoadingItem() })
    } else {
      // An error message takes priority over content. An empty but non-null list shows the
      // empty-playlist message on the same retry card. Null content falls through to
      // renderPaginated, which then shows only the paging rows.
      state.paginated.errorMessage?.let {
        showError(ValidationMessage.Str(it))
      } ?: if (state.paginated.content?.isEmpty() == true) {
        showError(ValidationMessage.Res(R.string.videos_empty_playlist_message))
      } else {
        renderPaginated(state.paginated)
      }
    }
  }

  private fun renderPaginated(
    paginated: PaginatedViewState<VideosPlaylistDto>
  ) {
    // Rows are ordered as categories, then an optional loading row, then an optional error row;
    // both paging rows appear together if loading-next and a page error are set at once.
    val items = arrayListOf<StatsItem<*>>().apply {
      paginated.content?.run {
        forEach { playlist ->
          add(
            VideoCategoryItem(playlist, showCount = true) {
              onPlaylistClicked(it)
            }
          )
        }
      }
      if (paginated.page.isLoadingNext) {
        add(PageLoadingItem())
      }
      if (paginated.page.errorMessage != null) {
        add(PageLoadErrorItem(retryAction = { requestNextPage() }))
      }
    }
    adapter.setItems(items, true)
    // hasMorePages decides whether the adapter may call back for another page, so on the last page
    // requestNextPage stops firing from scrolling.
    adapter.setLoadMoreEnabled(paginated.page.hasMorePages)
  }

  private fun showError(error: ValidationMessage) {
    // Replaces the whole list with a single card. Its button calls refresh(), the same Refresh
    // path that RefreshableScreen callers use, not LoadMore.
    adapter.setItems(
      listOf(
        ErrorRetryItem(
          title = ValidationMessage.Res(R.string.videos_error_title),
          message = error,
          action = ValidationMessage.Res(R.string.retry),
          listener = { refresh() }
        )
      ),
      true
    )
  }

  override fun refresh() {
    emitViewEvent(VideosPlaylistContract.Event.Refresh)
  }

  private fun onPlaylistClicked(playlist: VideosPlaylistDto) {
    // filtersEnabled is left at its false default.
    findNavController().navigate(
      VideosPlaylistFragmentDirections.toDisplayVideoCategory(
        category = playlist
      )
    )
  }

  /**
   * Shared by the adapter's scroll callback and the retry action on the page-error row.
   */
  private fun requestNextPage() {
    emitViewEvent(VideosPlaylistContract.Event.LoadMore)
  }
}
