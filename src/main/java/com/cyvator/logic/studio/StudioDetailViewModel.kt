/*
 * Loads a studio's details for the detail screen and turns that screen's events into navigation,
 * analytics and favorite changes. The first FetchStudioDetails event stores the studio id and
 * login-flow flags, then loadStudioDetail runs five data requests together with an ownership check
 * and writes the combined result into state. Later events read that state to pick a screen, and
 * toggleFavorite updates the favorite flag before the server answers. The fields studioId,
 * isNewUser and isUserRegistered are shared by every loader, and studioId is only assigned by
 * FetchStudioDetails. Results from the shared bus can trigger a reload of the details or of the
 * favorite flag.
 */
package com.cyvator.logic.studio

import com.cyvator.api.brand.showCLassesOnStudioDetail
import com.cyvator.api.brand.hasPresalePackages
import com.cyvator.api.brand.isStudioRegistrationEnabled
import com.cyvator.api.brand.showStudioPhoneNumberInHeader
import com.cyvator.api.brand.isPurchasingPackagesEnabled
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.booking2.ClassCategorySummary
import com.cyvator.api.entities.booking2.InstructorsItem
import com.cyvator.core.ErrorParser
import com.cyvator.core.FavoriteState
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.FavoriteEvents
import com.cyvator.core.analytics.MapEvents
import com.cyvator.core.analytics.mapping.toLocationParams
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.mvp.NavigationAction.DisplayError
import com.cyvator.core.mvp.NavigationAction.DisplayScreen
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studio.StudioDetailContract
import com.cyvator.core.studio.StudioDetailContract.Navigation.FetchStudioDetails
import com.cyvator.core.studio.StudioDetailContract.Navigation.InstructorDetailNavigation
import com.cyvator.core.studio.StudioDetailContract.Navigation.PresaleBannerCtaClick
import com.cyvator.core.studio.StudioDetailContract.Navigation.SecondaryActionClick
import com.cyvator.core.studio.StudioDetailContract.ViewState
import com.cyvator.core.studio.toStudioDto
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.ResultBus
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.ClassRepository
import com.cyvator.logic.auth2.PackageRepository
import com.cyvator.logic.auth2.StudioRepository
import com.cyvator.logic.purchase.rules.hasPurchasesOrCredit

import io.reactivex.Single
import io.reactivex.functions.Function5
import timber.log.Timber

