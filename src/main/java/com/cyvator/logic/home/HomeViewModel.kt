/*
 * Runs the home screen: it turns view events into navigation actions, analytics events, state
 * changes or events forwarded to every home module, and it gathers the modules' content into the
 * screen state. Loading starts at the first LoadProfile, which subscribes to the result bus and
 * calls loadScreenState. That call clears the old providers' subscriptions, takes the allowed
 * providers from the filter, and attaches each one to the shared subject and to this view model.
 * Modules push content into the subject; observeChannel batches it, keys it by content class in
 * moduleMap and orders it into state.items. Refresh, Retry and bus results repeat loadScreenState,
 * and each run rebuilds moduleMap from empty.
 */
package com.cyvator.logic.home

import androidx.lifecycle.viewModelScope
import com.cyvator.api.brand.hasVideoPromo
import com.cyvator.core.analytics.AnalyticsEvents
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.HomeEvents
import com.cyvator.core.analytics.PurchaseEvents
import com.cyvator.core.analytics.mapping.toLocationParams
import com.cyvator.core.analytics.mapping.toPackageParams
import com.cyvator.core.analytics.toBookAnalyticEvent
import com.cyvator.core.analytics.toBookEventParams
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.cache.UserProfileDto
import com.cyvator.core.cache.toUserProfileDto
import com.cyvator.core.booking.BookActionType
import com.cyvator.core.booking.entities.BookingStatus
import com.cyvator.core.booking.entities.toSessionClassDto
import com.cyvator.core.booking.wrappers.ClassItemWrapper
import com.cyvator.core.booking.wrappers.toBookingParams
import com.cyvator.core.home.HomeContract
import com.cyvator.core.home.HomeView
import com.cyvator.core.home.HomeViewModel2
import com.cyvator.core.mvp.LoadState
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studio.StudioDto
import com.cyvator.core.studio.toStudioDto
import com.cyvator.core.resources.ResourceLookup
import com.cyvator.logic.ResultBus
import com.cyvator.logic.SettingsSource
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.ClassRepository
import com.cyvator.logic.auth2.UserRepository
import com.cyvator.logic.waiver.HealthCheckWaiverScreenParams
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Besides holding state and navigation, it implements HomeView through bindDisposable and
 * showEvent, so anything holding this instance as a HomeView ties its subscriptions to this view
 * model's lifecycle and shows its messages through this view model's navigation.
 */
