/*
 * Shows a health-check waiver for the studio and profile passed in as navigation arguments, and
 * sends user actions to the ViewModel as WaiverAction events. onViewReady binds a WaiverViewState
 * into the layout, with this fragment as its handler, then asks the ViewModel to load the waiver
 * and the profile. Each ViewState that arrives is copied into that bindable state, which the
 * layout observes. Back presses are swallowed while the view lives, so the screen is left only
 * through navigation actions. A signing-error screen action shows a dialog and pops this screen.
 */
package com.cyvator.waiver

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyvator.core.CommonAlertDialog
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.waiver.HealthCheckWaiverContract.ViewState
import com.cyvator.core.waiver.HealthCheckWaiverContract.ViewModel
import com.cyvator.core.waiver.HealthCheckWaiverContract.WaiverAction
import com.cyvator.cyclebar.R
import com.cyvator.binding2.WaiverBaseBinding as FragmentHealthCheckWaiverBinding
import com.cyvator.viewbinding.FragmentBindingDelegate

class HealthCheckWaiverFragment(
    viewModelFactory: ViewModelFactory<ViewModel>,
) : MvpFragment<ViewState, WaiverAction>(), HealthCheckWaiverView {

    override val viewModel: ViewModel by viewModels<ViewModel> { viewModelFactory }

    override val binding: FragmentHealthCheckWaiverBinding by FragmentBindingDelegate(R.layout.fragment_health_check_waiver)

    /**
     * Created once for the fragment and bound again in onViewReady. Updates change it in place, so
     * data binding refreshes only the properties that are notified.
     */
    private val viewState = WaiverViewState()

    private val args: HealthCheckWaiverFragmentArgs by navArgs()

    override val boundView: View
        get() = binding.rootLayout

    override fun onViewReady() {
        with(binding) {

            setWaiverModel(viewState)
            setWaiverHandler(this@HealthCheckWaiverFragment)

            with(appBar) {
                setShowBack(true)
            }
        }

        with(args) {
            // These arguments come from navArgs, which parses the fragment's arguments bundle; a
            // missing or null argument throws at this point.
            emitViewEvent(WaiverAction.LoadWaiver(studio))
            emitViewEvent(WaiverAction.LoadProfile(profile))
        }
        // Back navigation is blocked on this screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // This callback is enabled and tied to viewLifecycleOwner, so it is removed
                // together with the view. Its empty body keeps the user on this screen.
                override fun handleOnBackPressed() {
                    // NOOP
                }
            }
        )
    }

    override fun onViewStateUpdate(state: ViewState) {

        with(viewState) {
            isVisible = state.errorMessage != null
            isEnabled = state.isLoading
            isSubmitting = state.isProcessing
            // The waiver text arrives as HTML and becomes styled text here; compact mode separates
            // block elements with single line breaks.
            text = HtmlCompat.fromHtml(state.waiverText, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    }

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> {
                when (action.screenName) {
                    SCREEN_SIGNING_ERROR -> {
                        showSigningErrorDialog()
                        // The dialog is hosted by parentFragmentManager, so popping this fragment
                        // right after does not take the dialog down with it.
                        findNavController().navigateUp()
                    }
                    else -> {
                        super.onNavigationAction(action)
                    }
                }
            }
            else -> {
                super.onNavigationAction(action)
            }
        }
    }

    override fun refresh() {
        // The refresh hook from the handler interface declines the waiver rather than reloading
        // it.
        emitViewEvent(WaiverAction.DeclineWaiver)
    }

    override fun onConfirm() {
        emitViewEvent(WaiverAction.AcceptWaiver)
    }

    private fun showSigningErrorDialog() {
        CommonAlertDialog.newInstance(
            title = getString(R.string.health_check_waiver_signing_error_text),
            buttonText = getString(R.string.login_confirmation_button),
            cancellable = true,
            fragmentManager = parentFragmentManager,
        )
    }

    companion object {
        private const val SCREEN_SIGNING_ERROR = "health_check_waiver_error"
    }
}
