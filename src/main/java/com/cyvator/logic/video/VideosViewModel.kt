/*
 * Drives a tabbed video catalogue screen. View events reach dispatchEvent, which either navigates
 * or loads tab content. Selecting a tab sets the brand on the content repository; if that tab is
 * empty and idle, it fetches the next page and loads plan lists for an upsell screen. fetchTab
 * zips a page request with the subscription access state, marks the tab as loading when the
 * request is subscribed, then appends the mapped page or stores an error message. A result bus
 * observed from init can cache access as available, or reset the state and refetch.
 */
package com.cyvator.logic.video

import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AnalyticsEvents
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.entities.UpsellScreenParams
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.core.video.VideosContract
import com.cyvator.core.video.entities.PlanAccessState
import com.cyvator.core.video.entities.toVideoPlaylistDto
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.ClassRepository
import com.cyvator.logic.auth2.ContentRepository
import com.cyvator.zypeapi.entities.SortOrder
import com.cyvator.zypeapi.entities.ZypePlaylist
import com.cyvator.zypeapi.entities.ZypeQuery
import com.cyvator.zypeapi.entities.ZypeVideo
import io.reactivex.Single
import timber.log.Timber

/**
 * VideosViewModel handles video catalogue requests and state for the VOD screen.
 *
 * @property errorHandler turns errors into messages to display
 */
