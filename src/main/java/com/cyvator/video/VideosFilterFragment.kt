/*
 * Lists the video filter categories as section titles, value rows and optional show-all toggles,
 * and passes user choices on as events. onViewReady sets up the list and toolbar, then emits
 * FiltersUpdated with the options from the navigation arguments. Each state shows loading, an
 * error or the content, and the content is rebuilt in full from state.content and
 * state.selectedFilters. The per-filter show-all flag goes out as a string through SetFilter and
 * comes back through selectedFilters.
 */
package com.cyvator.video

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.cyvator.account.items.ShowMoreItem as ShowAllItem
import com.cyvator.booking.items.FilterTitleItem as SectionTitleItem
import com.cyvator.core.ConfirmListener
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.video.VideosFilterContract
import com.cyvator.core.video.entities.VideoFilterValueDto
import com.cyvator.core.video.entities.isInstructor
import com.cyvator.cyclebar.R
import com.cyvator.binding2.ErrorRetryBinding3 as FragmentVideosFilterBinding
import com.cyvator.extensions.disableChangeAnimations
import com.cyvator.video.filter.VideoFilterItem as FilterValueItem
import com.listadapter.core.StatsItem
import com.cyvator.viewbinding.FragmentBindingDelegate

class VideosFilterFragment(viewModelFactory: ViewModelFactory<VideosFilterContract.ViewModel>) :
  MvpFragment<VideosFilterContract.ViewState, VideosFilterContract.Event>(),
  ConfirmListener {

  override val viewModel: VideosFilterContract.ViewModel by viewModels { viewModelFactory }

  override val binding: FragmentVideosFilterBinding by FragmentBindingDelegate<FragmentVideosFilterBinding>(R.layout.fragment_videos_filter)

  /**
   * One adapter is kept for the fragment's life; each content state replaces all of its items, and
   * loading or error states empty it.
   */
  private val adapter = CarouselAdapter()

  private val args by navArgs<VideosFilterFragmentArgs>()

  override fun onViewReady() {
    super.onViewReady()

    val recyclerView = binding.recyclerView.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = this@VideosFilterFragment.adapter
    }

    binding.toolbar.apply {
      setName(getString(R.string.toolbar_title_filter))
      setSubtitle(getString(R.string.button_title_save))
      setModel(this@VideosFilterFragment)
    }

    recyclerView.disableChangeAnimations()

    emitViewEvent(VideosFilterContract.Event.FiltersUpdated(args.options))
  }

  override fun onViewStateUpdate(state: VideosFilterContract.ViewState) {
    super.onViewStateUpdate(state)

    // Loading takes priority over error, and error over content. Both loading and error clear the
    // list so that stale filters are not shown under them.
    if (state.isLoading) {
      adapter.clear()
      binding.setLoading(true)
      binding.errorContainer.setVisible(false)
    } else if (state.errorMessage != null) {
      adapter.clear()
      binding.setLoading(false)
      binding.errorContainer.setMessage(state.errorMessage)
      binding.errorContainer.setVisible(true)
    } else {
      binding.setLoading(false)
      binding.errorContainer.setVisible(false)

      buildFilterItems(state)
    }
  }

  private fun buildFilterItems(state: VideosFilterContract.ViewState) {
    // One listener of each kind is made per rebuild and shared by every item it creates.
    val toggleListener: (VideoFilterValueDto) -> Unit = { value -> onFilterOptionToggled(value) }
    val showAllListener: (String, Boolean) -> Unit = { id, showAll -> onShowAllToggled(id, showAll) }

    val items = mutableListOf<StatsItem<*>>()

    state.content.forEach { dto ->
      val title = if (dto.isInstructor()) {
        getString(R.string.instructor)
      } else {
        dto.title
      }
      items.add(SectionTitleItem(title))

      // Lists longer than five values stay collapsed until "show all" is toggled
      val shouldTrim = dto.values.size > 5
      // A missing entry, or any string other than "true" in any letter case, means the list stays
      // collapsed.
      val showAll = state.selectedFilters[dto.id]?.toBoolean() ?: false
      // For example, 8 values collapsed give 5 rows plus a show-all item, and after toggling they
      // give all 8 plus the item. With 5 values there are 5 rows and no toggle.
      val until = if (shouldTrim && !showAll) {
        5
      } else {
        dto.values.size
      }

      dto.values
        .take(until)
        .forEach { filterValue ->
          items.add(FilterValueItem(filterValue, toggleListener))
        }

      if (shouldTrim) {
        items.add(ShowAllItem(dto.id, showAll, showAllListener))
      }
    }

    adapter.setItems(items, true)
  }

  private fun onFilterOptionToggled(value: VideoFilterValueDto) {
    emitViewEvent(VideosFilterContract.Event.FilterValueSelected(value))
  }

  /**
   * Sends the inverted flag, so a collapsed list (showAll false) stores "true" under its filter
   * id, which buildFilterItems reads back on the next state.
   */
  private fun onShowAllToggled(filterId: String, showAll: Boolean) {
    emitViewEvent(VideosFilterContract.Event.SetFilter(filterId, (!showAll).toString()))
  }

  /**
   * Individual selections have already been sent as FilterValueSelected events; this only asks for
   * them to be applied.
   */
  override fun onConfirm() {
    emitViewEvent(VideosFilterContract.Event.ApplyFilters)
  }

}
