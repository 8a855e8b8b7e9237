/*
 * Shows the studio waiver inside the auth flow and turns the view model's state and navigation
 * into UI. onViewReady binds the fragment and a shared AuthFormState header to the layout, asks
 * the view model to load the waiver for the argument studio, and installs a back handler. Each
 * ViewState update then refreshes the header and the isRootScreen flag, and DisplayScreen actions
 * pick the next destination by screen name. refresh sends Init, while onConfirm sets isRootScreen
 * and sends Register.
 */
package com.cyvator.auth

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyvator.core.ConfirmationDialog
import com.cyvator.core.auth.WaiverContract
import com.cyvator.core.booking.wrappers.toBookingParams
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.video.entities.PlanDto
import com.cyvator.cyclebar.R
import com.cyvator.binding2.SignInBindingImpl as FragmentWaiverBinding
import com.cyvator.viewbinding.FragmentBindingDelegate

class WaiverFragment(
    viewModelFactory: ViewModelFactory<WaiverContract.ViewModel>
) : MvpFragment<WaiverContract.ViewState, WaiverContract.WaiverAction>(), AuthScreen {

    override val viewModel: WaiverContract.ViewModel by viewModels { viewModelFactory }
    override val binding: FragmentWaiverBinding by FragmentBindingDelegate(R.layout.fragment_waiver)
    /**
     * Bindable header shared with the layout; its fields are overwritten on every state update.
     */
    private val header = AuthFormState()
    private val args: WaiverFragmentArgs by navArgs()

    override val boundView: View get() = binding.rootContainer

    override fun onViewReady() {
        binding.errorState = this
        binding.waiverState = header
        emitViewEvent(WaiverContract.WaiverAction.LoadWaiver(args.studio))
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Back presses are consumed without effect while isRootScreen is true, which the
                // state sets during loading and onConfirm sets before registering; otherwise
                // onDismiss runs.
                override fun handleOnBackPressed() {
                    if (!isRootScreen) onDismiss()
                }
            }
        )
    }

    override fun onViewStateUpdate(state: WaiverContract.ViewState) {
        header.apply {
            enabled = (state.errorMessage != null)
            visible = state.isLoading
            loading = state.isRegistering
            // Waiver HTML is parsed in compact mode, with line breaks between paragraphs, lists
            // and list items.
            text = HtmlCompat.fromHtml(state.waiverText, HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM)
        }
        isRootScreen = state.isLoading
    }

    override fun onNavigationAction(action: NavigationAction) {
        if (action !is NavigationAction.DisplayScreen) {
            super.onNavigationAction(action)
            return
        }
        when (action.screenName) {
            "previous" -> {
                val studioName = getString(R.string.studio_switch_dialog_title, args.studio.name)
                val message = getString(R.string.studio_switch_dialog_message)
                val ok = getString(R.string.registration_confirmation_button)
                val dialog = ConfirmationDialog.newInstance(studioName, message, ok, parentFragmentManager)
                // The confirm callback that opens booking is attached only when the navigation
                // params mark a booking flow.
                if (args.navParams?.isBookingFlow == true)
                    dialog.setOnConfirm(::showBookingConfirmation)
                findNavController().navigate(AuthFlowDirections.exitAuthFlow())
            }
            "home" -> {
                val title = getString(R.string.registration_confirmation_message_title, args.studio.name)
                val message = getString(R.string.registration_confirmation_message)
                val ok = getString(R.string.registration_confirmation_button)
                ConfirmationDialog.newInstance(title, message, ok, parentFragmentManager)
                findNavController().navigate(AuthFlowDirections.displayHome())
            }
            "vod_subscription" ->
                findNavController().navigate(AuthFlowDirections.displayVodPurchase(action.data as PlanDto))
            "account_detail" ->
                findNavController().navigate(AuthFlowDirections.displayAccountDetails())
            else -> Unit
        }
    }

    private fun showBookingConfirmation() {
        // Only reached through the booking-flow branch, so navParams is expected here;
        // requireNotNull throws if it is absent.
        val navParams = requireNotNull(args.navParams)
        val params = navParams.toBookingParams(args.studio.id)
        val action = AuthFlowDirections.displayBooking(params, "")
        navigate(action)
    }

    override fun refresh() {
        // Sends Init to the view model, not LoadWaiver with the studio.
        emitViewEvent(WaiverContract.WaiverAction.Init)
    }

    override fun onConfirm() {
        isRootScreen = true
        // Sends the registration form and the optional navigation params received as fragment
        // arguments.
        emitViewEvent(WaiverContract.WaiverAction.Register(args.registrationForm, args.navParams))
    }
}
