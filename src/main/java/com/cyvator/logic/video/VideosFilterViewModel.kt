/*
 * Drives the video filter screen: it holds a list of filters with selectable values and a map of
 * selected filters, and hands the chosen filters back through a result bus when they are applied.
 * If the screen arrives with no filters, it fetches the root playlist's categories and keeps only
 * the usable ones as filters. Toggle events flip one value inside its parent filter, and Apply
 * tracks an analytics event, posts the content, then closes the screen.
 */
package com.cyvator.logic.video

import com.cyvator.api.brand.Brand
import com.cyvator.core.ClassFilterKeys
import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AnalyticsEvents
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.video.VideosFilterContract
import com.cyvator.core.video.entities.VideoFilterDto
import com.cyvator.core.video.entities.getSelectedFiltersMap
import com.cyvator.core.video.entities.toVideoFilterDto
import com.cyvator.core.switchmaps.replace
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.core.switchmaps.updateItem
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.ContentRepository
import com.cyvator.zypeapi.entities.ZypeCategoryValue
import com.cyvator.zypeapi.entities.ZypePlaylist
import io.reactivex.functions.Function
import timber.log.Timber

class VideosFilterViewModel(
    schedulersProvider: SchedulersProvider,
    private val zypeService: ContentRepository,
    private val communicationBusProvider: ResultBus,
    private val errorHandler: ErrorParser,
    private val brand: Brand,
    private val eventTracker: AnalyticsTracker
) : VideosFilterContract.ViewModel(schedulersProvider) {

    override fun onViewEvent(event: VideosFilterContract.Event) {
        when (event) {
            is VideosFilterContract.Event.FiltersUpdated -> {
                // Filters passed in from outside are shown as they are, so the network is hit only
                // when none were carried in.
                if (event.updates.filters.isNotEmpty()) {
                    state = state.copy(
                        isLoading = false,
                        content = event.updates.filters
                    )

                } else {
                    loadFilteredVideos()
                }
            }
            is VideosFilterContract.Event.FilterValueSelected -> {
                // Toggle the selected value inside the filter it belongs to
                val content: List<VideoFilterDto> = state.content.updateItem(
                    { it.id == event.value.parentId },
                    { filter ->
                        val toggledValue = event.value.copy(isSelected = !event.value.isSelected)
                        // Only the filter whose id equals the value's parentId changes; inside it,
                        // the value is matched by title, not id, and replaced with the flipped
                        // copy.
                        filter.copy(
                            values = filter.values.replace(toggledValue) { it.title == event.value.title }
                        )
                    }
                )

                state = state.copy(
                    content = content,
                )

            }
            is VideosFilterContract.Event.SetFilter -> {
                // The map is copied so the previous state's map is left untouched; setting an
                // existing key overwrites its earlier value.
                val selectedFilters: MutableMap<String, String> =
                    state.selectedFilters.toMutableMap()
                selectedFilters[event.key] = event.value
                state = state.copy(
                    selectedFilters = selectedFilters
                )
            }

            is VideosFilterContract.Event.ApplyFilters -> {

                // Analytics receives only the selected values, taken from the same content that is
                // posted next.
                eventTracker.trackEvent(AnalyticsEvents.VideoApplyFilters(                    filters = state.content.getSelectedFiltersMap()
                ))

                // The whole filter list is posted, selected and unselected values alike, and not
                // the separate selectedFilters map.
                communicationBusProvider.postResult(StateUpdate.VideoFilterUpdates(state.content))
                navigate(NavigationAction.CloseScreen())
            }
        }
    }

    private fun loadFilteredVideos() {
        // The playlist id comes from the brand configuration, and the playlist is reduced to its
        // categories before reaching the subscriber.
        val disposable = zypeService.getPlaylist(brand.zypeConfig.rootPlaylist)
            .applyIoToMainSchedulers(schedulersProvider)
            .map(PlaylistVideosExtractor)
            .subscribe({
                // A category survives only if any filter key is a case-insensitive substring of
                // its title and it has at least one value; a matching category with no values is
                // dropped.
                state = state.copy(
                    isLoading = false,
                    // Keep only filters whose title matches a class filter key and that have values
                    content = it.map { category -> category.toVideoFilterDto() }.filter { video ->
                        ClassFilterKeys.filterKeys.any {key ->
                            video.title.contains(key, true)
                        } && video.values.isNotEmpty()
                    }
                )
            }, {
                Timber.e(it)
                // On failure the earlier content stays and only the loading flag and error message
                // change.
                state = state.copy(
                    isLoading = false,
                    errorMessage = errorHandler.toMessage(it)
                )
            })
        // The subscription is tied to the view model's lifecycle.
        bindToLifecycle(disposable)
    }

    private object PlaylistVideosExtractor :
        Function<ZypePlaylist, List<ZypeCategoryValue>> {
        /**
         * Null categories become an empty list, so the filtering step yields empty content instead
         * of failing.
         */
        override fun apply(it: ZypePlaylist) = it.categories.orEmpty()
    }
}
