package com.cyvator.logic.home

import androidx.lifecycle.viewModelScope
import com.cyvator.api.brand.isActiveChallengeVisible
import com.cyvator.api.brand.isStudioSubscribeImpactVisible
import com.cyvator.api.brand.isStudiosVisible
import com.cyvator.api.brand.isXPassVisible
import com.cyvator.core.analytics.EventTracker
import com.cyvator.core.analytics.HomeEvents
import com.cyvator.core.analytics.VodEvents
import com.cyvator.core.analytics.classBookingEvent
import com.cyvator.core.analytics.classBookingSource
import com.cyvator.core.analytics.privateClassBookingEvent
import com.cyvator.core.analytics.privateClassBookingSource
import com.cyvator.core.analytics.properties.ModuleProperties
import com.cyvator.core.analytics.properties.userTypeProperty
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.authNavigationParams
import com.cyvator.core.booking.BookingAction
import com.cyvator.core.booking.entities.BookingState
import com.cyvator.core.booking.entities.toCheckInItem
import com.cyvator.core.booking.wrappers.ClassAdapterItemWrapper
import com.cyvator.core.booking.wrappers.toConfirmationParams
import com.cyvator.core.cache.UserProfileDto
import com.cyvator.core.cache.toUserProfileDto
import com.cyvator.core.home.HomeContract
import com.cyvator.core.home.HomeModuleHost
import com.cyvator.core.home.HomeModuleProvider
import com.cyvator.core.mvp.LoadState
import com.cyvator.core.mvp.ViewCommand
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.resources.ResourceLookup
import com.cyvator.core.studio.StudioDto
import com.cyvator.core.studio.toStudioDto
import com.cyvator.logic.CacheManager
import com.cyvator.logic.Communication
import com.cyvator.logic.CommunicationBus
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.services.BrandService
import com.cyvator.logic.services.UserService
import com.cyvator.logic.waiver.HealthCheckWaiverScreenParams
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Merges module updates from the providers through one channel into a map keyed by module id, then
 * renders them as screen state.
 */
