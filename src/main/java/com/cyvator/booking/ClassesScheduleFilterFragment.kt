/*
 * Shows schedule filters as a grouped, selectable list and turns user actions into intents for a
 * view model, redrawing from the states it returns. onViewReady sets up the list and the save bar,
 * then asks for filters using the navigation argument. onViewStateUpdate then switches between a
 * progress view, an error panel and the list built by buildListItems. Navigation back happens only
 * when the view model sends a "previous" screen action.
 */
package com.cyvator.booking

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvator.binding2.ListContentBinding as FragmentClassesScheduleFilterBinding
import com.cyvator.booking.classmaps.getDisplayText
import com.cyvator.booking.items.FilterOptionItem
import com.cyvator.booking.items.FilterTitleItem
import com.cyvator.booking.items.ToggleAllFiltersItem
import com.cyvator.core.ConfirmListener
import com.cyvator.core.FavoriteState
import com.cyvator.core.booking.ClassesScheduleFilterContract
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.booking.entities.FilterKind
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.cyclebar.R
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsItem

class ClassesScheduleFilterFragment(
    viewModelFactory: ViewModelFactory<ClassesScheduleFilterContract.ViewModel>
) : MvpFragment<ClassesScheduleFilterContract.State, ClassesScheduleFilterContract.Intent>(),
    View.OnClickListener, ConfirmListener {

    private val viewModelDelegate = viewModels<ClassesScheduleFilterContract.ViewModel> { viewModelFactory }
    private val bindingDelegate = FragmentBindingDelegate<FragmentClassesScheduleFilterBinding>(
        R.layout.fragment_classes_schedule_filter
    )
    override val binding: FragmentClassesScheduleFilterBinding by bindingDelegate

    private val adapter = CarouselAdapter()

    private val navArgsDelegate by navArgs<ClassesScheduleFilterFragmentArgs>()

    override val viewModel: ClassesScheduleFilterContract.ViewModel get() = viewModelDelegate.value

    override fun onViewReady() {
        super.onViewReady()
        with(binding.list) {
            // Starts out looking like the Loading state, so progress shows before the first state
            // arrives.
            binding.setProgressVisible(true)
            binding.appBar.visible = false

            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The qualified this is needed because, inside with(binding.list), a bare adapter
            // refers to the RecyclerView's own property. This line assigns the fragment's
            // CarouselAdapter to it.
            adapter = this@ClassesScheduleFilterFragment.adapter
        }

        with(binding.errorRetry) {
            setName(getString(R.string.toolbar_title_filter))
            setSubtitle(getString(R.string.button_title_save))
            // Save (the bar's action) goes to onClick, which applies; the bar's close icon cancels.
            setModel(object : ConfirmListener {
                override fun onConfirm() = onClick(null)
                override fun onDismiss() = this@ClassesScheduleFilterFragment.onConfirm()
            })
        }

        // The data argument is passed on unchanged so the view model can start loading.
        emitViewEvent(ClassesScheduleFilterContract.Intent.LoadFilters(navArgs.data))
    }

    override fun onViewStateUpdate(state: ClassesScheduleFilterContract.State) {
        when (state) {
            is ClassesScheduleFilterContract.State.Loading -> {
                binding.setProgressVisible(true)
                binding.appBar.visible = false
            }

            is ClassesScheduleFilterContract.State.Error -> {
                binding.setProgressVisible(false)

                with(binding.appBar) {
                    visible = true
                    message = getString(R.string.error_no_filter_message)
                    title = getString(R.string.error_no_filter_title)
                    // The panel's button calls this fragment's onClick, which emits ApplyClicked
                    // through onDismiss, even though the button is labelled close.
                    retryClickListener = this@ClassesScheduleFilterFragment
                    buttonText = getString(R.string.button_title_close)
                }
            }

            is ClassesScheduleFilterContract.State.Content -> {
                binding.setProgressVisible(false)
                binding.appBar.visible = false

                buildListItems(state)
            }
        }
    }

    private fun buildListItems(content: ClassesScheduleFilterContract.State.Content) {
        val listItems = mutableListOf<StatsItem<*>>()
        // groupBy keeps groups in the order each filterType first appears, so the order of the
        // incoming list decides the order of the sections.
        content.filters.groupBy { it.filterType }.forEach { (type, options) ->
            val isExpanded = when (type) {
                FilterKind.INSTRUCTOR -> content.instructorsExpanded
                FilterKind.CLASS -> content.classesExpanded
                else -> false
            }
            listItems += FilterTitleItem(type.getDisplayText(requireContext()))

            // When the flag is true, only the first five options are shown; otherwise all are. For
            // a group of 8, a set flag adds 5 option items and a clear flag adds 8.
            listItems += if (isExpanded) {
                options.take(5)
            } else {
                options
            }.map { option ->
                FilterOptionItem(
                    data = option,
                    listener = ::toggleItemSelection,
                    favoriteClickAction = ::onFavoriteClicked,
                    user = content.favorites[option.id],
                    allowFavorite = content.allowFavorite
                )
            }

            // Groups with more than five entries get a show-more/show-less toggle
            if (options.size > 5) {
                // The toggle mirrors the same flag, and a click sends ShowMoreClicked with the
                // group's kind. A group of exactly 5 gets no toggle.
                listItems += ToggleAllFiltersItem(
                    filterCategory = type,
                    isChecked = isExpanded,
                    clickHandler = ::onShowMoreClicked
                )
            }
        }

        adapter.setItems(listItems, true)
    }

    private fun onShowMoreClicked(type: FilterKind) {
        emitViewEvent(ClassesScheduleFilterContract.Intent.ShowMoreClicked(type))
    }

    private fun onFavoriteClicked(favorite: FavoriteState, filter: FilterDto) {
        emitViewEvent(ClassesScheduleFilterContract.Intent.FavoriteClicked(favorite, filter))
    }

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> {
                val screen = action.screenName
                // Only "previous" is handled, by navigating up. Other DisplayScreen names do
                // nothing, and other action types go to the base class.
                when (screen) {
                    "previous" -> findNavController().navigateUp()
                }
            }

            else -> super.onNavigationAction(action)
        }
    }

    private fun toggleItemSelection(item: FilterDto) {
        emitViewEvent(ClassesScheduleFilterContract.Intent.ItemClicked(item))
    }

    /**
     * Emits ApplyClicked. It is reached from the save action and from the error panel's button,
     * both through onClick.
     */
    override fun onDismiss() {
        emitViewEvent(ClassesScheduleFilterContract.Intent.ApplyClicked)
    }

    /**
     * Emits CancelClicked. The save bar's model forwards its own onDismiss here.
     */
    override fun onConfirm() {
        emitViewEvent(ClassesScheduleFilterContract.Intent.CancelClicked)
    }

    override fun onClick(v: View?) {
        onDismiss()
    }

    private val navArgs: ClassesScheduleFilterFragmentArgs get() = navArgsDelegate
}