class VideosViewModel(schedulersProvider: SchedulersProvider,
                      private val authService: AuthService,
                      private val zypeService: ContentRepository,
                      private val errorHandler: ErrorParser,
                      private val communicationBusProvider: ResultBus,
                      private val eventTracker: AnalyticsTracker,
                      private val brandService: ClassRepository)
    : VideosContract.ViewModel(schedulersProvider) {

    /**
     * Runs at construction, so the screen event is tracked and the bus is observed before the
     * first view event arrives.
     */
    init {
        eventTracker.trackEvent("VOD Screen")
        observeCommunicationBus()
    }

    override fun dispatchEvent(event: VideosContract.Event) {
        when (event) {

            is VideosContract.Event.TabSelected -> {
                // The tab is stored first because LoadMore and the bus handler later fetch
                // whatever state().tab holds.
                setState(state().copy(tab = event.tab))
                refreshTab(event.tab)
            }
            is VideosContract.Event.ClassClicked -> navigate(
                    NavigationAction.DisplayScreen("class", event.classId))
            is VideosContract.Event.ProgramClicked -> navigate(
                    NavigationAction.DisplayScreen("program", event.programId))
            is VideosContract.Event.CollectionClicked -> navigate(
                    NavigationAction.DisplayScreen("collection", event.collectionId))
            is VideosContract.Event.LiveClicked -> navigate(
                    NavigationAction.DisplayScreen("live", event.playlist.video))

            is VideosContract.Event.LoadMore -> with(state().current()) {
                // This guard stops duplicate page requests while one is in flight, and stops any
                // request once pagination reports no more pages.
                if (this.page.hasMorePages && !this.page.isLoadingNext) fetchTab(state().tab)
            }

            is VideosContract.Event.SubscribeClicked -> {
                // A user who is not logged in goes to the auth flow tagged with VOD_SUBSCRIPTION.
                // A logged-in user goes straight to the subscription purchase screen.
                if (!authService.isLoggedIn)
                    navigate(NavigationAction.DisplayScreen("auth",
                            NavigationParams(destination = AuthFlowDestination.VOD_SUBSCRIPTION)))
                else navigate(
                        NavigationAction.DisplayScreen("purchase_subscription"))
            }

            is VideosContract.Event.BookmarksClicked -> {
                eventTracker.trackEvent(AnalyticsEvents.VideoTapSavedVideos)
                navigate(NavigationAction.DisplayScreen("bookmarks"))
            }
            is VideosContract.Event.AccountClicked -> navigate(
                    NavigationAction.DisplayScreen("account_detail"))

            is VideosContract.Event.SupportClicked -> navigate(
                    NavigationAction.DisplayScreen("customer_support"))
        }
    }

    private fun refreshTab(tab: Int) {
        // When a brand is present, it is handed to the content repository before any request for
        // this tab starts.
        state().brand?.let { brand -> zypeService.setBrand(brand) }
        state().now(tab).also { tabState ->
            if (!tabState.isLoading && tabState.content == null) {
                // Only a tab with no content that is not already loading triggers a fetch and a
                // plan load. Returning to a tab that has already loaded does nothing.
                fetchTab(tab)
                loadPlans()
            }
        }
    }

    private fun loadPlans() {
        //fetch the subscription and plan lists together, and pass them on when all of them arrive
        if (!authService.isGuestMode) {
            // All three requests must succeed before the destructured triple is sent on as
            // UpsellScreenParams. Any single failure is only logged, and no navigation happens.
            SingleZipHelper.zipSingles(zypeService.getSubscriptionsPlans(), zypeService.getPlans(),
                    zypeService.getPlansForBrand(state().brand),
                    schedulers.io()).applyIoToMainSchedulers(schedulers).subscribe({ (subscriptions, plans, hostPlans) ->
                navigate(NavigationAction.DisplayScreen(
                        "subscriptions_plans_response", UpsellScreenParams(subscriptions, plans,
                        hostPlans)))
            }, { error -> Timber.e(error) }).also { subscribe(it) }
        } else {
            // Guest mode requests only the plan list and fills the subscription and host plan
            // slots with empty lists.
            zypeService.getPlans().applyIoToMainSchedulers(schedulers)
                    .subscribe({ plans ->
                        navigate(NavigationAction.DisplayScreen(
                                "subscriptions_plans_response", UpsellScreenParams(emptyList(), plans, emptyList())))
                    }, { error -> Timber.e(error) }).also { subscribe(it) }
        }
    }


    private fun fetchTab(tab: Int) {
        // The request always asks for the page after the last one stored. For example, a current
        // page of 0 requests page 1, and a current page of 2 requests page 3.
        val nextPage = state().now(tab).page.current + 1
        val identifier = getTabIdentifier(tab)
        // Tab 3 lists the videos of the live playlist. Every other tab lists the child playlists
        // of its configured playlist, sorted ascending by priority.
        val fetchSingle = when (tab) {
            3 -> zypeService.getPlaylistVideos(identifier, ZypeQuery(page = nextPage))
            else -> zypeService.getPlaylists(ZypeQuery(page = nextPage, order = SortOrder.ASCENDING,
                    sort = "priority",
                    parentId = identifier))
        }
        // The content request and the access state are requested together, and both must succeed.
        val zippedSingle = SingleZipHelper.zipSingles(fetchSingle, subscriptionState(), schedulers.io())
                .doOnSubscribe {
                    // The loading flag is set when the zipped request is subscribed, and the
                    // previous error is cleared by passing null.
                    setState(state().tabs(tab) { tabContent -> tabContent.updateLoading(true, null) })
                }


        zippedSingle.applyIoToMainSchedulers(schedulers).subscribe({ (results, accessState) ->
            setState(state().tabs(tab, accessState) { previous ->
                val dtos = when (tab) {
                    // Each response item is cast according to the tab. Tab 3 items are cast as
                    // videos, and the response size is also passed to every conversion.
                    3 -> results.response.map { (it as ZypeVideo).toVideoPlaylistDto(results.response.size) }
                    else -> results.response.map { (it as ZypePlaylist).toVideoPlaylistDto() }
                }
                // The new items and the pagination from the response are merged into the existing
                // tab state rather than replacing it.
                previous.appendPage(dtos, results.pagination)
            })
        }, { t ->
            Timber.tag("VOD Screen").e(t)
            // On failure the loading flag is cleared, and the parsed message is stored so the tab
            // can show an error.
            setState(state().tabs(tab) { oldState ->
                oldState.updateLoading(false, errorHandler.toMessage(t))
            })
        }).also { subscribe(it) }
    }


    /**
     * Gets the playlist ID configured on the brand for the given tab.
     *
     * @param tab the Tab ordinal being inspected
     * @return the Playlist ID string or empty when none is configured
     */
    private fun getTabIdentifier(tab: Int) = state().brand?.zypeConfig.run {
        // Tab 0 maps to programs, 1 to collections and 3 to live. Tab 2 and any other value map to
        // classes. A missing brand or config yields an empty string.
        when (tab) {
            0 -> this?.programsPlaylist
            1 -> this?.collectionsPlaylist
            3 -> this?.livePlaylist
            else -> this?.classesPlaylist
        }
    } ?: ""


    private fun subscriptionState(): Single<PlanAccessState> {
        // A cached state is wrapped in Single.just, so no repository call is made. Only when
        // nothing is cached is the repository queried.
        return state().subscriptionState?.let { Single.just(it) } ?: zypeService.getSubscriptionState()
    }

    private fun observeCommunicationBus() {
        // PauseRequest caches Available, so later fetches skip the subscription lookup. Bus errors
        // are only logged.
        communicationBusProvider.getResults().applyIoToMainSchedulers(schedulers)
                .subscribe({ event ->
                    when (event) {
                        is StateUpdate.PauseRequest -> setState(state().copy(subscriptionState = PlanAccessState.Available))
                        is StateUpdate.StartRequest -> {
                            // StartRequest replaces the whole view state, keeping only the tab.
                            // This drops cached content and the cached access state, so the
                            // following fetch computes its page from the fresh state.
                            setState(VideosContract.ViewState(tab = state().tab))
                            fetchTab(state().tab)
                        }
                        else -> {}
                    }

                }, { Timber.e(it) })
                .also { subscribe(it) }
    }

    private companion object

}
