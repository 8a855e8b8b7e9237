/*
 * Builds and drives the home screen: a single RecyclerView list whose rows are rebuilt from each
 * HomeContract.ViewState, while user actions become HomeContract.ViewEvent emissions to the view
 * model. Data flows one way: the view model pushes a state, onViewStateUpdate maps every content
 * entry to one or more list items, and the items call back into this fragment through
 * HomeListener. The view model answers with NavigationAction values, which onNavigationAction
 * turns into screen navigation, dialogs or bottom sheets, keyed by a screen name string. The
 * adapter is shared state: it is rebuilt on each state update and also patched in place by the
 * goal picker and the challenge-join handlers.
 */
package com.cyvator.home

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.NumberPicker
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsItem
import com.common.ui.screen.NoStatusBarScreen
import com.cyvator.AppConstants
import com.cyvator.ScreenDirections
import com.cyvator.account.share.createShareImage
import com.cyvator.api.entities.Challenge
import com.cyvator.api.entities.ServicePackage
import com.cyvator.api.entities.Studio
import com.cyvator.booking.BookingEditOptionsBottomSheet
import com.cyvator.core.LocationAwareViewModel
import com.cyvator.core.CommonAlertDialog
import com.cyvator.core.ConfirmationDialog
import com.cyvator.core.NumberPickerDialog
import com.cyvator.core.WarningDialogFragment
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.BookActionType
import com.cyvator.core.booking.entities.BookingStatus
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.SessionClassDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.booking.wrappers.ClassItemWrapper
import com.cyvator.core.booking.wrappers.toBookingEditOptions
import com.cyvator.core.cache.UserProfileDto
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.home.HomeContract
import com.cyvator.core.home.HomeContract.HomeContent
import com.cyvator.core.home.entities.Milestone
import com.cyvator.core.home.entities.PerformanceStatsDto
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.entities.Offer
import com.cyvator.core.studio.StudioDto
import com.cyvator.core.video.entities.PlanDto
import com.cyvator.cyclebar.R
import com.cyvator.binding2.RecyclerBaseBinding as FragmentHomeBinding
import com.cyvator.extensions.disableChangeAnimations
import com.cyvator.extensions.setDecorationIfNotPresent
import com.cyvator.extensions.Toast
import com.cyvator.home.callbacks.HomeListener
import com.cyvator.home.items.AboutStudioItem
import com.cyvator.home.items.ActiveCreditsItem
import com.cyvator.home.items.HomeClassesAdapter
import com.cyvator.home.items.ChallengeItemModel
import com.cyvator.home.items.FindStudiosItem
import com.cyvator.home.items.GoalItemModel
import com.cyvator.home.items.GuestHeaderItemModel
import com.cyvator.home.items.GuestRegisterPromptItem
import com.cyvator.home.items.HeadItemModel
import com.cyvator.home.items.OffersModuleItem
import com.cyvator.home.items.OpeningSoonItem
import com.cyvator.home.items.OpeningSoonSocialItem
import com.cyvator.home.items.PackagesItemModel
import com.cyvator.home.items.PerformanceItem
import com.cyvator.home.items.PrivateTrainingItem
import com.cyvator.home.items.RockPlayItem
import com.cyvator.home.items.SpotifyPlaylistItem
import com.cyvator.home.items.VideoPromoItem
import com.cyvator.logic.preferences.AppPreferences
import com.cyvator.logic.preferences.FitnessWarning
import com.cyvator.logic.waiver.HealthCheckWaiverScreenParams
import com.cyvator.purchase.getPriceString
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.widget.BottomSpacingDecoration
import com.cyvator.widget.ChromeCustomTab
import com.cyvator.xpass.models.brand.WelcomeStep
import com.cyvator.xpass.models.common.XpassIntroModel
import timber.log.Timber

/**
 * The factory passed to the constructor is only read when the viewModels delegate first creates
 * the view model.
 */
