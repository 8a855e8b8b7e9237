/*
 * Shows a selectable list of studios, split into the user's studios and other studios, and turns
 * the view model's navigation actions into moves to the register, login, home or studio detail
 * screens. User input and location results go out as actions through emitViewEvent. Each new view
 * state comes back through onViewStateUpdate, which sets the binding flags and rebuilds the whole
 * adapter list. The navigation arguments, mainly userEmail, are shared by the list visibility, the
 * studio load and every navigation target.
 */
package com.cyvator.auth

import android.location.Location
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsItem
import com.cyvator.api.entities.Studio
import com.cyvator.auth.studios.NoStudiosItem
import com.cyvator.auth.studios.StudioItem
import com.cyvator.core.LocationPresenter
import com.cyvator.core.auth.StudioSelectionContract
import com.cyvator.core.auth.StudioSelectionContract.StudioNavData
import com.cyvator.core.auth.StudioSelectionContract.StudioSelectionAction
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.entities.LatLng
import com.cyvator.core.StudioLocation
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.studio.toStudioDto
import com.cyvator.cyclebar.R
import com.cyvator.binding2.AuthFormBinding as FragmentStudioSelectionBinding
import com.cyvator.extensions.afterTextChanged
import com.cyvator.extensions.hideSoftKeyboard
import com.cyvator.paging.HeaderItem
import com.cyvator.viewbinding.FragmentBindingDelegate

