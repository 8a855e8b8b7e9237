package com.cyvator.logic.home

import androidx.lifecycle.viewModelScope
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.cache.UserProfileDto
import com.cyvator.core.cache.toUserProfileDto
import com.cyvator.core.booking.BookActionType
import com.cyvator.core.booking.entities.BookingStatus
import com.cyvator.core.booking.wrappers.ClassItemWrapper
import com.cyvator.core.booking.wrappers.toBookingParams
import com.cyvator.core.home.HomeContract
import com.cyvator.core.home.HomeView
import com.cyvator.core.home.HomeViewModel2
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
 * Merges module updates from the providers through one channel into a map keyed by module id, then
 * renders them as screen state.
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
    private val moduleMap = mutableMapOf<Int, HomeContract.HomeContent>()
    private var profile: UserProfileDto? = null
    private var studio: StudioDto? = null
    private val schedulers get() = schedulersProvider
    /**
     * Makes the LoadProfile setup run once per view model. A recreated view does not subscribe
     * to the bus again or reload modules.
     */
    private var milestoneShown = false

    init {
        observeChannel()
        eventTracker.trackEvent("Home Screen")
    }

    override fun onViewEvent(event: HomeContract.ViewEvent) {
        when (event) {
            is HomeContract.ViewEvent.GoTabClicked ->
                dispatchNavigationInternal(NavigationAction.DisplayScreen("go_tab"))
            is HomeContract.ViewEvent.LoadProfile -> {
                if (!milestoneShown) {
                    milestoneShown = true
                    event.milestoneData?.let {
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
            is HomeContract.ViewEvent.ProfileClicked, is HomeContract.ViewEvent.Profile ->
                dispatchNavigationInternal(NavigationAction.DisplayScreen("profile"))
            is HomeContract.ViewEvent.InstructorClicked ->
                dispatchNavigationInternal(NavigationAction.DisplayScreen("instructor_detail", event.instructor))
            is HomeContract.ViewEvent.StudioSwitchClicked -> {
                val studioId = authService.currentStudioId
                dispatchNavigationInternal(NavigationAction.DisplayScreen("studio_switch", studioId))
            }
            is HomeContract.ViewEvent.VodPurchaseClicked ->
                dispatchNavigationInternal(NavigationAction.DisplayScreen("vod_purchase", event.item))
            is HomeContract.ViewEvent.SignInClicked, is HomeContract.ViewEvent.GuestSignIn ->
                dispatchNavigationInternal(
                    NavigationAction.DisplayScreen("auth", NavigationParams(destination = AuthFlowDestination.PREVIOUS))
                )
            is HomeContract.ViewEvent.ClassAction -> {
                val booking = event.item
                // Guests go to auth first. BOOK opens the confirmation; every other action opens the edit sheet.
                if (state.isGuest) {
                    dispatchNavigationInternal(NavigationAction.DisplayScreen("auth",
                        NavigationParams(isBookingFlow = true, destination = AuthFlowDestination.PREVIOUS)))
                } else if (event.action == BookActionType.BOOK &&
                    booking.status == BookingStatus.CHECK_IN
                ) {
                    // Order matters. Guests go to auth first. BOOK on a class in CHECK_IN state
                    // becomes a check-in. Any other BOOK opens confirmation, and every other
                    // action opens the edit screen.
                    dispatchToModules(event)
                } else if (event.action == BookActionType.BOOK) {
                    dispatchNavigationInternal(NavigationAction.DisplayScreen("booking_confirmation", booking.toBookingParams()))
                } else {
                    dispatchNavigationInternal(NavigationAction.DisplayScreen("booking_edit", booking))
                }
            }
            is HomeContract.ViewEvent.ShowBookingWrapper -> when (val booking = event.item) {
                is ClassItemWrapper.GroupClass ->
                    dispatchNavigationInternal(NavigationAction.DisplayScreen("class_detail", booking.scheduleItem.classDetails))
                is ClassItemWrapper.PrivateClass -> booking.instructorDto?.let {
                    dispatchNavigationInternal(NavigationAction.DisplayScreen("instructor_detail", it))
                }
            }
            is HomeContract.ViewEvent.BuyPackagesClicked, is HomeContract.ViewEvent.PackageClicked, is HomeContract.ViewEvent.BuyMore ->
                dispatchNavigationInternal(NavigationAction.DisplayScreen("packages"))
            is HomeContract.ViewEvent.StatsClicked ->
                dispatchNavigationInternal(NavigationAction.DisplayScreen("stats"))
            is HomeContract.ViewEvent.MilestoneClicked -> {
                if (event.milestone.isComplete) {
                    dispatchNavigationInternal(NavigationAction.DisplayScreen("milestone_detail", event.milestone))
                }
            }
            is HomeContract.ViewEvent.ErrorDisplayed ->
                state = state.copy(showError = true)
            is HomeContract.ViewEvent.ErrorDismissed ->
                state = state.copy(showError = false)
            is HomeContract.ViewEvent.FindStudioClicked ->
                dispatchNavigationInternal(NavigationAction.DisplayScreen("find_studio"))
            is HomeContract.ViewEvent.XPassCheckRequested -> {
                // Skips when the stored status is already true or fetchDefault returns false.
                // Otherwise the status is stored as true before navigating, so the intro is not
                // shown again.
                viewModelScope.launch {
                    if (cacheManager.fetchStatus()) return@launch
                    if (!cacheManager.fetchDefault()) return@launch
                    cacheManager.applyStatus(true)
                    dispatchNavigationInternal(NavigationAction.DisplayScreen("display_xpass_intro"))
                }
            }
            is HomeContract.ViewEvent.HealthCheckWaiverClicked, is HomeContract.ViewEvent.HealthCheckWaiverDispatched -> {
                // Local copies let the mutable properties be smart-cast to non-null.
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
            // Every other event (class actions, goals, challenge, offers ...) belongs to the modules.
            else -> dispatchToModules(event)
        }
    }

    private fun dispatchNavigationInternal(action: NavigationAction) = navigate(action)

    private fun observeChannel() {
        // Collects module updates for 400 ms before rendering them
        channel
            .buffer(400, TimeUnit.MILLISECONDS, schedulers.computation())
            .filter { it.isNotEmpty() }
            .applyIoToMainSchedulers(schedulers)
            .subscribe({ list ->
                list.forEach { moduleMap[it.javaClass.name.hashCode()] = it }
                // Formats the whole map, not just this batch, so modules that sent nothing in this
                // window keep rendering their last value.
                state = state.copy(
                    items = moduleFormatter.orderItems(moduleFormatter.nonEmptyModules(moduleMap))
                )
            }, Timber::e)
            .also { bindToLifecycle(it) }
    }

    private fun loadScreenState() {
        moduleProviders.forEach { it.compositeDisposable.clear() }
        moduleProviders = providerFactory.getAllowedProviders()
        // Cleared along with the new providers, so modules from the previous user or studio never
        // merge with the new ones.
        moduleMap.clear()

        state = state.copy(
            isGuest = !authService.isLoggedIn,
            isMember = authService.isLoggedIn,
            currentStudioName = authService.currentStudio?.name,
            studio = authService.currentStudio
        )
        loadProfileAndStudio()
        moduleProviders.forEach {
            // Attached before the view so updates emitted while loading reach the channel.
            it.attachChannel(channel)
            it.attachView(this)
        }
    }

    private fun loadProfileAndStudio() {
        // Reads the isGuest value bound just above, so this must stay after that bindState.
        if (state.isGuest) return

        // Only the first emission is used. Errors are ignored, leaving profile and studio at their
        // previous values (null on first load), which disables the waiver and barcode actions.
        userService.getUserProfile(true)
            .firstOrError()
            .applyIoToMainSchedulers(schedulers)
            .subscribe({ profile ->
                this.profile = profile.toUserProfileDto()
                authService.currentStudio?.let { context ->
                    studio = context.toStudioDto()
                    // Dispatched whenever a current studio exists. The waiver alert follows only
                    // if the profile has no waiver and the studio requires one.
                    dispatchNavigationInternal(NavigationAction.DisplayScreen("display_la_fitness_warning", context))
                    if (profile.healthCheckWaiverAcceptDate == null && context.enableHealthCheckWaiver) {
                        dispatchNavigationInternal(NavigationAction.DisplayScreen("health_check_waiver_alert", this.profile))
                    }
                }

            }, {})
            .also { bindToLifecycle(it) }
    }

    private fun observeCommunicationBus() {
        communicationBus.getResults()
            // The profile load itself posts these; reloading on them would repeat the load forever. A log
            // out (StopRequest) leaves no session or studio to load with.
            .filter { it !is StateUpdate.ProfileUpdated && it !is StateUpdate.NotificationSettingChange && it !is StateUpdate.StopRequest }
            .applyIoToMainSchedulers(schedulers)
            .subscribe({ loadScreenState() }, Timber::e)
            .also { bindToLifecycle(it) }
    }

    private fun dispatchToModules(event: HomeContract.ViewEvent) {
        moduleProviders.forEach { it.onEvent(event) }
    }

    /**
     * Lets providers tie their subscriptions to this view model's lifecycle.
     */
    override fun bindDisposable(disposable: Disposable) {
        bindToLifecycle(disposable)
    }

    override fun showEvent(event: HomeContract.ViewEffect) {
        when (event) {
            is HomeContract.ViewEffect.ShowMessageEffect -> {
                val message = event.message
                if (message != null) {
                    dispatchNavigationInternal(NavigationAction.Snackbar(message))
                } else if (!event.isSuccess) {
                    // Used when the error carries no text of its own.
                    dispatchNavigationInternal(NavigationAction.DisplayError(stringProvider.getString(19)))
                }
            }
        }
    }
}