class HomeFragment(viewModelFactory: ViewModelFactory<HomeContract.ViewModel>)
    : LocationAwareViewModel<HomeContract.ViewState, HomeContract.ViewEvent>(),
        HomeListener,
        NumberPicker.OnValueChangeListener,
        NoStatusBarScreen{

    override val binding: FragmentHomeBinding by FragmentBindingDelegate<FragmentHomeBinding>(R.layout.fragment_home)

    override val viewModel: HomeContract.ViewModel by viewModels {
        viewModelFactory
    }

    /**
     * The single list adapter. onViewStateUpdate replaces its whole contents, while onValueChange
     * and showChallengeJoined read or patch single rows, so those handlers only see rows from the
     * latest state.
     */
    private val adapter = CarouselAdapter()

    /**
     * Bound to a context and tied to the fragment lifecycle in onViewReady; launchSocialApp uses
     * it as the fallback when no matching app is installed.
     */
    private val customTab = ChromeCustomTab(false)

    private var pendingUrl = ""

    /**
     * Must be assigned before onViewReady runs, because that method reads it right away; an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var preferenceStore: AppPreferences

    /**
     * Stays null when the fragment has no arguments bundle, so every read below goes through a
     * safe call.
     */
    private var homeArgs: HomeFragmentArgs? = null

    override val boundView: View
        get() = binding.list

    /**
     * Runs in a fixed order: parse arguments, copy the stored session into the application, set up
     * the list and custom tab, then emit events, so that no event reaches the view model before
     * the list can show its state.
     */
    override fun onViewReady() {
        homeArgs = arguments?.let { HomeFragmentArgs.fromBundle(it) }

        // The stored user session and token are copied into the application object only when
        // present; a missing value leaves the application's current one as it is.
        preferenceStore.userSession?.also {
            CyvatorApplication.get().currentUser = it
        }

        preferenceStore.zypeToken?.also {
            CyvatorApplication.get().session = it
        }

        with(binding.list) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@HomeFragment.adapter
            // The bottom spacing comes from the space_large dimension; getDimension returns pixels
            // as a float and toInt drops the fraction.
            setDecorationIfNotPresent(BottomSpacingDecoration(resources.getDimension(R.dimen.space_large).toInt()))
            disableChangeAnimations()
        }

        customTab.bind(requireContext())
        observeLifecycle(customTab)

        // When the arguments ask for the Go tab, the flag is cleared in the bundle before the
        // event is emitted.
        if (homeArgs?.openGoTab == true) {
            arguments?.putBoolean("openGoTab", false) // the Go tab opens once, not again when the user comes back
            emitViewEvent(HomeContract.ViewEvent.GoTabClicked)
        }

        // milestoneData is null when there are no arguments; the view model receives that null as
        // it is.
        emitViewEvent(HomeContract.ViewEvent.LoadProfile(homeArgs?.milestoneData))

        // Refresh is emitted here only when AppConstants.VISIBLE_FLAG is false.
        if (!AppConstants.VISIBLE_FLAG) {
            emitViewEvent(HomeContract.ViewEvent.Refresh)
        }
    }

    /**
     * Load users selections
     *
     * @param viewState [HomeContract.ViewState]
     */
    override fun onViewStateUpdate(viewState: HomeContract.ViewState) {

        // The list is rebuilt from scratch on every state. Rows appear in the order of
        // viewState.items, with the extra rows below appended or inserted after that pass.
        val items = mutableListOf<StatsItem<*>>()

        viewState.items.forEach { item ->
            when (item) {
                is HomeContent.PackageState -> {

                    // A package state adds one header row, the guest header or the member header,
                    // then an optional buy-more row and, for guests who are no longer loading, a
                    // sign-in prompt.
                    if (viewState.isGuest) {
                        items += GuestHeaderItemModel(this, item)
                    } else {
                        pendingUrl = viewState.title ?: ""
                        items += HeadItemModel(this, item)
                    }
                    if(item.hasBuyMore()){
                        // The buy-more row carries the index from buyMoreIndex, which
                        // onBuyMoreClicked sends back in the BuyMore event.
                        items += ActiveCreditsItem(item.buyMoreIndex(), ::onBuyMoreClicked)
                    }
                    if (!viewState.isLoading && viewState.isGuest) {
                        items += GuestRegisterPromptItem(::onSignInClicked)
                    }
                }
                is HomeContent.GoalsState -> items += GoalItemModel(item, this)
                is HomeContent.PackagesState -> items += PackagesItemModel(item, this, viewState.isGuest)
                is HomeContent.HomeSection -> items += HomeClassesAdapter(item, this)
                is HomeContent.OffersModule -> items += OffersModuleItem(item, this)
                is HomeContent.PerformanceState -> {
                    // The share callback is passed as a function reference; the item triggers
                    // onShareClicked with the stats to render.
                    items += PerformanceItem(item, this, viewState.title, viewState.isShared, ::onShareClicked)
                    // A Spotify row is added only when the stats exist and carry a playlist URL.
                    item.performanceStats?.let { stats ->
                        stats.spotifyPlaylistUrl?.let { url ->
                            items += SpotifyPlaylistItem(item.performanceStats?.sessionName, url, ::launchPlaylist)
                        }
                    }
                }
                is HomeContent.HomeStudioState -> {

                    // Both branches below rely on studio being non-null: the featured row reads it
                    // directly and the about row always does, so a studio state without a studio
                    // throws at the !!.
                    if (item.isFeatured()) {
                        items += OpeningSoonSocialItem(item.studio!!, this)
                    } else {
                        items += OpeningSoonItem(this, viewState.isGuest)
                    }

                    if (viewState.isGuest) {
                        items += GuestRegisterPromptItem(::onSignInClicked)
                    }

                    items += AboutStudioItem(item.studio!!, item.isExpanded(), this, viewState.isOwned)
                }
                else -> {
                    // not required
                }
            }
        }

        // Finds the first HomeStudioState, whatever its name suggests; it only decides whether the
        // RockPlay row is added.
        val packageState = viewState.items.firstOrNull { it is HomeContent.HomeStudioState } as? HomeContent.HomeStudioState

        // Kotlin binds && tighter than ||, so the row is added when a studio state exists, or when
        // the user is a guest and at least one row was built.
        if (packageState != null || items.isNotEmpty() && viewState.isGuest) {
            items += RockPlayItem(this, viewState.isGuest)
        }

        // Everything in this block is skipped when the state has no content entries, so an empty
        // state never shows the challenge, find-studios, video promo or private training rows.
        if (viewState.items.isNotEmpty()) {

            (viewState.items.firstOrNull { it is HomeContent.ChallengeState } as? HomeContent.ChallengeState)?.also { challenge ->
                // The challenge is shown right above the goals when they are present
                val goalIndex = items.indexOfFirst { it is GoalItemModel }
                // Inserting at the goal's index pushes the goal down one place. For example, rows
                // [Head, Goal] give goalIndex 1 and become [Head, Challenge, Goal]; with no goal
                // row, the challenge goes to the end.
                if (goalIndex != -1) {
                    items.add(goalIndex, ChallengeItemModel(challenge, this))
                } else {
                    items += ChallengeItemModel(challenge, this)
                }
            }

            // Find-studios is offered when filters exist or the user is a guest.
            if (viewState.hasFilters || viewState.isGuest) {
                items += FindStudiosItem(this)
            }

            // The video promo needs three things: the feature flag, a promo card the studio shows,
            // and a plan state that carries a plan. Missing any one drops it silently.
            if (viewState.isVideoPromoEnabled) {
                // The plan comes from the first ErrorState entry in the content list, not from the
                // studio.
                viewState.studio?.promoCard?.let {
                    if (it.show) {
                        (viewState.items.firstOrNull { content -> content is HomeContent.ErrorState } as? HomeContent.ErrorState)
                            ?.plan
                            ?.let { plan ->
                                items += VideoPromoItem(it, plan, this)
                            }
                    }
                }
            }

            if (viewState.hasSession) {
                items += PrivateTrainingItem()
            }

        }

        // The whole list is handed over in one call, and with change animations off, an update
        // redraws rows in place.
        adapter.setItems(items, true)

    }

    /**
     * Filter view model returned navigation actions
     *
     * @param action [NavigationAction]
     */
    override fun onNavigationAction(action: NavigationAction) {

        // Each DisplayScreen name casts action.data to the one type that branch expects. The view
        // model must pair each name with that type, or the cast throws ClassCastException. Unknown
        // names and other action types go to the base class.
        when (action) {

            is NavigationAction.DisplayScreen -> {

                when (action.screenName) {
                    "instructor_detail" -> {
                        (action.data as InstructorDto).also {
                            navigate(HomeDirections.displayInstructor(it.id ?: "", it.studio.id))
                        }
                    }
                    "go_tab" -> {
                        navigate(HomeDirections.toGoTab())
                    }
                    "my_schedule" -> {
                        navigate(HomeDirections.mySchedule())
                    }
                    "booking_confirmation" -> {
                        openBookingConfirmation(action.data as BookingRequestParams)
                    }
                    "display_la_fitness_warning" -> {

                        showLaFitnessWarning(action.data as Studio)

                    }
                    "health_check_waiver" -> {
                        (action.data as HealthCheckWaiverScreenParams).also {
                            // The waiver route goes through openStudioSwitch, which navigates to
                            // the health check waiver screen with the studio and profile.
                            openStudioSwitch(studio = it.studio, profile = it.profile)
                        }
                    }
                    "barcode_view" -> {
                        showBarcodeViewer(action.data as UserProfileDto)
                    }
                    "display_xpass_intro" -> {
                        navigate(HomeDirections.xpassIntroDialog(XpassIntroModel(WelcomeStep.WELCOME)))
                    }
                    "profile" -> {
                        navigate(HomeDirections.accountDetails())
                    }
                    "class_detail" -> {
                        openClassDetail(action.data as ClassDetailDto)
                    }
                    "vod_purchase" -> {
                        navigate(HomeDirections.videoPlan(plan = action.data as PlanDto))
                    }
                    "auth" -> {

                        navigate(ScreenDirections.toLogout(action.data as NavigationParams))

                    }
                    "stats" -> {
                        navigate(HomeDirections.userActivity())
                    }
                    "purchased_memberships" -> {
                        navigate(HomeDirections.memberships())
                    }
                    "join_challenge" -> {
                        showChallengeJoined(action.data as Challenge)
                    }
                    "milestone_detail" -> {
                        // Here the milestone screen gets the brand name and false, while a
                        // DisplayMilestone action below passes its own displayName and true.
                        with(action.data as Milestone) {
                            navigate(HomeDirections.viewMilestone(
                                this,
                                0L,
                                getString(R.string.brand_name),
                                false
                            ))
                        }
                    }
                    "packages" -> {
                        navigate(HomeDirections.packages())
                    }
                    "find_studio" -> {
                        navigate(HomeDirections.studios())
                    }
                    "classes_list" -> {
                        openClassesList()
                    }
                    "health_check_waiver_alert" -> {

                        showHealthCheckWaiverAlert((action.data as UserProfileDto))

                    }
                    "studio_switch" -> {
                        // The data may be null, and the nullable cast lets a null through to
                        // navasync.
                        navigate(HomeDirections.studioSwitch(navasync = action.data as String?))
                    }
                    "purchase" -> {
                        (action.data as Offer).also {
                            with(it.packageInfo) {
                                // The id and name come from the offer's packageInfo and the price
                                // text from the offer itself, unlike showSubscription, which
                                // resolves the price from the package.
                                navigate(HomeDirections.purchaseScreen(id, name, it.priceText()))
                            }
                        }
                    }
                    "booking_edit" -> {
                        openBookingEdit(action.data as ClassItemWrapper)
                    }
                    else -> super.onNavigationAction(action)
                }

            }
            is NavigationAction.DisplayMilestone -> {

                with(action as NavigationAction.DisplayMilestone) {
                    navigate(HomeDirections.viewMilestone(milestone, 0L, displayName, true))
                }

            }
            else -> super.onNavigationAction(action)
        }


    }

    /**
     * Both the welcome action and the guest sign-in prompt emit the same SignInClicked event.
     */
    override fun showWelcome() {
        emitViewEvent(HomeContract.ViewEvent.SignInClicked)
    }

    private fun onBuyMoreClicked(index: Int){
        emitViewEvent(HomeContract.ViewEvent.BuyMore(index))
    }

    private fun onSignInClicked() {
        emitViewEvent(HomeContract.ViewEvent.SignInClicked)
    }

    override fun showProfile() {
        emitViewEvent(HomeContract.ViewEvent.ProfileClicked)
    }

    override fun onClassAction(item: ClassItemWrapper, actionType: BookActionType) {
        emitViewEvent(HomeContract.ViewEvent.ClassAction(item, actionType))
    }

    override fun showSettings() {
        emitViewEvent(HomeContract.ViewEvent.Settings)
    }

    override fun onRetry() {
        emitViewEvent(HomeContract.ViewEvent.Retry)
    }

    /**
     * Shows the goal picker, titled for setting a new goal when [currentValue] is 0
     * and for updating the goal otherwise
     *
     * @param currentValue Value of user's progress
     * @param goalValue Value of user's goal
     */
    override fun onProgressUpdated(currentValue: Int, goalValue: Int) {

        // A progress of 0 means no goal has been set yet. For example, currentValue 0 with
        // goalValue 5 passes 1 as the first argument with the set texts, while currentValue 3
        // passes 0 with the update texts. The fragment is passed as the listener, so the chosen
        // value comes back through onValueChange.
        val isSet = currentValue == 0

        NumberPickerDialog.show(
                if (isSet) 1 else 0,
                goalValue,
                currentValue,
                if (isSet) R.string.title_set_goal else R.string.title_update_goal,
                if (isSet) R.string.action_set else R.string.action_update,
                this,
                parentFragmentManager
        )
    }

    override fun onPositionChanged(position: Int) {
        emitViewEvent(HomeContract.ViewEvent.PositionChanged(position))
    }

    override fun showHelp() {
        emitViewEvent(HomeContract.ViewEvent.Help)
    }

    override fun showTerms() {
        emitViewEvent(HomeContract.ViewEvent.Terms)
    }

    override fun onViewAllClassesClicked() {
        openClassesList()
    }

    override fun onNotImplementedClicked() {
        // The message is hard-coded here, not read from a string resource.
        Toast("Functionality not implemented")
    }

    override fun onPhoneClicked(phone: String?) {

        if (!phone.isNullOrEmpty()) {

            // Dashes are removed before the tel: URI is built, so "555-123-4567" becomes
            // "tel:5551234567". ACTION_DIAL only opens the dialer with the number filled in.
            val uri = "tel:${phone.split("-").joinToString("")}"

            val intent = Intent(Intent.ACTION_DIAL)

            intent.data = Uri.parse(uri)

            startActivity(intent)

        }

    }

    /**
     * Only the first goal row in the adapter is re-enabled and read, and only its first goal id is
     * sent. That goal's goals list must be non-null and non-empty, or the !! or first() throws.
     * With no goal row, the event carries an empty name together with newVal.
     */
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {

        var goalName = ""

        for (index in 0 until adapter.itemCount) {

            val item = adapter.getItem(index)

            if (item is GoalItemModel) {

                item.setEnabledState(true)

                goalName = item.data.goals!!.first().goalId

                break

            }

        }

        emitViewEvent(HomeContract.ViewEvent.GoalUpdateEvent(goalName, newVal))

    }

    override fun showSubscription(packageSummary: ServicePackage) {
        with(packageSummary) {
            // The price string is resolved against the fragment's resources at click time.
            navigate(HomeDirections.purchaseScreen(id, name, getPriceString().resolveString(resources)))
        }
    }

    override fun onMilestoneReached(milestone: Milestone) {
        emitViewEvent(HomeContract.ViewEvent.MilestoneReached(milestone))
    }

    override fun showBookingWrapper(item: ClassItemWrapper){
        emitViewEvent(HomeContract.ViewEvent.ShowBookingWrapper(item))
    }

    //-- Helpers --//

    /**
     * Opens the detailed overview of the selected class
     *
     * @param workoutDetail [ClassDetailDto] object with all info available for a workout
     */
    private fun openClassDetail(workoutDetail: ClassDetailDto) {
        navigate(HomeDirections.classDetails(workoutDetail))
    }

    private fun openClassesList() {
        navigate(HomeDirections.classes())
    }

    private fun openBookingConfirmation(requestParams: BookingRequestParams) {
        // The "Home Screen" label goes along with booking requests and, in both booking edit
        // paths, with the edit bottom sheet.
        navigate(HomeDirections.bookingRequest(requestParams, "Home Screen"))
    }

    private fun openBookingEdit(bookingItemWrapper: ClassItemWrapper) {
        bookingItemWrapper.toBookingEditOptions().also {
            // The bottom sheet is created and shown by newInstance with the parent fragment
            // manager; nothing is navigated.
            BookingEditOptionsBottomSheet.newInstance(it, "Home Screen", parentFragmentManager)
        }
    }

    /**
     * The URL is handed to whatever app handles ACTION_VIEW for it; startActivity throws
     * ActivityNotFoundException when no app can.
     */
    private fun launchPlaylist(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    private fun showBarcodeViewer(userProfile: UserProfileDto) {

        // The barcode viewer needs both the barcode value and its URL; if either is null or empty,
        // an alert shows instead, which is why the !! calls in the else branch cannot fail.
        if (userProfile.barcode.isNullOrEmpty() || userProfile.barcodeUrl.isNullOrEmpty()) {

            CommonAlertDialog.newInstance(
                getString(R.string.no_barcode_viewer_title),
                getString(R.string.no_barcode_viewer_button),
                true,
                parentFragmentManager
            )

        } else {

            BarcodeDialogFragment.show(
                getString(R.string.barcode_viewer_title, userProfile.firstName),
                userProfile.barcodeUrl!!,
                userProfile.barcode!!,
                parentFragmentManager
            )

        }

    }

    /**
     * Shows the challenge joined alert and replaces the challenge item with the joined challenge
     *
     * @param challenge [Challenge]
     */
    private fun showChallengeJoined(challenge: Challenge) {

        ChallengeDialogFragment.show(
            getString(R.string.challenge_join_success_alert_title),
            getString(R.string.challenge_join_success_alert_text),
            getString(R.string.challenge_join_success_alert_cta),
            parentFragmentManager
        )

        // Only the first challenge row is replaced with a state built from the joined challenge,
        // and that one row is redrawn. If the list has no challenge row, only the dialog appears.
        for (index in 0 until adapter.itemCount) {

            if (adapter.getItem(index) is ChallengeItemModel) {

                ChallengeItemModel(HomeContent.ChallengeState(challenge = challenge), this).also {
                    adapter.set(index, it)
                    adapter.notifyItemChanged(index)
                }

                break

            }

        }

    }

    private fun showHealthCheckWaiverAlert(userProfile: UserProfileDto) {

        // An open confirmation dialog is dismissed first, so the waiver alert does not stack on
        // top of it.
        val fragment = parentFragmentManager.findFragmentByTag("dialog_confirmation")

        if (fragment is ConfirmationDialog) {
            fragment.dismiss()
        }

        // The third argument is true only when healthCheckWaiverError is exactly true; null counts
        // as false. Confirming the alert emits HealthCheckWaiverClicked.
        CommonAlertDialog.newInstance(
                getString(R.string.health_check_waiver_alert_message),
                getString(R.string.health_check_waiver_alert_button),
                userProfile.healthCheckWaiverError == true,
                parentFragmentManager
        ).setOnConfirm(::dispatchHealthCheckWaiver)

    }

    private fun showLaFitnessWarning(studio: Studio) {

        // Studios without the laFitness flag never show this warning.
        if (!studio.laFitness) {
            return
        }

        studio.laFitnessWarning?.also {

            // The warning shows at most once per studio id: the flag is checked before showing and
            // set right after, and the flag is kept in preferenceStore.
            if (preferenceStore.isActionFlagSet(studio.id, FitnessWarning.LOGIN_OR_SIGNUP)) {
                return
            }

            WarningDialogFragment.show(it, parentFragmentManager)

            preferenceStore.setActionFlag(studio.id, FitnessWarning.LOGIN_OR_SIGNUP)

        }

    }

    private fun dispatchHealthCheckWaiver() {
        emitViewEvent(HomeContract.ViewEvent.HealthCheckWaiverClicked)
    }

    private fun openStudioSwitch(studio: StudioDto, profile: UserProfileDto) {
        navigate(HomeDirections.healthCheckWaiver(studio, profile))
    }

    private fun onShareClicked(stats: PerformanceStatsDto, challengeClaim: String) {
        // ExportStarted is emitted on subscribe. ExportFinished comes from doFinally, so it also
        // fires on error or disposal, which lets the view model end its busy state in every case.
        // Errors are only logged.
        createShareImage(requireContext(), stats, challengeClaim)
            .doOnSubscribe { emitViewEvent(HomeContract.ViewEvent.ExportStarted) }
            .doFinally { emitViewEvent(HomeContract.ViewEvent.ExportFinished) }
            .subscribe({ uri ->

                val shareIntent = Intent(Intent.ACTION_SEND)
                    .apply {
                        // NEW_TASK is set on the inner send intent; the PNG image is passed as
                        // EXTRA_STREAM.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra(Intent.EXTRA_STREAM, uri)
                        type = "image/png"
                    }

                // The chooser has an empty title.
                startActivity(Intent.createChooser(shareIntent, ""))

            }, { Timber.e(it) })
            .also { bindToLifecycle(it) }
    }

    override fun showLink(url: String) {

        val facebookUrl = url ?: getString(R.string.social_page_default_fb_link)

        // The page URL is wrapped in the Facebook app's facewebmodal scheme; the plain URL is kept
        // as the fallback for the custom tab.
        val facebookUri = Uri.parse("fb://facewebmodal/f?href=$facebookUrl")

        launchSocialApp(FB_PACKAGE, facebookUri, facebookUrl)

    }

    override fun onInstagramClicked(instagramHandle: String?) {

        // A null handle falls back to the default Instagram link; any other handle is formatted
        // into the handle link.
        val url = if (instagramHandle != null) {
            getString(R.string.social_page_insta_link_with_handle, instagramHandle)
        } else {
            getString(R.string.social_page_default_insta_link)
        }

        launchSocialApp(INSTAGRAM_PACKAGE, Uri.parse(url))

    }

    /**
     * Opens [uri] in the app with [packageName] when it is installed, otherwise in a custom tab
     */
    private fun launchSocialApp(packageName: String, uri: Uri, fallback: String? = null) {
        // setPackage limits the intent to that one app, so resolveActivity returns null when the
        // app is not installed.
        Intent(Intent.ACTION_VIEW, uri)
                .apply { setPackage(packageName) }
                .also {
                    when {
                        it.resolveActivity(requireContext().packageManager) != null -> {
                            startActivity(it)
                        }
                        else -> {
                            // Facebook passes its web URL as the fallback, while Instagram passes
                            // none, so its https URI string is opened in the tab.
                            customTab.open(fallback ?: uri.toString())
                        }
                    }
                }
    }

    /**
     * Books the class, checks in to it, or opens the booking edit options
     *
     * @param item Wrapped API dto class item
     * @param type Action to be executed
     */
    override fun showBookingWithCallback(item: SessionClassDto, type: BookActionType) {

        // A BOOK request for a class whose status is CHECK_IN becomes a check-in; any other BOOK
        // request books the class; any other action type opens the edit options sheet for that
        // class.
        if (type == BookActionType.BOOK && item.status == BookingStatus.CHECK_IN) {

            emitViewEvent(HomeContract.ViewEvent.CheckIn(item))

        } else if (type == BookActionType.BOOK) {

            emitViewEvent(HomeContract.ViewEvent.Book(item))

        } else {

            item.toBookingEditOptions().also {
                BookingEditOptionsBottomSheet.newInstance(it, "Home Screen", parentFragmentManager)
            }


        }

    }

    override fun showBooking(sessionClassDto: SessionClassDto) {
        emitViewEvent(HomeContract.ViewEvent.SessionClick(sessionClassDto))
    }

    override fun showOffer(offer: Offer) {
        emitViewEvent(HomeContract.ViewEvent.OfferClick(offer))
    }

    override fun showPlan(plan: PlanDto) {
        emitViewEvent(HomeContract.ViewEvent.ShowPlan(plan))
    }

    override fun showBanner(challenge: Challenge) {
        emitViewEvent(HomeContract.ViewEvent.ChallengeJoin(challenge))
    }

    //-- Companion --//

    companion object {
        /**
         * Package names used by launchSocialApp to target the Facebook and Instagram apps.
         */
        private const val FB_PACKAGE = "com.facebook.katana"
        private const val INSTAGRAM_PACKAGE = "com.instagram.android"
    }

}
