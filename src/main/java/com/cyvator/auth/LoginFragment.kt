/*
 * Shows the login screen for the studio and email passed in as navigation arguments. onViewReady
 * fills the binding from those arguments and focuses the password field. It keeps the submit
 * button enabled only while the password passes the validator, and each view state update applies
 * that rule again and also disables the button while loading. The fragment is the binding's
 * AuthListener, so button handlers send Login or ForgotPassword actions to the view model. The
 * view model replies with navigation actions, and onNavigationAction maps their screen names and
 * error keys to destinations, dialogs or a styled error snackbar; anything unmatched goes to the
 * base class.
 */
package com.cyvator.auth

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.cyvator.binding2.LoginFormBinding
import com.cyvator.core.ConfirmationDialog
import com.cyvator.core.auth.LoginContract
import com.cyvator.core.booking.wrappers.toBookingParams
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.mvp.NavigationAction.DisplayError
import com.cyvator.core.mvp.NavigationAction.DisplayScreen
import com.cyvator.core.video.entities.PlanDto
import com.cyvator.cyclebar.R
import com.cyvator.extensions.afterTextChanged
import com.cyvator.extensions.applySpan
import com.cyvator.extensions.getColorCompat
import com.cyvator.extensions.hideSoftKeyboard
import com.cyvator.extensions.showSoftKeyboard
import com.cyvator.validation.PasswordValidator
import com.cyvator.validation.ValidationMessage
import com.cyvator.viewbinding.FragmentBindingDelegate

