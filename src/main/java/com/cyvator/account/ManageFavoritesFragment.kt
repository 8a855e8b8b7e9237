/*
 * Shows the user's favorite instructors, classes and studios as one list grouped into titled
 * sections, with a remove action on each row and a call to action on the empty view. Each new
 * state reaches onViewStateUpdate, which sets the loading, empty and error flags on the binding
 * and rebuilds the whole adapter list from the three favorite collections. User input goes back as
 * actions through emitViewEvent, for row removal and for the empty-state confirm.
 */
package com.cyvator.account

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsItem
import com.cyvator.account.items.ManageFavoriteItem
import com.cyvator.account.items.ManageFavoriteSectionItem
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.core.ConfirmListener
import com.cyvator.core.account.ManageFavoritesContract
import com.cyvator.core.account.wrappers.ManageFavoritesDto
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.cyclebar.R
import com.cyvator.binding2.StudioListBinding as FragmentManageFavoritesBinding
/**
 * Displays the user's favorite instructors, classes and studios.
 */
class ManageFavoritesFragment(
  viewModelFactory: ViewModelFactory<ManageFavoritesContract.ViewModel>
) : MvpFragment<ManageFavoritesContract.ManageFavoritesState, ManageFavoritesContract.ManageFavoritesAction>(),
  ConfirmListener {
  override val viewModel: ManageFavoritesContract.ViewModel by viewModels { viewModelFactory }
  override val binding: FragmentManageFavoritesBinding by FragmentBindingDelegate(R.layout.fragment_manage_favorites)
  /**
   * One adapter instance lives as long as the fragment and is refilled on every state update
   * rather than recreated.
   */
  private val adapter = CarouselAdapter()

  override val boundView: View get() = binding.rootLayout

  override fun onViewReady() {
    super.onViewReady()

    binding.apply {
      with(recyclerView) {
        layoutManager = LinearLayoutManager(context)
        adapter = this@ManageFavoritesFragment.adapter
      }
      // Hands the fragment to the layout as its ConfirmListener, which is how onConfirm below gets
      // called.
      setStudioList(this@ManageFavoritesFragment)
    }
  }

  override fun onViewStateUpdate(state: ManageFavoritesContract.ManageFavoritesState) {
    super.onViewStateUpdate(state)

    binding.apply {
      // Loading shows only while the state is neither an error nor empty, and an error shows the
      // refreshing flag instead, so error=true with isEmpty=false gives loading false, empty
      // false, refreshing true.
      setLoading(!state.error && !state.isEmpty)
      setEmpty(state.isEmpty)
      setRefreshing(state.error)
    }

    // One function reference is shared by every row, and each row passes its own favorite back
    // through it to onRemoveFavoriteClicked.
    val removeClicked = ::onRemoveFavoriteClicked

    // favorites list, one section per non-empty category
    adapter.setItems(mutableListOf<StatsItem<*>>().apply {
      // Categories appear in the fixed order instructors, classes, studios, and an empty category
      // gets no header either; 2 coaches, no classes and 1 studio give 5 rows: header, 2 items,
      // header, 1 item.
      if (state.favoriteCoaches.isNotEmpty()) {
        val instructors = getString(R.string.category_title_instructors)
        add(ManageFavoriteSectionItem(instructors))
        addAll(state.favoriteCoaches.map { favorite ->
          ManageFavoriteItem(favorite, removeClicked)
        })
      }

      if (state.favoriteClasses.isNotEmpty()) {
        val classes = getString(R.string.category_title_classes)
        add(ManageFavoriteSectionItem(classes))
        addAll(state.favoriteClasses.map { favorite ->
          ManageFavoriteItem(favorite, removeClicked)
        })
      }

      if (state.favoriteStudios.isNotEmpty()) {
        val studios = getString(R.string.nav_title_studios)
        add(ManageFavoriteSectionItem(studios))
        addAll(state.favoriteStudios.map { favorite ->
          ManageFavoriteItem(favorite, removeClicked)
        })
      }
    }, true)
  }

  /** Signals when user requests to remove an item from their favorites. */
  private fun onRemoveFavoriteClicked(favorite: ManageFavoritesDto) {
    emitViewEvent(ManageFavoritesContract.ManageFavoritesAction.RemoveFavoriteAction(favorite))
  }

  /** Signals when the user interacts with the call to action on the empty state view. */
  override fun onConfirm() {
    emitViewEvent(ManageFavoritesContract.ManageFavoritesAction.EmptyStateAction)
  }
}
