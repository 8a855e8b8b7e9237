/*
 * Shows one studio's details as a list of cards under a collapsing app bar, and turns taps into
 * navigation events and system intents. onViewReady wires the bindings, the list and the app bar,
 * seeds the view state from the nav args and emits a fetch event. The view model answers through
 * onViewStateUpdate, which copies flags into StudioDetailViewState and rebuilds the card list, and
 * through onNavigationAction, which maps screen names to destinations. viewState and appBarState
 * are fields bound once to the layout, so later renders only change their properties.
 */
package com.cyvator.studio

import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsItem
import com.common.ui.screen.NoStatusBarScreen
import com.cyvator.ScreenDirections
import com.cyvator.api.entities.Studio
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.loading.LoadingItem
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.entities.PackagesScreenParams
import com.cyvator.core.studio.StudioDetailContract
import com.cyvator.core.studio.StudioDto
import com.cyvator.core.studio.toStudioDto
import com.cyvator.cyclebar.R
import com.cyvator.binding2.StudioLayoutBinding as FragmentStudioDetailBinding
import com.cyvator.extensions.getColorCompat
import com.cyvator.extensions.setDecorationIfNotPresent
import com.cyvator.home.HomeViewState
import com.cyvator.studio.adapters.InstructorsCarouselItem
import com.cyvator.studio.adapters.OpeningHoursItem
import com.cyvator.studio.adapters.OpeningSoonItem
import com.cyvator.studio.adapters.StudioClassesItem
import com.cyvator.studio.adapters.StudioInfoItem
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.widget.DividerItemDecoration
import kotlin.math.abs