class StudioSelectionFragment(
    viewModelFactory: ViewModelFactory<StudioSelectionContract.ViewModel>
) : LocationPresenter<StudioSelectionContract.ViewState, StudioSelectionAction>(),
    AuthListener2 {

    /**
     * The view model is created lazily by the injected factory on first access of viewModel, so it
     * is not touched before the fragment is attached.
     */
    private val viewModelDelegate = viewModels<StudioSelectionContract.ViewModel> { viewModelFactory }

    private val navArgsDelegate = navArgs<StudioSelectionFragmentArgs>()

    override val binding by FragmentBindingDelegate<FragmentStudioSelectionBinding>(R.layout.fragment_studio_selection)

    private val studioAdapter = CarouselAdapter()

    private val navArgs: StudioSelectionFragmentArgs
        get() = navArgsDelegate.value

    override val viewModel: StudioSelectionContract.ViewModel get() = viewModelDelegate.value

    override fun onViewReady() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@StudioSelectionFragment.studioAdapter
        }

        // Each text change sends the search string as an action and enables the action state only
        // for non-empty text, so an empty string disables it.
        bindToLifecycle(binding.emailInput.afterTextChanged().subscribe { searchString ->
            emitViewEvent(StudioSelectionAction.SearchTextUpdate(searchString))
            binding.setEnabledActionState(searchString.isNotEmpty())
        })

        binding.setUser(this)

        // The list is made visible only when no user email was passed in the arguments.
        binding.setVisibleListState(navArgs.userEmail == null)
    }

    /**
     * Both location callbacks emit LoadStudios, so studios load whether location is granted or
     * denied; a granted location is converted to LatLng from its latitude and longitude.
     */
    override fun onLocationUpdate(location: Location) {
        emitViewEvent(StudioSelectionAction.LoadStudios(navArgs.userEmail, LatLng(location.latitude, location.longitude)))
    }

    override fun onLocationDenied() {
        // On denial the fixed StudioLocation.studioLocation replaces the device position.
        emitViewEvent(StudioSelectionAction.LoadStudios(navArgs.userEmail, StudioLocation.studioLocation))
    }

    override fun onViewStateUpdate(viewState: StudioSelectionContract.ViewState) {
        with(binding) {
            setLoadingState(viewState.isLoading)
            // The empty state shows only when loading has finished without an error: isLoading
            // false and errorMessage null give true, and any error message gives false and enables
            // input.
            setEmptyState(!viewState.isLoading && viewState.errorMessage == null)
            setEnabledInputState(viewState.errorMessage != null)
        }

        buildItems(viewState)
    }

    /**
     * Items are ordered as an optional "your studios" header with the user studios (registered
     * true), then the other studios (registered false). NoStudiosItem is added only when both
     * lists are empty. For example, guest mode with no user studios and two other studios yields
     * just two StudioItems and no headers.
     */
    private fun buildItems(viewState: StudioSelectionContract.ViewState) {
        val continueClickHandler: (Studio, Boolean) -> Unit = ::onContinueClick

        val studioClickHandler: (Studio, Boolean) -> Unit = ::onStudioItemClick
        val adapterItems = mutableListOf<StatsItem<*>>()

        if (viewState.userStudios.isNotEmpty()) {
            adapterItems.add(HeaderItem(getString(R.string.studio_selection_your_studios)))

            viewState.userStudios.forEach { studio ->
                adapterItems.add(
                    StudioItem(
                        studio,
                        true,
                        viewState.isGuestMode,
                        continueClickHandler,
                        studioClickHandler
                    )
                )
            }
        }

        if (viewState.otherStudios.isNotEmpty()) {
            // only show header if non-guest mode
            if (!viewState.isGuestMode) {
                adapterItems.add(HeaderItem(getString(R.string.studio_selection_other_studios)))
            }

            viewState.otherStudios.forEach { studio ->
                adapterItems.add(
                    StudioItem(
                        studio,
                        false,
                        viewState.isGuestMode,
                        continueClickHandler,
                        studioClickHandler
                    )
                )
            }
        } else if (viewState.userStudios.isEmpty()) {
            adapterItems.add(NoStudiosItem())
        }

        studioAdapter.setItems(adapterItems, true)
    }

    private fun onContinueClick(studio: Studio, isRegistered: Boolean) {
        emitViewEvent(StudioSelectionAction.AuthNavigation(isRegistered, studio))
    }

    private fun onStudioItemClick(studio: Studio, isRegistered: Boolean) {
        emitViewEvent(StudioSelectionAction.StudioItemClick(studio, isRegistered))
    }

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> {
                // Screen names must match the strings sent by the view model, and the data casts
                // throw ClassCastException if the payload has another type. Unknown names and
                // other actions go to the superclass.
                when (action.screenName) {
                    "register" -> navigateToRegister(action.data as Studio)
                    "home" -> navigateHome()
                    "login" -> navigateToLogin(action.data as Studio)
                    "studio_detail" -> navigateToStudioDetail(action.data as StudioNavData)
                    else -> super.onNavigationAction(action)
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    private fun navigateHome() {
        findNavController().navigate(LoginDirections.displayHome())
    }

    /**
     * requireNotNull throws IllegalArgumentException when userEmail is absent, so login is only
     * reachable when an email was passed. navigateToRegister behaves the same way.
     */
    private fun navigateToLogin(studio: Studio) {
        findNavController().navigate(
            LoginDirections.displayLogin(
                navArgs.navParams,
                requireNotNull(navArgs.userEmail),
                studio.toStudioDto()
            )
        )
    }

    private fun navigateToRegister(studio: Studio) {
        findNavController().navigate(
            LoginDirections.registerScreen(
                requireNotNull(navArgs.userEmail),
                studio.toStudioDto(),
                navArgs.navParams,
                navArgs.registrationForm
            )
        )
    }

    /**
     * Unlike login and register, the detail screen accepts a null userEmail, so this path works
     * without one.
     */
    private fun navigateToStudioDetail(navData: StudioNavData) {
        findNavController().navigate(
            LoginDirections.displayStudioDetail(
                navData.studioId,
                true,
                navArgs.userEmail,
                navData.isRegistered
            )
        )
    }

    override fun onLoginClicked() {
        // Hides the keyboard and clears the search input.
        hideSoftKeyboard()
        binding.emailInput.setText("")
    }

    override fun onRegisterClicked() {
        // Returns to the previous destination on the back stack instead of opening the register
        // screen directly.
        findNavController().navigateUp()
    }

    override fun refresh() {
        // Refreshing re-sends Init rather than LoadStudios, so no location is supplied here.
        emitViewEvent(StudioSelectionAction.Init)
    }
}