class HomeViewModel(
    private val moduleFormatter: HomeModuleFormatter,
    private val channel: io.reactivex.subjects.Subject<HomeContract.Module>,
    private val providerFactory: HomeModuleProviderFactory,
    schedulersProvider: SchedulersProvider,
    private val communicationBus: CommunicationBus,
    private val authService: AuthService,
    private val userService: UserService,
    private val brandService: BrandService,
    private val stringProvider: ResourceLookup,
    private val eventTracker: EventTracker,
    private val cacheManager: CacheManager
) : HomeContract.ViewModel(schedulersProvider), HomeModuleHost {

    /**
     * Assigned only in loadScreenState, which first runs on ScreenCreated. Reload clicks or module
     * dispatches before that throw UninitializedPropertyAccessException.
     */
    private lateinit var moduleProviders: List<HomeModuleProvider>
    private val moduleMap = mutableMapOf<Int, HomeContract.Module>()
    private var profile: UserProfileDto? = null
    private var studio: StudioDto? = null
    /**
     * Makes the ScreenCreated setup run once per view model. A recreated view does not subscribe
     * to the bus again or reload modules.
     */
    private var milestoneShown = false

    init {
        observeChannel()
        eventTracker.trackScreen("Home Screen")
    }

    override fun onViewEvent(event: HomeContract.ViewEvent) {
        when (event) {
            is HomeContract.ViewEvent.GoTabClicked ->
                dispatchNavigationInternal(ViewCommand.Navigate("go_tab"))
            is HomeContract.ViewEvent.ScreenCreated -> {
                if (!milestoneShown) {
                    milestoneShown = true
                    event.unlockedMilestone()?.let {
                        dispatchNavigationInternal(ViewCommand.ShowMilestone(it.title(), it.description()))
                    }
                    // Subscribed once here. Later reloads come from UserChanged or StudioChanged
                    // calling loadScreenState, which does not resubscribe.
                    observeCommunicationBus()
                    loadScreenState()
                }
            }
            is HomeContract.ViewEvent.ModuleReloadClicked ->
                moduleProviders.associateBy { it.id() }[event.moduleId()]
                    ?.load(this)
            is HomeContract.ViewEvent.ProfileClicked ->
                dispatchNavigationInternal(ViewCommand.Navigate("profile"))
            is HomeContract.ViewEvent.ClassCheckInClicked ->
                dispatchToModules(HomeContract.ModuleEvent.CheckInClass(event.scheduleItem()))
            is HomeContract.ViewEvent.PrivateClassCheckInClicked ->
                dispatchToModules(HomeContract.ModuleEvent.CheckInPrivateClass(event.item()))
            is HomeContract.ViewEvent.InstructorClicked ->
                dispatchNavigationInternal(ViewCommand.Navigate("instructor_detail", event.instructor()))
            is HomeContract.ViewEvent.ClassInstructorClicked ->
                dispatchNavigationInternal(ViewCommand.Navigate("instructor_detail", event.classItem().instructor()))
            is HomeContract.ViewEvent.PurchaseClicked ->
                dispatchNavigationInternal(ViewCommand.Navigate("purchase", event.item()))
            is HomeContract.ViewEvent.StudioSwitchClicked -> {
                val studioId = authService.selectedLocation()?.studioId()
                dispatchNavigationInternal(ViewCommand.Navigate("studio_switch", studioId))
            }
            is HomeContract.ViewEvent.VodPurchaseClicked -> {
                eventTracker.track(VodEvents.PurchaseClicked(userTypeProperty(authService.userType())))
                dispatchNavigationInternal(ViewCommand.Navigate("vod_purchase", event.item()))
            }
            is HomeContract.ViewEvent.ClassActionClicked -> {
                val booking = event.classItem()
                val mode = event.action()

                when (booking) {
                    is ClassAdapterItemWrapper.ScheduledClass -> {
                        val schedule = booking.scheduleItem()
                        eventTracker.track(
                            classBookingEvent(schedule, classBookingSource(schedule.classId(), "Home Screen"))
                        )
                    }
                    else -> {
                        // Relies on wrappers being either ScheduledClass or PrivateClass. Any
                        // other subtype makes this cast throw.
                        val privateClass = booking as ClassAdapterItemWrapper.PrivateClass
                        eventTracker.track(
                            privateClassBookingEvent(privateClass, privateClassBookingSource(privateClass, "Home Screen"))
                        )
                    }
                }

                // Uses the guest flag cached at the last loadScreenState, while BookClassClicked
                // asks authService directly.
                if (state.isGuest) {
                    val params = NavigationParams(
                        isBooking = true,
                        isClassSelected = booking.isSelected(),
                        bookingWrapper = booking.bookingWrapper(),
                        authFlowDestination = AuthFlowDestination.PREVIOUS
                    )
                    dispatchNavigationInternal(ViewCommand.Navigate("auth", params))
                } else if (mode == BookingAction.BOOK &&
                    booking.bookingState() == BookingState.CHECK_IN
                ) {
                    // Order matters. Guests go to auth first. BOOK on a class in CHECK_IN state
                    // becomes a check-in. Any other BOOK opens confirmation, and every other
                    // action opens the edit screen.
                    when (booking) {
                        is ClassAdapterItemWrapper.ScheduledClass ->
                            dispatchToModules(HomeContract.ModuleEvent.CheckInClass(booking.scheduleItem()))
                        else ->
                            dispatchToModules(
                                HomeContract.ModuleEvent.CheckInPrivateClass(
                                    toCheckInItem((booking as ClassAdapterItemWrapper.PrivateClass).session())
                                )
                            )
                    }
                } else if (mode == BookingAction.BOOK) {
                    dispatchNavigationInternal(ViewCommand.Navigate("booking_confirmation", toConfirmationParams(booking)))
                } else {
                    dispatchNavigationInternal(ViewCommand.Navigate("booking_edit", booking))
                }
            }
            is HomeContract.ViewEvent.BookClassClicked -> {
                if (authService.isGuest()) {
                    dispatchNavigationInternal(ViewCommand.Navigate("auth", authNavigationParams(event.classItem())))
                } else {
                    dispatchNavigationInternal(
                        ViewCommand.Navigate("booking_confirmation", toConfirmationParams(event.classItem()))
                    )
                }
            }
            is HomeContract.ViewEvent.ModulePageChanged -> {
                val id = event.moduleId()
                // ModuleViewed is tracked only for the first page, but every page change is
                // forwarded to the modules.
                if (event.position() == 0) {
                    eventTracker.track(HomeEvents.ModuleViewed(ModuleProperties(id, event.itemId())))
                }
                dispatchToModules(HomeContract.ModuleEvent.PageChanged(id, event.itemId()))
            }
            is HomeContract.ViewEvent.SignInClicked ->
                dispatchNavigationInternal(
                    ViewCommand.Navigate("auth", NavigationParams(authFlowDestination = AuthFlowDestination.PREVIOUS))
                )
            is HomeContract.ViewEvent.BuyPackagesClicked -> {
                eventTracker.track(HomeEvents.BuyPackagesClicked(userTypeProperty(authService.userType())))
                dispatchNavigationInternal(ViewCommand.Navigate("packages"))
            }
            is HomeContract.ViewEvent.PackageClicked -> {
                eventTracker.track(HomeEvents.PackageClicked(event.item()))
                dispatchNavigationInternal(ViewCommand.Navigate("packages"))
            }
            is HomeContract.ViewEvent.StatsClicked -> {
                eventTracker.track(HomeEvents.StatsClicked)
                dispatchNavigationInternal(ViewCommand.Navigate("stats"))
            }
            is HomeContract.ViewEvent.MilestoneClicked -> {
                if (event.milestone().isUnlocked()) {
                    dispatchNavigationInternal(ViewCommand.Navigate("milestone_detail", event.milestone()))
                }
            }
            is HomeContract.ViewEvent.ClassClicked -> {
                val booking = event.classItem()
                when (booking) {
                    is ClassAdapterItemWrapper.ScheduledClass ->
                        dispatchNavigationInternal(ViewCommand.Navigate("class_detail", booking.scheduleItem().classId()))
                    is ClassAdapterItemWrapper.PrivateClass ->
                        booking.instructor()?.let {
                            dispatchNavigationInternal(ViewCommand.Navigate("instructor_detail", it))
                        }
                }
            }
            is HomeContract.ViewEvent.ErrorDisplayed ->
                bindState(state.copy(showError = true))
            is HomeContract.ViewEvent.ErrorDismissed ->
                bindState(state.copy(showError = false))
            is HomeContract.ViewEvent.FindStudioClicked -> {
                eventTracker.track(HomeEvents.FindStudioClicked)
                dispatchNavigationInternal(ViewCommand.Navigate("find_studio"))
            }
            is HomeContract.ViewEvent.XPassCheckRequested -> {
                // Skips when the stored status is already true or fetchDefault returns false.
                // Otherwise the status is stored as true before navigating, so the intro is not
                // shown again.
                viewModelScope.launch {
                    if (cacheManager.fetchStatus()) return@launch
                    if (!cacheManager.fetchDefault()) return@launch
                    cacheManager.applyStatus(true)
                    dispatchNavigationInternal(ViewCommand.Navigate("display_xpass_intro"))
                }
            }
            is HomeContract.ViewEvent.HealthCheckWaiverClicked -> {
                // Local copies let the mutable properties be smart-cast to non-null.
                val studio = this.studio
                val profile = this.profile
                if (studio != null && profile != null) {
                    dispatchNavigationInternal(
                        ViewCommand.Navigate(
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
                profile?.let { dispatchNavigationInternal(ViewCommand.Navigate("barcode_view", it)) }
            is HomeContract.ViewEvent.JoinChallengeClicked ->
                joinChallengeIfAny()
            else -> {
                // Handles every remaining view event. The target depends on the filter of the
                // first Classes module: FAVOURITE or SCHEDULED opens the class list, and null or
                // any other filter opens my_schedule.
                val filter = state.modules
                    .filterIsInstance<HomeContract.Module.Classes>()
                    .firstOrNull()?.classesFilter()
                when (filter) {
                    HomeContract.ClassesFilter.FAVOURITE, HomeContract.ClassesFilter.SCHEDULED -> {
                        eventTracker.track(HomeEvents.ViewClassesClicked(userTypeProperty(authService.userType())))
                        dispatchNavigationInternal(ViewCommand.Navigate("classes_list"))
                    }
                    else -> dispatchNavigationInternal(ViewCommand.Navigate("my_schedule"))
                }
            }
        }
    }

    private fun joinChallengeIfAny() {
        userService.challenges().applyIoToMainSchedulers(schedulers)
            .subscribe({ challenges ->
                val challenge = challenges.items().firstOrNull { it.isActive() }
                dispatchNavigationInternal(ViewCommand.Navigate("join_challenge", challenge))
            }, {})
            .also { bindToLifecycle(it) }
    }

    private fun observeChannel() {
        // Collects module updates for 400 ms before rendering them
        channel
            .buffer(400, TimeUnit.MILLISECONDS, schedulers.computation())
            .map { list ->
                list.forEach { moduleMap[it.id()] = it }
                list
            }
            .filter { it.isNotEmpty() }
            .applyIoToMainSchedulers(schedulers)
            .subscribe({
                // Formats the whole map, not just this batch, so modules that sent nothing in this
                // window keep rendering their last value.
                val modules = moduleFormatter.toModules(moduleMap)
                bindState(state.copy(
                    modules = moduleFormatter.format(modules)
                ))
                emitModulesIfLoaded(modules)
            }, Timber::e)
            .also { bindToLifecycle(it) }
    }

    private fun emitModulesIfLoaded(modules: List<HomeContract.Module>) {
        // Fires only when no module is LOADING. Each later batch that still satisfies this sends
        // ModulesLoaded again.
        val loaded = modules.all { it.loadState() != LoadState.LOADING }
        if (loaded) dispatchToModules(HomeContract.ModuleEvent.ModulesLoaded(modules))
    }

    private fun loadScreenState() {
        moduleProviders = providerFactory.create()
        // Cleared along with the new providers, so modules from the previous user or studio never
        // merge with the new ones.
        moduleMap.clear()

        bindState(
            state.copy(
                isGuest = authService.isGuest(),
                isMember = authService.userType().isMember(),
                currentStudioName = authService.selectedLocation()?.studioName(),
                isSubscribeVisible = isStudioSubscribeImpactVisible(brandService.brand()),
                isChallengeVisible = isActiveChallengeVisible(brandService.brand()),
                isStudioSwitchVisible = isStudiosVisible(brandService.brand()),
                isXPassVisible = isXPassVisible(brandService.brand()),
                userType = authService.userType()
            )
        )
        loadProfileAndStudio()
        moduleProviders.forEach {
            // Attached before load so updates emitted while loading reach the channel.
            it.attachChannel(channel)
            it.load(this)
        }
    }

    private fun loadProfileAndStudio() {
        // Reads the isGuest value bound just above, so this must stay after that bindState.
        if (state.isGuest) return

        // Only the first emission is used. Errors are ignored, leaving profile and studio at their
        // previous values (null on first load), which disables the waiver and barcode actions.
        userService.profile(true)
            .firstOrError()
            .applyIoToMainSchedulers(schedulers)
            .subscribe({ profile ->
                this.profile = toUserProfileDto(profile)
                authService.currentStudio()?.let { context ->
                    studio = toStudioDto(context)
                    // Dispatched whenever a current studio exists. The waiver alert follows only
                    // if the profile has no waiver and the studio requires one.
                    dispatchNavigationInternal(ViewCommand.Navigate("display_la_fitness_warning", context))
                    if (profile.healthCheckWaiver() == null && context.requiresHealthCheckWaiver()) {
                        dispatchNavigationInternal(ViewCommand.Navigate("health_check_waiver_alert", this.profile))
                    }
                }

            }, {})
            .also { bindToLifecycle(it) }
    }

    private fun observeCommunicationBus() {
        communicationBus.observe()
            .applyIoToMainSchedulers(schedulers)
            .subscribe({ communication ->
                when (communication) {
                    is Communication.UserChanged, is Communication.StudioChanged -> loadScreenState()
                }
            }, Timber::e)
            .also { bindToLifecycle(it) }
    }

    /**
     * Needs moduleProviders to be set, so it must not run before the first loadScreenState.
     */
    private fun dispatchToModules(event: HomeContract.ModuleEvent) {
        moduleProviders.forEach { it.onEvent(event) }
    }

    /**
     * Lets providers tie their subscriptions to this view model's lifecycle.
     */
    override fun bindDisposable(disposable: Disposable) =
        bindToLifecycle(disposable)

    override fun showEvent(homeEvent: HomeContract.HostEvent) {
        when (homeEvent) {
            is HomeContract.HostEvent.ShowMessage ->
                dispatchNavigationInternal(ViewCommand.ShowMessage(homeEvent.text()))
            is HomeContract.HostEvent.ShowError -> {
                val message = homeEvent.text()
                if (message != null) {
                    dispatchNavigationInternal(ViewCommand.ShowMessage(message))
                } else {
                    // Used when the error carries no text of its own.
                    dispatchNavigationInternal(ViewCommand.ShowError(stringProvider.getString(19)))
                }
            }
        }
    }
}