class LoginFragment(viewModelFactory: ViewModelFactory<LoginContract.ViewModel>) :
    MvpFragment<LoginContract.ViewState, LoginContract.LoginAction>(),
    AuthListener {

    /**
     * The injected factory builds the view model, and viewModels scopes it to this fragment.
     */
    override val viewModel by viewModels<LoginContract.ViewModel> { viewModelFactory }
    override val binding by FragmentBindingDelegate<LoginFormBinding>(R.layout.fragment_login)
    /**
     * Snackbars and other base-class feedback are attached to the snack container rather than the
     * root view.
     */
    override val boundView: View
        get() = binding.snackContainer

    private val passwordRule = PasswordValidator()
    private val navArgs: LoginFragmentArgs by navArgs()

    /**
     * This is read from the input on every access, so callers get the text as typed at that moment
     * rather than a cached copy.
     */
    private val password: String
        get() = binding.passwordInput.text.toString()

    override fun onViewReady() {
        with(binding) {
            // The binding's click handlers call back into this fragment through AuthListener.
            setUser(this@LoginFragment)
            setStudioName(navArgs.studio.name)
            setEmail(navArgs.userEmail)

            // post delays focus and keyboard until after the current layout pass instead of
            // running them during view setup.
            passwordInput.post {
                passwordInput.requestFocus()
                showSoftKeyboard()
            }

            // Every text change checks the password again, and bindToLifecycle takes the
            // subscription instead of it being held here.
            val passwordChanges = passwordInput.afterTextChanged()
                .subscribe { binding.setFormValid(passwordRule.isValid(it)) }
            bindToLifecycle(passwordChanges)
        }
    }

    override fun onViewStateUpdate(state: LoginContract.ViewState) {
        with(binding) {
            setLoading(state.isLoading)
            // The password is checked again from the current text because state updates arrive
            // apart from typing; a valid password with isLoading true still gives false, so the
            // form stays disabled while a request is running.
            setFormValid(passwordRule.isValid(password) && !state.isLoading)
        }
    }

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is DisplayScreen -> {
                // Screen names are plain strings from the view model; any name not listed here
                // falls through to the base handling.
                when (action.screenName) {
                    "studio_selection" -> {
                        navigateToStudioSelection()
                    }
                    "home" -> {
                        navigateHome()
                    }
                    "reset_password" -> {
                        navigateToResetPassword()
                    }
                    "account_detail" -> {
                        navigateToAccountDetail()
                    }
                    "previous" -> {
                        // "previous" opens the studio-switch dialog rather than a plain back
                        // navigation.
                        showStudioSwitchDialog()
                    }
                    "vod_subscription" -> {
                        // The cast expects the view model to attach a PlanDto as data for this
                        // screen; any other type throws ClassCastException.
                        navigateToVodSubscription(action.data as PlanDto)
                    }
                    else -> super.onNavigationAction(action)
                }
            }
            is DisplayError -> {
                // Only this error key gets the custom snackbar, and other errors go to the base
                // class.
                when (action.errorMessage) {
                    "incorrect_password_reset_prompt" -> {

                        with(boundView) {

                            // The full prompt text, with the clickable phrase that applySpan finds
                            // inside it made underlined and bold.
                            val clickable = ValidationMessage.Styled(
                                SpannableStringBuilder(getString(R.string.login_reset_password_prompt)).applySpan(
                                    getString(R.string.login_reset_password_prompt_clickable_text),
                                    UnderlineSpan(),
                                    StyleSpan(Typeface.BOLD)
                                )
                            )

                            val textDarkColor = context.getColorCompat(R.color.colorError)
                            val textLightColor = context.getColorCompat(R.color.white)
                            val textActionColor = context.getColorCompat(R.color.white)

                            // The duration is given as 5000 ms rather than one of the Snackbar
                            // LENGTH constants.
                            val snackbar = Snackbar
                                .make(this, clickable.resolve(resources), 5000)

                            val snackbarView = snackbar.view
                            // The Material library ids locate the snackbar's own message and
                            // action views so they can be restyled.
                            val snackTextView =
                                snackbarView.findViewById<TextView>(R.id.snackbar_text)
                            val snackActionTextView =
                                snackbarView.findViewById<TextView>(R.id.snackbar_action)

                            snackTextView.setTextColor(textLightColor)
                            snackbarView.setBackgroundColor(textDarkColor)
                            snackActionTextView.setTextColor(textActionColor)

                            snackTextView.layoutParams =
                                snackTextView.layoutParams as ViewGroup.MarginLayoutParams
                            // The prompt may wrap onto any number of lines instead of being cut
                            // short.
                            snackTextView.maxLines = Int.MAX_VALUE
                            // The whole snackbar works as the link: a tap anywhere opens the
                            // forgot-password sheet, the same as the button.
                            snackbar.view.setOnClickListener {
                                onForgotPassword()
                            }
                            snackbar.show()
                        }
                    }
                    else -> super.onNavigationAction(action)
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    private fun navigateHome() {
        // The dialog title is formatted with the studio name from the arguments.
        ConfirmationDialog.newInstance(
                title = getString(
                        R.string.login_confirmation_message_title,
                        navArgs.studio.name
                ),
                message = getString(R.string.login_confirmation_message),
                buttonText = getString(R.string.login_confirmation_button),
                fragmentManager = parentFragmentManager
        )
        // Navigation to home runs right after the dialog is created, not in a confirm callback.
        findNavController().navigate(
            AuthNavigationActions.displayHome()
        )
    }

    private fun navigateToAccountDetail() {
        findNavController().navigate(AuthNavigationActions.displayAccountDetails())
    }

    private fun showStudioSwitchDialog() {
        ConfirmationDialog.newInstance(
                title = getString(R.string.studio_switch_dialog_title, navArgs.studio.name),
                message = getString(R.string.studio_switch_dialog_message),
                buttonText = getString(R.string.registration_confirmation_button),
                fragmentManager = parentFragmentManager
        ).apply {
            // A confirm handler is set only in the booking flow; otherwise none is attached.
            if (navArgs.navParams?.isBookingFlow == true) {
                setOnConfirm { showBookingConfirmation() }
            }
        }

        // The auth flow is left straight away, whatever the dialog answer.
        findNavController().navigate(AuthNavigationActions.exitAuthFlow())
    }

    private fun navigateToVodSubscription(plan: PlanDto) {
        findNavController().navigate(AuthNavigationActions.displayVodPurchase(plan))
    }

    private fun showBookingConfirmation() {
        // requireNotNull throws if navParams is null; the only caller is the confirm handler,
        // which is set only when navParams reports isBookingFlow true.
        val navParams = requireNotNull(navArgs.navParams)
        navigate(
                AuthNavigationActions.openBookingFlow(
                        navParams.toBookingParams(navArgs.studio.id),
                        ""
                )
        )
    }

    /**
     * The login action takes the email and studio from the arguments and the password as currently
     * typed.
     */
    override fun onConfirm() {
        emitViewEvent(
            LoginContract.LoginAction.Login(
                navArgs.userEmail,
                password,
                navArgs.studio,
                navArgs.navParams
            )
        )
    }

    override fun onBack() {
        findNavController().popBackStack()
    }

    override fun onSignUp() {
        // Sign-up goes through onNavigationAction so it takes the same studio-selection route as a
        // view-model request.
        onNavigationAction(DisplayScreen("studio_selection"))
    }

    override fun onForgotPassword() {
        // Confirming in the sheet sends ForgotPassword for this studio only; no email is passed
        // with it.
        ForgotPasswordBottomSheet().apply {
            setOnConfirm {
                emitViewEvent(LoginContract.LoginAction.ForgotPassword(navArgs.studio))
            }
        }.also {
            // The keyboard is closed before the sheet is shown.
            hideSoftKeyboard()
            it.show(childFragmentManager, "forgot_password_bottom_sheet")
        }
    }

    private fun navigateToResetPassword() {
        findNavController().navigate(
            AuthNavigationActions.displayPasswordReset(
                navArgs.userEmail,
                navArgs.studio
            )
        )
    }


    private fun navigateToStudioSelection() {
        // navParams and the email are passed on so studio selection can continue the same flow.
        findNavController().navigate(
            RegistrationDirections.actionDisplayStudioSelection(
                navParams = navArgs.navParams,
                userEmail = navArgs.userEmail
            )
        )
    }
}
