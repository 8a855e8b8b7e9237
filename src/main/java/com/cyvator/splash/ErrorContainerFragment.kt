/*
 * Shows the retry layout with no-connection texts and forwards button taps to the view model as a
 * Retry event. The view model answers with navigation actions. A DisplayScreen action for "home"
 * or "auth" navigates through SplashDirections. Every other screen name or action type is passed
 * to the base MvpFragment handling.
 */
package com.cyvator.splash

import android.view.View
import androidx.fragment.app.viewModels
import com.cyvator.core.MainContract
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.splash.ErrorContainerContract
import com.cyvator.cyclebar.R
import com.cyvator.binding2.ErrorRetryContainerBinding as FragmentErrorContainerBinding
import com.cyvator.viewbinding.FragmentBindingDelegate

/**
 * Displays a no-connection error with a retry button.
 */
class ErrorContainerFragment(viewModelFactory: ViewModelFactory<ErrorContainerContract.ViewModel>) :
    MvpFragment<ErrorContainerContract.ViewState, ErrorContainerContract.ViewEvent>(),
    View.OnClickListener, MainContract.ViewEvent {

    /**
     * viewModels scopes the model to this fragment and creates it lazily on first access, using
     * the factory passed to the constructor.
     */
    override val viewModel: ErrorContainerContract.ViewModel by viewModels { viewModelFactory }

    private val bindingDelegate = FragmentBindingDelegate<FragmentErrorContainerBinding>(R.layout.fragment_error_container)
    override val binding: FragmentErrorContainerBinding by bindingDelegate

    override fun onViewReady() {
        // The fragment registers itself as the retry listener, so taps on the button reach onClick
        // below.
        with(binding.retryLayout) {
            setVisible(true)
            setRetryClickListener(this@ErrorContainerFragment)
            setTitle(getString(R.string.error_no_connection_title))
            setMessage(getString(R.string.error_no_connection_message))
            setButtonText(getString(R.string.retry))
        }
    }

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> {
                when (action.screenName) {
                    "home" -> navigate(SplashDirections.displayHome())
                    "auth" -> navigate(SplashDirections.displayEmailCheck())
                    else -> super.onNavigationAction(action)
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    /**
     * Emit a view event if the user taps the button.
     */
    override fun onClick(view: View) {
        // The view argument is ignored, so any click delivered here emits Retry.
        emitViewEvent(ErrorContainerContract.ViewEvent.Retry)
    }
}