class StudioDetailViewModel(
    schedulersProvider: SchedulersProvider,
    private val studiosService: StudioRepository,
    private val packagesService: PackageRepository,
    private val authService: AuthService,
    private val brandService: ClassRepository,
    private val errorHandler: ErrorParser,
    private val communicationBus: ResultBus,
    private val eventTracker: AnalyticsTracker
) : StudioDetailContract.ViewModel(schedulersProvider) {

    /**
     * Lateinit: every loader reads this, so it is only usable after FetchStudioDetails has
     * assigned it.
     */
    private lateinit var studioId: String
    /**
     * Taken from the event's isLoginFlow flag. It differs from state.isNewUser, which means a
     * logged-in user is viewing a studio other than their current one.
     */
    private var isNewUser = false
    /**
     * Seeded from the event, then replaced by the loaded value in doOnSuccess, so clicks after a
     * load see the server's answer.
     */
    private var isUserRegistered = false

    init {
        // Subscribes at construction so bus results are handled for the whole lifetime of this
        // view model.
        observeCommunicationBus()
    }

    override fun onViewEvent(event: StudioDetailContract.Navigation) {
        when (event) {
            is FetchStudioDetails -> {
                // Only the first fetch loads. Repeat events are ignored once a studio is in state,
                // which keeps the stored id and flags unchanged.
                if (state.data.studio == null) {
                    this.studioId = event.studioId
                    this.isNewUser = event.isLoginFlow
                    this.isUserRegistered = event.isRegistered
                    loadStudioDetail()
                }
            }
            is SecondaryActionClick -> {
                // Branches are checked in order and the first match wins. For example, with
                // isNewUser true, isUserRegistered false and registration enabled, the second test
                // fails and the third one opens "register".
                if (!isNewUser && state.isGuestMode) {
                    navigate(DisplayScreen("auth", NavigationParams(destination = AuthFlowDestination.PREVIOUS)))
                } else if (isNewUser && isUserRegistered) {
                    navigate(DisplayScreen("login", state.data.studio))
                } else if (isNewUser && state.isStudioRegistrationEnabled) {
                    navigate(DisplayScreen("register", state.data.studio))
                } else if (!isUserRegistered && !state.isStudioRegistrationEnabled) {
                    navigate(DisplayScreen("call_studio", state.data.studio?.phone))
                } else if (state.isNewUser) {
                    // requireNotNull throws if the click arrives before the studio has loaded.
                    eventTracker.trackEvent(MapEvents.SignInTap(requireNotNull(state.data.studio).toLocationParams()))
                    navigateToStudioSwitch()
                } else {
                    eventTracker.trackEvent(MapEvents.ManageTap(requireNotNull(state.data.studio).toLocationParams()))
                    // When purchasing is disabled, the user goes to the account screen instead.
                    if (brandService.getBrand().isPurchasingPackagesEnabled()) {
                        navigateToMembershipsOrPackages()
                    } else {
                        navigate(DisplayScreen("account_detail"))
                    }
                }
            }
            is InstructorDetailNavigation -> {
                // When the flag is off, the click does nothing.
                if(brandService.isInstructorDetailEnabled) {
                    navigate(DisplayScreen("instructor_detail", event.instructorId))
                }
            }
            is PresaleBannerCtaClick -> {
                // Uses the studio carried by the event, not the one held in state.
                if (brandService.getBrand().hasPresalePackages()) {
                    navigate(DisplayScreen("packages", event.studio))
                } else {
                    navigate(DisplayScreen("call_studio", event.studio.phone))
                }
            }
            else -> toggleFavorite()
        }
    }

    /**
     * userHasMemberships is filled from checkStudioOwnership during the last successful load.
     */
    private fun navigateToMembershipsOrPackages() {
        navigate(
            DisplayScreen(
                screenName =
                if (state.userHasMemberships) "memberships" else "packages"
            )
        )
    }

    // Only a signed-in user looking at their own studio can own memberships there
    private fun checkStudioOwnership(): Single<Boolean> {
        // In every other case the result is false without any request. hasPurchasesOrCredit
        // reduces the purchased-packages result to a single flag.
        return if (!authService.isGuestMode && authService.currentStudio?.id == studioId) {
            packagesService.getPurchasedPackages().map { it.hasPurchasesOrCredit() }
        } else Single.just(false)
    }

    private fun loadStudioDetail() {
        // Computed once, before subscribing. For example, a user logged in at studio A who opens
        // studio B gets true and is later sent to the studio switch flow.
        val isDifferentStudio = authService.isLoggedIn &&
                authService.currentStudio?.id != studioId

        // The zipped result exposes the studio data as first and the ownership flag as second.
        // Both are read in doOnSuccess and subscribe.
        val disposable =
            SingleZipHelper.zipSingles(
                loadStudioData(),
                checkStudioOwnership(),
                schedulersProvider.io()
            )
                .doOnSubscribe {
                    // Resets loading, error and isNewUser before each load, so a bus-triggered
                    // reload does not keep showing the old action state.
                    state = (
                        state.copy(
                            isLoading = true,
                            isError = false,
                            isNewUser = false
                        )
                    )
                }
                .applyIoToMainSchedulers(schedulersProvider)
                .doOnSuccess { isUserRegistered = it.first.isRegistered }
                .subscribe(
                    {
                        // doOnSuccess has already updated isUserRegistered by this point, so the
                        // field and state.isRegistered agree.
                        state = (
                            state.copy(
                                isLoading = false,
                                data = it.first,
                                isLoggedIn = authService.isLoggedIn,
                                isNewUser = isDifferentStudio,
                                isGuestMode = authService.isGuestMode,
                                userHasMemberships = it.second,
                                showPhoneNumberInHeader = brandService.getBrand().showStudioPhoneNumberInHeader(),
                                isRegistered = it.first.isRegistered,
                                isStudioRegistrationEnabled = brandService.getBrand().isStudioRegistrationEnabled(),
                                areClassesShown = brandService.getBrand().showCLassesOnStudioDetail()
                            )
                        )
                    },
                    {
                        // On failure, only the flags change and the previously loaded data stays
                        // in state.
                        Timber.tag("Studio Detail Screen").e(it)
                        state = (state.copy(isLoading = false, isError = true))
                    }
                )

        // Disposed with the view model's lifecycle, so a callback cannot write state after
        // teardown.
        bindToLifecycle(disposable)
    }

    private fun loadStudioData(): Single<ViewState.StudioData> {
        // Each repository call is placed on the io scheduler so the requests run in parallel. zip
        // emits only when all five succeed, and any single error fails the whole load.
        val studioDetail = studiosService.getStudioDetails(studioId)
            .subscribeOn(schedulersProvider.io())
        val instructors = brandService.getInstructors(studioId)
            .subscribeOn(schedulersProvider.io())
        val classCategoryOptions = studiosService.getClassCategories(studioId)
            .subscribeOn(schedulersProvider.io())
        val isFavorite = studiosService.isFavorite(studioId)
            .subscribeOn(schedulersProvider.io())
        // loadIsRegistered is evaluated when this method is called, so it uses the flag values
        // current at that time.
        return Single.zip(
            studioDetail,
            instructors,
            classCategoryOptions,
            isFavorite,
            loadIsRegistered(),
            Function5 { studio: Studio,
                        brandOptions: List<InstructorsItem>,
                        classCategories: List<ClassCategorySummary>,
                        isFavorite: Boolean,
                        isRegistered: Boolean ->

                val favoriteState = FavoriteState(
                    id = this.studioId,
                    name = studio.name,
                    isFavorite = isFavorite
                )

                // favoriteState takes its id from the stored studioId, while the name comes from
                // the loaded studio.
                ViewState.StudioData(
                    studio = studio,
                    instructors = brandOptions,
                    classCategories = classCategories,
                    favoriteState = favoriteState,
                    isRegistered = isRegistered
                )
            }
        )
    }

    /**
     * The login-flow flag takes precedence, so a new user never triggers a request. Guests are
     * treated as unregistered, and only other users query the repository.
     */
    private fun loadIsRegistered(): Single<Boolean> = when {
        isNewUser -> Single.just(isUserRegistered)
        authService.isGuestMode -> Single.just(false)
        else -> studiosService.isUserStudio(studioId)
    }

    /**
     * Refreshes only the favorite flag and leaves the rest of the loaded data untouched.
     */
    private fun loadFavoriteState() {
        val disposable = studiosService.isFavorite(studioId)
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe({ isFavorite ->
                val favoriteCopyData = state.data.favoriteState.copy(isFavorite = isFavorite)
                // The copy is built from the current state.data when the result arrives.
                state = (state.copy(data = state.data.copy(favoriteState = favoriteCopyData)))
            }, Timber::e)

        bindToLifecycle(disposable)
    }

    private fun toggleFavorite() {
        // Captured once and used both for the optimistic flip and for the rollback on error.
        val currentFavorite = state.data.favoriteState.isFavorite
        // Throws before any request if the studio is not loaded yet.
        val studio = requireNotNull(state.data.studio)
        val disposable = studiosService.setFavoriteStudio(
            locationId = this.studioId, studioName = state.data.studio?.name.orEmpty(),
            isFavorite = currentFavorite
        )
            .applyIoToMainSchedulers(schedulersProvider)
            .doOnSubscribe {
                // Optimistic update: a studio shown as not favorite is shown as favorite
                // immediately, with isRequestInProgress set until the request ends.
                state = (
                    state.copy(
                        data = state.data.copy(
                            favoriteState = state.data.favoriteState.copy(
                                isFavorite = !currentFavorite,
                                isRequestInProgress = true
                            )
                        )
                    )
                )
            }
            .subscribe(
                {
                    // The event records the new value, !currentFavorite, together with the
                    // studio's location parameters.
                    val favoriteEvent = FavoriteEvents.FavoriteStudioToggle(
                        referringScreen = "Studio Detail Screen", isNowFavorite = !currentFavorite, location = studio.toLocationParams()
                    )
                    eventTracker.trackEvent(favoriteEvent)
                    state = (
                        state.copy(data = state.data.copy(favoriteState = state.data.favoriteState.copy(isRequestInProgress = false)))
                    )
                },
                {
                    Timber.tag("Studio Detail Screen").e(it)
                    val errorMessage = errorHandler.toLogMessage(it)
                    // After the error is shown, the flag is restored to currentFavorite and the
                    // in-progress mark is cleared.
                    navigate(DisplayError(errorMessage))

                    state = (
                        state.copy(
                            data = state.data.copy(
                                favoriteState = state.data.favoriteState.copy(
                                    isFavorite = currentFavorite,
                                    isRequestInProgress = false
                                )
                            )
                        )
                    )
                }
            )

        bindToLifecycle(disposable)
    }

    private fun observeCommunicationBus() {
        val disposable = communicationBus.getResults()
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe({
                // Only logout and start results are handled. Every other result is ignored.
                when (it) {
                    is StateUpdate.LogoutRequest -> loadFavoriteState()
                    is StateUpdate.StartRequest -> loadStudioDetail()
                    else -> Unit
                }
            }, Timber::e)

        bindToLifecycle(disposable)
    }

    private fun navigateToStudioSwitch() {
        val studio = requireNotNull(state.data.studio)
        // studioOrThrow throws when there is no current studio. This is reached only from the
        // branch where state.isNewUser requires the user to be logged in.
        val studioSwitch =
            StudioSwitchDto(
                currentStudio = authService.studioOrThrow.toStudioDto(),
                targetStudio = studio.toStudioDto()
            )

        navigate(DisplayScreen("studio_switch", studioSwitch))
    }
}