class HomeViewModel internal constructor(
    private val moduleFormatter: HomeModuleOrganizer,
    private val channel: io.reactivex.subjects.Subject<HomeContract.HomeContent>,
    private val providerFactory: HomeProviderFilter,
    schedulersProvider: SchedulersProvider,
    private val communicationBus: ResultBus,
    private val authService: AuthService,
    private val userService: UserRepository,
    private val brandService: ClassRepository,
    private val stringProvider: ResourceLookup,
    private val eventTracker: AnalyticsTracker,
    private val cacheManager: SettingsSource
) : HomeContract.ViewModel(schedulersProvider), HomeView {

    /**
     * Assigned only in loadScreenState, which first runs on LoadProfile. Module dispatches before
     * that find no modules.
     */
    private var moduleProviders: List<HomeViewModel2> = emptyList()
    /**
     * Keyed by the hash of each content's runtime class name, so each content class has one slot
     * and a newer emission of that class replaces the older one. Cleared on every loadScreenState.
     */
    private val moduleMap = mutableMapOf<Int, HomeContract.HomeContent>()
    /**
     * Set together with studio only by a successful profile load, so both stay null for guests.
     * BarcodeClicked and HealthCheckWaiverClicked do nothing while they are null, and a later
     * reload does not reset them.
     */
    private var profile: UserProfileDto? = null
    private var studio: StudioDto? = null
    private val schedulers get() = schedulersProvider
    /**
     * Makes the LoadProfile setup run once per view model. A recreated view does not subscribe
     * to the bus again or reload modules.
     */
    private var milestoneShown = false

    /**
     * The subject is observed before any module is attached, because modules are attached only
     * after LoadProfile. The screen event is tracked once per view model instance, not once per
     * reload.
     */
    init {
        observeChannel()
        eventTracker.trackEvent("Home Screen")
    }

    /**
     * Each event is handled here as navigation, analytics or a state change, forwarded to every
     * module through dispatchToModules, or sent to the final catch-all branch, which picks between
     * the class list and the schedule.
     */
    override fun onViewEvent(event: HomeContract.ViewEvent) {
        when (event) {
            is HomeContract.ViewEvent.GoTabClicked ->
                dispatchNavigationInternal(NavigationAction.DisplayScreen("go_tab"))
            is HomeContract.ViewEvent.LoadProfile -> {
                if (!milestoneShown) {
                    milestoneShown = true
                    event.milestoneData?.let {
                        // The milestone screen is requested before the bus subscription and the
                        // first load, so it is the first navigation of the session.
                        dispatchNavigationInternal(NavigationAction.DisplayMilestone(it.milestone, it.displayName))
                    }
                    // Subscribed once here. Later reloads come from the result bus or Refresh
                    // calling loadScreenState, which does not resubscribe.
                    observeCommunicationBus()
                    loadScreenState()
                }
            }
            is HomeContract.ViewEvent.Refresh, is HomeContract.ViewEvent.Retry ->
                if (milestoneShown) loadScreenState()
            is HomeContract.ViewEvent.ModuleReloadClicked ->
                moduleProviders.associateBy { it.layoutId }[event.moduleId]
                    ?.attachView(this)
            is HomeContract.ViewEvent.ProfileClicked ->
                dispatchNavigationInternal(NavigationAction.DisplayScreen("profile"))
            is HomeContract.ViewEvent.ClassCheckInClicked ->
                dispatchToModules(HomeContract.ModuleEvent.CheckInClass(event.scheduleItem))
            is HomeContract.ViewEvent.CheckIn ->
                dispatchToModules(HomeContract.ModuleEvent.CheckInPrivateClass(event.item))
            is HomeContract.ViewEvent.InstructorClicked ->
                dispatchNavigationInternal(NavigationAction.DisplayScreen("instructor_detail", event.instructor))
            is HomeContract.ViewEvent.SessionClick ->
                dispatchNavigationInternal(NavigationAction.DisplayScreen("instructor_detail", event.session.instructor))
            is HomeContract.ViewEvent.OfferClick ->
                dispatchNavigationInternal(NavigationAction.DisplayScreen("purchase", event.offer))
            is HomeContract.ViewEvent.StudioSwitchClicked -> {
                // Read from authService at click time rather than from state.studio, which only
                // changes on the next loadScreenState.
                val studioId = authService.currentStudioId
                dispatchNavigationInternal(NavigationAction.DisplayScreen("studio_switch", studioId))
            }
            is HomeContract.ViewEvent.ShowPlan -> {
                eventTracker.trackEvent(AnalyticsEvents.VideoTapPurchase)
                dispatchNavigationInternal(NavigationAction.DisplayScreen("vod_purchase", event.plan))
            }
            is HomeContract.ViewEvent.ClassAction -> {
                val booking = event.item
                val mode = event.action

                // The booking analytics event is sent for every ClassAction, including guest taps
                // and non-BOOK actions, before any branching on the action.
                when (booking) {
                    is ClassItemWrapper.GroupClass -> {
                        val schedule = booking.scheduleItem
                        eventTracker.trackEvent(
                            schedule.toBookAnalyticEvent(schedule.classDetails.toBookEventParams("Home Screen"))
                        )
                    }
                    else -> {
                        // Relies on wrappers being either GroupClass or PrivateClass. Any
                        // other subtype makes this cast throw.
                        val privateClass = booking as ClassItemWrapper.PrivateClass
                        eventTracker.trackEvent(
                            privateClass.toBookAnalyticEvent(privateClass.toBookEventParams("Home Screen"))
                        )
                    }
                }

                // Uses the guest flag cached at the last loadScreenState, while Book asks
                // authService directly.
                if (state.isGuest) {
                    // These are the same params that the Book branch uses when the user is logged
                    // out.
                    val params = NavigationParams(
                        isBookingFlow = true,
                        destination = AuthFlowDestination.PREVIOUS
                    )
                    dispatchNavigationInternal(NavigationAction.DisplayScreen("auth", params))
                } else if (mode == BookActionType.BOOK &&
                    booking.status == BookingStatus.CHECK_IN
                ) {
                    // A BOOK action on an item whose status is CHECK_IN becomes a check-in sent to
                    // the modules instead of opening confirmation. Group classes pass their
                    // schedule item, as ClassCheckInClicked does. Private classes convert their
                    // booking to a session class, matching what CheckIn carries.
                    when (booking) {
                        is ClassItemWrapper.GroupClass ->
                            dispatchToModules(HomeContract.ModuleEvent.CheckInClass(booking.scheduleItem))
                        else ->
                            dispatchToModules(
                                HomeContract.ModuleEvent.CheckInPrivateClass(
                                    (booking as ClassItemWrapper.PrivateClass).booking.toSessionClassDto()
                                )
                            )
                    }
                } else if (mode == BookActionType.BOOK) {
                    // BOOK with any status other than CHECK_IN opens confirmation.
                    dispatchNavigationInternal(NavigationAction.DisplayScreen("booking_confirmation", booking.toBookingParams()))
                } else {
                    // Any action other than BOOK opens the edit screen with the wrapper itself
                    // rather than booking params.
                    dispatchNavigationInternal(NavigationAction.DisplayScreen("booking_edit", booking))
                }
            }
            is HomeContract.ViewEvent.Book -> {
                // Checks the live login state, so it can disagree with state.isGuest until the
                // next reload.
                if (!authService.isLoggedIn) {
                    dispatchNavigationInternal(NavigationAction.DisplayScreen("auth",
                        NavigationParams(isBookingFlow = true, destination = AuthFlowDestination.PREVIOUS)))
                } else {
                    dispatchNavigationInternal(
                        NavigationAction.DisplayScreen("booking_confirmation", event.item.toBookingParams())
                    )
                }
            }
            is HomeContract.ViewEvent.ModulePageChanged -> {
                val id = event.moduleId
                // Only position 0 is tracked. Returning to the first page logs the view again, and
                // other pages log nothing. Every page change is still forwarded to the modules.
                if (event.position == 0) {
                    eventTracker.trackEvent(HomeEvents.ModuleViewed(id, event.itemId))
                }
                dispatchToModules(HomeContract.ModuleEvent.PageChanged(id, event.itemId))
            }
            is HomeContract.ViewEvent.SignInClicked ->
                dispatchNavigationInternal(
                    NavigationAction.DisplayScreen("auth", NavigationParams(destination = AuthFlowDestination.PREVIOUS))
                )
            is HomeContract.ViewEvent.BuyMore -> {
                // The credit count comes from the first PackageState currently in state.items, or
                // 0 when there is none.
                eventTracker.trackEvent(HomeEvents.BuyPackage(totalCredits()))
                dispatchNavigationInternal(NavigationAction.DisplayScreen("packages"))
            }
            is HomeContract.ViewEvent.PackageClicked -> {
                // The purchase tap is tracked only when a current studio exists. Navigation to
                // packages happens either way.
                authService.currentStudio?.let {
                    eventTracker.trackEvent(PurchaseEvents.BuyTap(it.toLocationParams(), event.item.toPackageParams(), null))
                }
                dispatchNavigationInternal(NavigationAction.DisplayScreen("packages"))
            }
            is HomeContract.ViewEvent.StatsClicked -> {
                eventTracker.trackEvent(HomeEvents.ViewPerformanceEvent)
                dispatchNavigationInternal(NavigationAction.DisplayScreen("stats"))
            }
            is HomeContract.ViewEvent.MilestoneReached -> {
                // Milestones that are not complete are ignored.
                if (event.milestone.isComplete) {
                    dispatchNavigationInternal(NavigationAction.DisplayScreen("milestone_detail", event.milestone))
                }
            }
            is HomeContract.ViewEvent.ShowBookingWrapper -> {
                val booking = event.item
                // A private class with no instructor opens nothing.
                when (booking) {
                    is ClassItemWrapper.GroupClass ->
                        dispatchNavigationInternal(NavigationAction.DisplayScreen("class_detail", booking.scheduleItem.classDetails))
                    is ClassItemWrapper.PrivateClass ->
                        booking.instructorDto?.let {
                            dispatchNavigationInternal(NavigationAction.DisplayScreen("instructor_detail", it))
                        }
                }
            }
            is HomeContract.ViewEvent.ErrorDisplayed ->
                state = state.copy(showError = true)
            is HomeContract.ViewEvent.ErrorDismissed ->
                state = state.copy(showError = false)
            is HomeContract.ViewEvent.FindStudioClicked -> {
                eventTracker.trackEvent(HomeEvents.FindStudioEvent)
                dispatchNavigationInternal(NavigationAction.DisplayScreen("find_studio"))
            }
            is HomeContract.ViewEvent.XPassCheckRequested -> {
                // Runs in viewModelScope, so the coroutine is cancelled with the view model. The
                // intro is shown only when the status is still false and the default is true, and
                // the status is set to true before navigating. So while that status stays true,
                // the intro is not requested again.
                viewModelScope.launch {
                    if (cacheManager.fetchStatus()) return@launch
                    if (!cacheManager.fetchDefault()) return@launch
                    cacheManager.applyStatus(true)
                    dispatchNavigationInternal(NavigationAction.DisplayScreen("display_xpass_intro"))
                }
            }
            is HomeContract.ViewEvent.HealthCheckWaiverClicked -> {
                // Copied into locals so the null checks smart-cast; the mutable properties could
                // not be smart-cast.
                val studio = this.studio
                val profile = this.profile
                if (studio != null && profile != null) {
                    dispatchNavigationInternal(
                        NavigationAction.DisplayScreen(
                            "health_check_waiver",
                            HealthCheckWaiverScreenParams(
                                studio = studio,
                                profile = profile
                            )
                        )
                    )
                }
            }
            is HomeContract.ViewEvent.BarcodeClicked ->
                profile?.let { dispatchNavigationInternal(NavigationAction.DisplayScreen("barcode_view", it)) }
            is HomeContract.ViewEvent.ChallengeJoin ->
                joinChallengeIfAny()
            // The goal picker, the share export and the header's links belong to the modules.
            is HomeContract.ViewEvent.GoalChanged, is HomeContract.ViewEvent.GoalUpdateEvent,
            is HomeContract.ViewEvent.ExportStarted, is HomeContract.ViewEvent.ExportFinished,
            is HomeContract.ViewEvent.PositionChanged,
            is HomeContract.ViewEvent.Help, is HomeContract.ViewEvent.Terms -> dispatchToModules(event)
            else -> {
                // Handles every remaining view event. The target depends on the tab of the
                // first classes module: FAVOURITE or SCHEDULED opens the class list, and null or
                // any other tab opens my_schedule.
                val filter = state.items
                    .filterIsInstance<HomeContract.HomeContent.HomeSection>()
                    .firstOrNull()?.type
                when (filter) {
                    HomeContract.HomeTab.FAVOURITE, HomeContract.HomeTab.SCHEDULED -> {
                        // ViewClasses is tracked only when a current studio exists. The class list
                        // opens regardless.
                        authService.currentStudio?.let { eventTracker.trackEvent(HomeEvents.ViewClasses(it.toLocationParams())) }
                        dispatchNavigationInternal(NavigationAction.DisplayScreen("classes_list"))
                    }
                    else -> dispatchNavigationInternal(NavigationAction.DisplayScreen("my_schedule"))
                }
            }
        }
    }

    /**
     * For example, a PackageState with totalCredits 5 in state.items gives 5, and no PackageState
     * gives 0.
     */
    private fun totalCredits() = state.items.filterIsInstance<HomeContract.HomeContent.PackageState>().firstOrNull()?.totalCredits ?: 0

    private fun joinChallengeIfAny() {
        // The first active challenge is passed on, and navigation still happens with null when
        // none is active. On failure, the error is logged and an error is shown with a string from
        // the resource lookup. The subscription is bound to the lifecycle, so it is disposed with
        // the view model.
        userService.joinChallenge().applyIoToMainSchedulers(schedulers)
            .subscribe({ challenges ->
                val challenge = challenges.challenges.orEmpty().firstOrNull { it.active }
                dispatchNavigationInternal(NavigationAction.DisplayScreen("join_challenge", challenge))
            }, {
                Timber.e(it)
                dispatchNavigationInternal(NavigationAction.DisplayError(stringProvider.getString(1)))
            })
            .also { bindToLifecycle(it) }
    }

    /**
     * Every navigation in this class goes through this one call to the base class's navigate.
     */
    private fun dispatchNavigationInternal(action: NavigationAction) = navigate(action)

    /**
     * The buffer runs on the computation scheduler. Windows with no updates are dropped, so an
     * idle subject causes no renders. For example, three modules emitting within one window become
     * one list, one moduleMap update and one state change. Inside a list, later items of the same
     * class overwrite earlier ones because forEach goes in order.
     */
    private fun observeChannel() {
        // Collects module updates for 400 ms before rendering them
        channel
            .buffer(400, TimeUnit.MILLISECONDS, schedulers.computation())
            .filter { it.isNotEmpty() }
            .applyIoToMainSchedulers(schedulers)
            .subscribe({ list ->
                list.forEach { moduleMap[it.javaClass.name.hashCode()] = it }
                // state.items gets the ordered list, but emitModulesIfLoaded receives the
                // unordered list that nonEmptyModules returned.
                val modules = moduleFormatter.nonEmptyModules(moduleMap)
                state = state.copy(
                    items = moduleFormatter.orderItems(modules)
                )
                emitModulesIfLoaded(modules)
            }, Timber::e)
            .also { bindToLifecycle(it) }
    }

    /**
     * ModulesLoaded is sent only when no module is LOADING, and it is sent again with every later
     * batch that meets this. For example, if A is LOADING and B is done, nothing is sent; once A
     * finishes, the next batch sends it. An empty list also counts as loaded.
     */
    private fun emitModulesIfLoaded(modules: List<HomeContract.HomeContent>) {
        val loaded = modules.all { it.state != LoadState.LOADING }
        if (loaded) dispatchToModules(HomeContract.ModuleEvent.ModulesLoaded(modules))
    }

    private fun loadScreenState() {
        // The outgoing providers' subscriptions are cleared before the providers are replaced, so
        // they stop feeding the shared subject.
        moduleProviders.forEach { it.compositeDisposable.clear() }
        moduleProviders = providerFactory.getAllowedProviders()
        // Content from providers that were removed disappears from state.items only when the next
        // batch is rendered.
        moduleMap.clear()

        // isGuest and isMember are always opposites, taken from the login state at this moment.
        // The ClassAction branch and the catch-all read these cached values.
        state = state.copy(
            isGuest = !authService.isLoggedIn,
            isMember = authService.isLoggedIn,
            currentStudioName = authService.currentStudio?.name,
            isVideoPromoEnabled = brandService.getBrand().hasVideoPromo(),
            studio = authService.currentStudio
        )
        // Starts asynchronously before the modules are attached, so the profile navigation and the
        // module content can arrive in either order.
        loadProfileAndStudio()
        moduleProviders.forEach {
            // Attached before the view so updates emitted while loading reach the channel.
            it.attachChannel(channel)
            it.attachView(this)
        }
    }

    private fun loadProfileAndStudio() {
        // Guests skip the fetch, so profile and studio keep whatever values they had before.
        if (state.isGuest) return

        // Only the first emission of the profile stream is used. Errors are dropped silently.
        userService.getUserProfile(true)
            .firstOrError()
            .applyIoToMainSchedulers(schedulers)
            .subscribe({ profile ->
                this.profile = profile.toUserProfileDto()
                // Both studio and the navigation depend on a current studio existing. The warning
                // screen is requested on every successful profile load that has one.
                authService.currentStudio?.let { context ->
                    studio = context.toStudioDto()
                    dispatchNavigationInternal(NavigationAction.DisplayScreen("display_la_fitness_warning", context))
                    // The waiver alert is requested only when the profile has never accepted the
                    // waiver and the studio enables it.
                    if (profile.healthCheckWaiverAcceptDate == null && context.enableHealthCheckWaiver) {
                        dispatchNavigationInternal(NavigationAction.DisplayScreen("health_check_waiver_alert", this.profile))
                    }
                }

            }, {})
            .also { bindToLifecycle(it) }
    }

    private fun observeCommunicationBus() {
        // Every result that passes the filter triggers a full loadScreenState on the main thread.
        communicationBus.getResults()
            // The profile load itself posts these; reloading on them would repeat the load forever. A log
            // out (StopRequest) leaves no session or studio to load with.
            .filter { it !is StateUpdate.ProfileUpdated && it !is StateUpdate.NotificationSettingChange && it !is StateUpdate.StopRequest }
            .applyIoToMainSchedulers(schedulers)
            .subscribe({ loadScreenState() }, Timber::e)
            .also { bindToLifecycle(it) }
    }

    /**
     * Providers receive the event in list order. Before the first load the list is empty, so
     * events are dropped.
     */
    private fun dispatchToModules(event: HomeContract.ViewEvent) {
        moduleProviders.forEach { it.onEvent(event) }
    }

    /**
     * Lets code that holds this as a HomeView tie its subscriptions to this view model's
     * lifecycle.
     */
    override fun bindDisposable(disposable: Disposable) {
        bindToLifecycle(disposable)
    }

    /**
     * A ShowMessage with null text shows nothing. A ShowError with null text falls back to a
     * generic error string from the resource lookup.
     */
    override fun showEvent(homeEvent: HomeContract.ViewEffect) {
        when (homeEvent) {
            is HomeContract.ViewEffect.ShowMessage ->
                homeEvent.text?.let { dispatchNavigationInternal(NavigationAction.Snackbar(it)) }
            is HomeContract.ViewEffect.ShowError -> {
                val message = homeEvent.text
                if (message != null) {
                    dispatchNavigationInternal(NavigationAction.Snackbar(message))
                } else {
                    dispatchNavigationInternal(NavigationAction.DisplayError(stringProvider.getString(19)))
                }
            }
        }
    }
}
