/*
 * Shows a list of studios to filter by and lets the user select, favorite or clear them. On view
 * ready and on refresh it sends a LoadStudios event to the ViewModel. Each ViewState that comes
 * back is turned into binding flags and adapter rows. Row clicks go back as toggle events, and a
 * CloseScreen navigation action pops the back stack.
 */
package com.cyvator.booking

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsItem
import com.cyvator.booking.items.ReclaimDividerItem
import com.cyvator.booking.items.StudioFilterItem
import com.cyvator.booking.items.StudioFilterSectionItem
import com.cyvator.core.FavoriteState
import com.cyvator.core.StudioLocation
import com.cyvator.core.booking.StudioFilterContract.Event
import com.cyvator.core.booking.StudioFilterContract.ViewModel
import com.cyvator.core.booking.StudioFilterContract.ViewState
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.cyclebar.R
import com.cyvator.binding2.BookingBaseBinding as FragmentStudioFilterBinding
import com.cyvator.extensions.getColorCompat
import com.cyvator.viewbinding.FragmentBindingDelegate
import javax.inject.Inject

class StudioFilterFragment @Inject constructor(
    viewModelFactory: ViewModelFactory<ViewModel>
) : MvpFragment<ViewState, Event>(), StudioFilterView {

    private val adapter = CarouselAdapter()
    /**
     * The args are read lazily; their data may be null, and dispatchLocationQuery supplies the
     * fallback.
     */
    private val args by navArgs<StudioFilterFragmentArgs>()
    override val viewModel: ViewModel by viewModels<ViewModel> { viewModelFactory }
    override val binding: FragmentStudioFilterBinding by FragmentBindingDelegate<FragmentStudioFilterBinding>(R.layout.fragment_studio_filter)

    override fun onViewReady() {
        super.onViewReady()

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter
        binding.errorBinding.setModel(this)
        // The fragment is bound as the model of both the layout and its error view, exposing
        // StudioFilterView to them.
        binding.setBooking(this)
        dispatchLocationQuery()
    }

    override fun onViewStateUpdate(state: ViewState) = binding.run {
        setLoading(state.isLoading)
        // The action is enabled only while at least one studio id is selected.
        setEnabledAction(state.selectedIds.isNotEmpty())
        setEmpty(state.isEmpty)

        // For example, a state that is loaded and non-empty shows the list; a state that is still
        // loading or empty hides it.
        setVisibleList(!state.isLoading && !state.isEmpty)

        // While loading, the adapter keeps its previous rows instead of being rebuilt.
        if (!state.isLoading) buildListItems(state)
    }

    /**
     * Favorite studios come first, then other studios. Section headers and the divider are added
     * only when checkboxes are enabled, so a disabled state gives a plain run of rows.
     */
    private fun buildListItems(viewState: ViewState) {
        val list = mutableListOf<StatsItem<*>>()
        val selectedStudios = viewState.favoriteStudios

        if (!viewState.checkboxDisabled) {
            list += StudioFilterSectionItem(getString(R.string.selected_studios))
        }
        list += selectedStudios.map {
            StudioFilterItem(
                studio = it,
                checked = viewState.selectedIds.contains(it.studioId),
                checkClickAction = ::onCheckClicked,
                favoriteClickAction = ::onFavoriteClicked,
                itemFavoriteState = requireNotNull(viewState.favoriteStates[it.studioId]),
                checkboxDisabled = viewState.checkboxDisabled
            )
        }

        // When there are no other studios, this whole block is skipped, so no divider or header is
        // left without rows.
        if (viewState.otherStudios.isNotEmpty()) {
            if (!viewState.checkboxDisabled) {
                list += ReclaimDividerItem(requireContext().getColorCompat(R.color.light_grey_one))
                list += StudioFilterSectionItem(getString(R.string.other_studios))
            }
            list += viewState.otherStudios.map {
                StudioFilterItem(
                    studio = it,
                    checked = viewState.selectedIds.contains(it.studioId),
                    checkClickAction = ::onCheckClicked,
                    favoriteClickAction = ::onFavoriteClicked,
                    itemFavoriteState = requireNotNull(viewState.favoriteStates[it.studioId]),
                    checkboxDisabled = viewState.checkboxDisabled
                )
            }
        }
        adapter.setItems(list, true)
    }

    private fun onCheckClicked(studioId: String) =
        emitViewEvent(Event.ToggleSelection(studioId))

    private fun onFavoriteClicked(favoriteState: FavoriteState) =
        emitViewEvent(Event.ToggleFavorite(favoriteState))

    override fun refresh() = dispatchLocationQuery()

    /**
     * Confirming sends no event of its own; the selection was already sent through the toggle
     * events.
     */
    override fun onConfirm() = onDismiss()

    override fun onClearFilters() {
        emitViewEvent(Event.RemoveSelected)
    }

    override fun openFilterScreen() =
        findNavController().navigate(
            BookingFragmentDirections.displayStudios(
                true
            )
        )

    /**
     * Only CloseScreen is handled here; every other action goes to the base class.
     */
    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.CloseScreen -> findNavController().popBackStack()
            else -> super.onNavigationAction(action)
        }
    }

    /**
     * When the args carry no location, StudioLocation.studioLocation is used instead.
     */
    private fun dispatchLocationQuery() = emitViewEvent(
        Event.LoadStudios(args.data ?: StudioLocation.studioLocation)
    )

}
