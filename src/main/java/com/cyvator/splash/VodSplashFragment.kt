/*
 * Through LocationPresenter, this splash receives location results and turns each into a
 * LocationUpdate view event. When permission is denied, it sends StudioLocation.studioLocation
 * instead. Taps on the button send Continue. The view model replies with DisplayScreen names that
 * set the binding's enabled state or move to the tabs. Any other name or action type goes to the
 * base class.
 */
package com.cyvator.splash

import android.location.Location
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.cyvator.core.LocationPresenter
import com.cyvator.core.StudioLocation
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.entities.LatLng
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.splash.VodSplashContract
import com.cyvator.cyclebar.R
import com.cyvator.binding2.ScrollBinding as FragmentSplashVodBinding
import com.cyvator.viewbinding.FragmentBindingDelegate

/**
 * VOD splash screen.
 */
class VodSplashFragment(viewModelFactory: ViewModelFactory<VodSplashContract.ViewModel>) : LocationPresenter<VodSplashContract.ViewState, VodSplashContract.ViewEvent>(),
    View.OnClickListener {

    override val viewModel: VodSplashContract.ViewModel by viewModels { viewModelFactory }

    private val bindingDelegate = FragmentBindingDelegate<FragmentSplashVodBinding>(R.layout.fragment_splash_vod)
    override val binding: FragmentSplashVodBinding by bindingDelegate

    override fun onViewReady() {
        // Runs the LocationPresenter setup before registering this fragment as the binding's click
        // handler.
        super.onViewReady()
        binding.setClickHandler(this)
    }

    /**
     * Emit a view event when the user taps the button.
     */
    override fun onClick(view: View) {
        emitViewEvent(VodSplashContract.ViewEvent.Continue)
    }

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> {
                when (action.screenName) {
                    "show_progress" -> binding.setEnabledState(true)
                    "hide_progress" -> binding.setEnabledState(false)
                    "gotab_selection" -> navigateToTabs()
                    else -> super.onNavigationAction(action)
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    private fun navigateToTabs() {
        // Goes straight through the NavController with OnboardingDirections, passing true to
        // displayHome.
        findNavController().navigate(OnboardingDirections.displayHome(true))
    }

    /**
     * Only latitude and longitude are copied into LatLng. Other Location fields such as accuracy
     * or time are dropped.
     */
    override fun onLocationUpdate(location: Location) = emitViewEvent(VodSplashContract.ViewEvent.LocationUpdate(LatLng(location.latitude, location.longitude)))

    /**
     * Both outcomes emit the same event type, so the view model receives a coordinate whether or
     * not location is granted.
     */
    override fun onLocationDenied() = emitViewEvent(VodSplashContract.ViewEvent.LocationUpdate(StudioLocation.studioLocation))
}
