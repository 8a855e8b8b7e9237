/*
 * Shows the splash layout and only routes. Each DisplayScreen name sent by the view model maps to
 * one SplashDirections destination, and other action types go to the base MvpFragment.
 */
package com.cyvator.splash

import androidx.fragment.app.viewModels
import com.common.ui.screen.NoStatusBarScreen
import com.cyvator.core.MainContract
import com.cyvator.core.account.wrappers.MilestoneUnlockedDto
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.splash.SplashContract
import com.cyvator.cyclebar.R
import com.cyvator.binding2.BaseScreenBinding as FragmentSplashBinding
import com.cyvator.viewbinding.FragmentBindingDelegate

/**
 * Splash screen.
 */
class SplashFragment(viewModelFactory: ViewModelFactory<SplashContract.ViewModel>) : MvpFragment<SplashContract.ViewState, Any>(), NoStatusBarScreen, MainContract.ViewEvent {

    override val viewModel: SplashContract.ViewModel by viewModels { viewModelFactory }

    private val bindingDelegate = FragmentBindingDelegate<FragmentSplashBinding>(R.layout.fragment_splash)
    override val binding: FragmentSplashBinding by bindingDelegate

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> {
                // Unlike ErrorContainerFragment, an unknown screen name falls through silently and
                // is not passed to super. For "home", the action's data is cast to
                // MilestoneUnlockedDto?. A null passes through, but a non-null value of another
                // type throws ClassCastException.
                when (action.screenName) {
                    "vodsplash" -> navigate(SplashDirections.displayVodSplash())
                    "auth" -> navigate(SplashDirections.displayEmailCheck())
                    "home" -> navigate(SplashDirections.displayHome(false, action.data as MilestoneUnlockedDto?))
                    "onboarding" -> navigate(SplashDirections.displayOnboarding())
                    "error" -> navigate(SplashDirections.displayError())
                }
            }
            else -> super.onNavigationAction(action)
        }
    }
}
