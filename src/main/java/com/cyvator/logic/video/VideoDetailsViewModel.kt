/*
 * Drives a video detail screen from view events and from results on the ResultBus, replacing the
 * immutable state with copies. On creation it tracks the screen, subscribes to the bus and loads
 * plans. Each plan load ends by navigating to "subscriptions_plans_response" with
 * UpsellScreenParams, and guest mode decides which requests feed it. Bookmark toggles show the new
 * state at once and put the old video back if the request fails. Every subscription here is handed
 * to bindToLifecycle.
 */
package com.cyvator.logic.video

import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AnalyticsEvents
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.mapping.toVideoParams
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.mvp.NavigationAction.DisplayError
import com.cyvator.core.mvp.NavigationAction.DisplayScreen
import com.cyvator.core.purchase.entities.UpsellScreenParams
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.core.video.VideoDetailsContract
import com.cyvator.core.video.VideoDetailsContract.VideoDetailsEvent
import com.cyvator.core.video.entities.BookmarkState
import com.cyvator.core.video.entities.PlanAccessState
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.ClassRepository
import com.cyvator.logic.auth2.ContentRepository

import timber.log.Timber

class VideoDetailsViewModel(
        private val zypeService: ContentRepository,
        private val authService: AuthService,
        private val communicationBusProvider: ResultBus,
        private val errorHandler: ErrorParser,
        private val eventTracker: AnalyticsTracker,
        private val brandService: ClassRepository,
        schedulersProvider: SchedulersProvider
) : VideoDetailsContract.ViewModel(schedulersProvider) {

    /**
     * Runs once per instance in this order: a screen event, then the bus subscription, then a plan
     * load that uses whatever state.brand holds at construction.
     */
    init {
        eventTracker.trackEvent(SCREEN_NAME)
        observeCommunicationBus()
        loadPlans()
    }

    override fun onViewEvent(event: VideoDetailsEvent) {
        when (event) {
            is VideoDetailsEvent.VideoChanged -> {
                // An equal video does nothing, so repeated events for the same video don't refetch
                // plans; a different one is stored first so loadPlans reads the new state.
                if (state.video != event.video) {
                    state = state.copy(video = event.video)
                    loadPlans()
                }
            }
            is VideoDetailsEvent.Refresh -> reloadVideo()
            is VideoDetailsEvent.PlayClicked -> navigate(DisplayScreen("video_player"))
            is VideoDetailsEvent.BookmarkClicked -> {
                // Throws IllegalArgumentException when no video is in state, so a bookmark click
                // has to come after a VideoChanged.
                val video = requireNotNull(state.video)
                // Only adding a bookmark is tracked, not removing one; the check reads the state
                // before toggleBookmark flips it.
                if (!video.bookmarkState.isBookmarked) {
                    eventTracker.trackEvent(AnalyticsEvents.BookmarkVideoTap(video.toVideoParams()))
                }
                toggleBookmark(video)
            }
            is VideoDetailsEvent.SubscribeClicked -> navigateAuthOrPurchase(AuthFlowDestination.VOD_SUBSCRIPTION)
            // Nothing here shows the player's state: readiness clears an error, an error is logged like the others.
            is VideoDetailsEvent.PlayerReady -> state = state.copy(error = null)
            is VideoDetailsEvent.PlayerError -> Timber.tag(SCREEN_NAME).e("Player error")
        }
    }

    // region - Private Helper functions

    private fun navigateAuthOrPurchase(authDestination: AuthFlowDestination) {
        // Guests are sent to the auth flow carrying the given destination; signed-in users go
        // straight to the purchase screen.
        if (authService.isGuestMode) {
            navigate(DisplayScreen("auth", NavigationParams(destination = authDestination)))
        } else {
            navigate(DisplayScreen("purchase_subscription"))
        }
    }

    private fun reloadVideo() {
        // isLoading is set back to false only in the success handlers of loadPlans, so it stays
        // true until a load succeeds.
        state = state.copy(isLoading = true, error = null)
        loadPlans()
    }

    private fun loadPlans() {
        // Signed-in users get three lists (subscription plans, plans, brand plans); guests get
        // only the plans, with the other two slots passed as empty lists.
        if (!authService.isGuestMode) {
            val subscriber =
                SingleZipHelper.zipSingles(
                    zypeService.getSubscriptionsPlans(),
                    zypeService.getPlans(),
                    zypeService.getPlansForBrand(state.brand),
                    schedulersProvider.io()
                ).applyIoToMainSchedulers(schedulersProvider)
                    .subscribe(
                        {
                            // The result is read as a triple in request order, which is the order
                            // UpsellScreenParams takes them; a failure is only logged and leaves
                            // isLoading unchanged.
                            state = state.copy(isLoading = false)
                            navigate(
                                DisplayScreen("subscriptions_plans_response", UpsellScreenParams(it.first, it.second, it.third))
                            )
                        },
                        Timber::e
                    )
            bindToLifecycle(subscriber)
        } else {
            bindToLifecycle(
                zypeService.getPlans()
                    .applyIoToMainSchedulers(schedulersProvider)
                    .subscribe(
                        {
                            state = state.copy(isLoading = false)
                            navigate(DisplayScreen("subscriptions_plans_response", UpsellScreenParams(emptyList(), it, emptyList())))
                        },
                        { Timber.e(it) }
                    )
            )
        }
    }

    private fun toggleBookmark(video: VideoDto) {
        bindToLifecycle(
            zypeService.toggleBookmark(video)
                .applyIoToMainSchedulers(schedulersProvider)
                .doOnSubscribe {
                    // Show the toggled state right away; it is reverted if the request fails
                    state = 
                        state.copy(video = video.copy(bookmarkState = BookmarkState(isBookmarked = !video.bookmarkState.isBookmarked, isUpdating = true)))
                    
                }
                .subscribe({}, {
                    // On failure the captured video is put back, which also drops the isUpdating
                    // flag, and the parsed message is shown. Success does nothing here, so
                    // isUpdating stays set until a VideoBookmarkUpdate for this id arrives on the
                    // bus, if one does.
                    Timber.tag(SCREEN_NAME).e(it)
                    state = state.copy(video = video)
                    navigate(DisplayError(errorHandler.toMessage(it)))
                })
        )
    }

    private fun observeCommunicationBus() {
        bindToLifecycle(
            communicationBusProvider.getResults()
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe(
                    {
                        // Bookmark updates replace the shown video only when the ids match.
                        // PauseRequest marks the plan as available, StartRequest reloads as
                        // Refresh does, and other updates are ignored.
                        when (it) {
                            is StateUpdate.VideoBookmarkUpdate -> {
                                if (it.video.id == state.video?.id) state = state.copy(video = it.video)
                            }
                            is StateUpdate.PauseRequest -> state = state.copy(planAccess = PlanAccessState.Available)
                            is StateUpdate.StartRequest -> reloadVideo()
                            else -> Unit
                        }
                    },
                    Timber::e
                )
        )
    }

    // endregion

    private companion object {
        /**
         * Used both as the screen event sent to the tracker and as the log tag.
         */
        const val SCREEN_NAME = "VOD Class Detail Screen"
    }
}