class StudioDetailFragment(viewModelFactory: ViewModelFactory<StudioDetailContract.ViewModel>) :
    MvpFragment<StudioDetailContract.ViewState, StudioDetailContract.Navigation>(),
    NoStatusBarScreen, StudioView {

    /**
     * One adapter for the fragment's lifetime; buildItems replaces its whole item list on each
     * render.
     */
    private val itemAdapter = CarouselAdapter()

    /**
     * Model for the toolbar content: the collapse flag, the color and the title are written into
     * it and it is bound in onViewReady.
     */
    private val appBarState = HomeViewState()

    private val args by navArgs<StudioDetailFragmentArgs>()

    /**
     * The factory passed to the constructor creates the view model.
     */
    override val viewModel by viewModels<StudioDetailContract.ViewModel> { viewModelFactory }

    override val binding: FragmentStudioDetailBinding by FragmentBindingDelegate<FragmentStudioDetailBinding>(R.layout.fragment_studio_detail)

    private val viewState = StudioDetailViewState()

    override val boundView get() = binding.divider

    override fun onViewStateUpdate(newState: StudioDetailContract.ViewState) = renderState(newState)

    override fun onViewReady() {
        super.onViewReady()
        // Destructuring takes the first two data-class components, studioId and isLoginFlow.
        val (id, isLoginFlow) = args
        binding.setStudioPresenter(viewState)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = itemAdapter
            setDecorationIfNotPresent(DividerItemDecoration(requireContext(), 1))
        }
        binding.setStudioData(this)
        // The app bar counts as collapsed once it has scrolled its full range
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            appBarState.visible = abs(verticalOffset) - appBarLayout.totalScrollRange == 0
        })
        // Stores the resolved white color int in appBarState.count.
        appBarState.count = requireContext().getColorCompat(R.color.white)
        binding.toolbarContent.apply {
            setHomeModel(appBarState)
            setCoreModel(this@StudioDetailFragment)
        }
        // Seeds flags from the nav args so the bound layout has values before the first state
        // arrives; renderState later replaces classes with state.isRegistered, while studio keeps
        // the isLoginFlow value because renderState never writes it.
        viewState.classes = args.isRegistered
        viewState.studio = args.isLoginFlow

        // The fetch is emitted last, after all bindings are set; refresh sends the same event with
        // the same args.
        emitViewEvent(StudioDetailContract.Navigation.FetchStudioDetails(id, isLoginFlow, args.isRegistered))
    }

    /**
     * Runs on every new state: it copies flags into viewState and then rebuilds the list. The
     * mappings as they stand: favorite takes isLoggedIn, header takes the favorite state, presale
     * takes showPhoneNumberInHeader and phone takes the storefront photo URL.
     */
    protected fun renderState(state: StudioDetailContract.ViewState) {
        viewState.loading = state.isLoading
        viewState.error = state.isError
        viewState.favorite = state.isLoggedIn
        viewState.header = state.data.favoriteState
        // Example: a logged-in user who is neither new nor a guest gives true; a logged-in new
        // user gives false.
        viewState.member = !state.isNewUser && !state.isGuestMode && state.isLoggedIn
        viewState.presale = state.showPhoneNumberInHeader
        viewState.classes = state.isRegistered
        viewState.packages = state.isStudioRegistrationEnabled
        viewState.phone = state.data.studio?.storefrontPhotoUrl
        buildItems(state)
    }

    /**
     * Cards are added in a fixed order: presale banner, info, opening hours, classes, instructors.
     * While loading, the list holds only the loading row; on error it is empty. A null studio
     * still lets the classes and instructor cards appear.
     */
    private fun buildItems(state: StudioDetailContract.ViewState) {
        val items = mutableListOf<StatsItem<*>>()
        if (state.isLoading) {
            items += LoadingItem(R.layout.item_content_loading)
        }
        if (!state.isError && !state.isLoading) {
            state.data.studio?.let {
                if (it.comingSoon) {
                    items += OpeningSoonItem(it.toStudioDto(), ::onPresaleBannerCtaClick)
                }
                items += StudioInfoItem(it, this)
                it.openingHours?.let { oh ->
                    if (oh.timings.isNotEmpty()) {
                        items += OpeningHoursItem(oh)
                    }
                }
                // Name, website and title change only when a studio is present, so otherwise the
                // previous values remain; website receives the studio phone, which hideLoading
                // dials.
                viewState.name = it.name
                viewState.website = it.phone
                appBarState.title = it.name
            }
            state.data.classCategories?.let {
                // The classes card needs both a non-empty category list and areClassesShown.
                if (it.isNotEmpty() && state.areClassesShown) {
                    items += StudioClassesItem(it)
                }
            }
            if (state.data.instructors.isNotEmpty()) {
                items += InstructorsCarouselItem(state.data.instructors, ::onInstructorClick)
            }
        }
        itemAdapter.setItems(items, true)
    }

    /**
     * Dials whatever website holds, which is the studio phone set in buildItems; it does nothing
     * while that value is null, for example before the first studio arrives.
     */
    override fun hideLoading() {
        viewState.website?.let { startDial(it) }
    }

    override fun onWebsiteClicked() {
        emitViewEvent(StudioDetailContract.Navigation.PrimaryActionClick)
    }

    override fun onOpenMapClicked() {
        emitViewEvent(StudioDetailContract.Navigation.SecondaryActionClick)
    }

    private fun onPresaleBannerCtaClick(studio: StudioDto) {
        emitViewEvent(StudioDetailContract.Navigation.PresaleBannerCtaClick(studio))
    }

    private fun onInstructorClick(id: String) {
        emitViewEvent(StudioDetailContract.Navigation.InstructorDetailNavigation(id))
    }

    /**
     * Dispatches on the screenName string and casts action.data to the type each destination
     * needs; data of another type, or null where the cast is to a non-null type, makes the cast
     * throw. Only packages and call_studio accept null data. Unmatched names and other action
     * types go to super.
     */
    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> when (action.screenName) {
                "packages" -> openPackages(action.data as StudioDto?)
                "studio_switch" -> openStudioSwitch(action.data as StudioSwitchDto)
                "instructor_detail" -> openInstructorDetail(action.data as String)
                "login" -> openLogin(action.data as Studio)
                "register" -> openRegistration(action.data as Studio)
                "auth" -> navigate(ScreenDirections.toFindNewStudio(action.data as NavigationParams))
                "call_studio" -> (action.data as String?)?.let { startDial(it) }
                "account_detail" -> navigate(StudioNavDirections.displayAccountDetails())
                "memberships" -> openMemberships()

                else -> super.onNavigationAction(action)
            }

            else -> super.onNavigationAction(action)
        }
    }

    private fun openPackages(studio: StudioDto?) {
        // With a null studio the params are null and displayPackages receives null.
        val params = studio?.let { PackagesScreenParams(studio = it) }
        navigate(StudioNavDirections.displayPackages(params))
    }

    private fun openInstructorDetail(id: String) {
        // The instructor screen gets this screen's studioId from the args, not a value carried by
        // the action.
        val studioId = args.studioId
        navigate(StudioNavDirections.displayInstructorDetails(instructorId = id, studioId = studioId))
    }

    private fun openStudioSwitch(dto: StudioSwitchDto) {
        navigate(StudioNavDirections.displayStudioSwitch(dto))
    }

    private fun openMemberships() {
        navigate(StudioNavDirections.displayMemberships())
    }

    private fun openLogin(studio: Studio) {
        // userEmail is null when the bundle had no user_email, and then requireNotNull throws
        // IllegalArgumentException; openRegistration applies the same check.
        val userEmail = requireNotNull(args.userEmail)
        navigate(StudioNavDirections.displayLogin(userEmail = userEmail, studio = studio.toStudioDto()))
    }

    private fun openRegistration(studio: Studio) {
        val userEmail = requireNotNull(args.userEmail)
        navigate(StudioNavDirections.displayRegistration(userEmail = userEmail, studio = studio.toStudioDto()))
    }

    override fun refresh() {
        val (id, isLoginFlow) = args
        emitViewEvent(StudioDetailContract.Navigation.FetchStudioDetails(id, isLoginFlow, args.isRegistered))
    }

    /**
     * ACTION_DIAL only fills in the number and the user still starts the call; for example, 12345
     * becomes tel:12345.
     */
    private fun startDial(phone: String) {
        startActivity(Intent(Intent.ACTION_DIAL).apply {
            data = String.format("tel:%s", phone).toUri()
        })
    }

    override fun showTitle(email: String) {
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = "mailto:".toUri()
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }
        // The mail app starts only if some activity handles the intent; otherwise the tap does
        // nothing.
        if (emailIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(emailIntent)
        }
    }

    /**
     * Builds the same tel: dial intent as startDial.
     */
    override fun showPhone(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = String.format("tel:%s", phoneNumber).toUri()
        }
        startActivity(intent)
    }

    override fun onLocationSelected(lat: Double, lng: Double) {
        // %s prints each Double through toString, so lat 40.5 and lng -3.25 give loc:40.5,-3.25.
        val uri: Uri = String.format("http://maps.google.com/maps?q=loc:%s,%s", lat, lng).toUri()
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
