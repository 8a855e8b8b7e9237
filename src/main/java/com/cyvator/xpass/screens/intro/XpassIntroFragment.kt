/*
 * Shows an intro dialog whose title, bottom text and sign-up button label come from a WelcomeStep,
 * and routes its close and sign-up taps through XpassIntroViewModel. A tap calls the view model,
 * which fires an event; an observer of that event then pops this fragment or leaves for sign-up.
 * All three observers are tied to viewLifecycleOwner and are registered before doLoadView, so the
 * step it posts already has an observer.
 */
package com.cyvator.xpass.screens.intro

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyvator.ScreenDirections
import com.cyvator.core.ConfirmationDialog
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.cyclebar.R
import com.cyvator.binding2.OnboardingBinding2
import com.cyvator.xpass.base.BaseDialogFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.brand.WelcomeStep
import kotlinx.coroutines.MainScope

/**
 * Because the factory arrives through the constructor, whatever creates this fragment must supply
 * it.
 */
class XpassIntroFragment(
    viewModelFactory: ViewModelFactory<XpassIntroViewModel>
) : BaseDialogFragment(R.layout.xpass_fragment_intro) {

    /**
     * Created lazily on first access and scoped to this fragment, using the injected factory.
     */
    private val viewModel by viewModels<XpassIntroViewModel> { viewModelFactory }
    private val viewBinding by viewBinding(OnboardingBinding2::bind)
    /**
     * First access parses the arguments through XpassIntroFragmentArgs.fromBundle, so a missing or
     * null model throws inside onContentReady.
     */
    private val navArgs by navArgs<XpassIntroFragmentArgs>()

    /**
     * Each WelcomeStep carries three string resource ids, resolved through each view's own
     * context.
     */
    private val introStateObserver = Observer<WelcomeStep> {
        CrashLogger.log("handleLoadView")
        with(viewBinding) {
            titleTextLabel.text = titleTextLabel.context.getString(it.topTextRes)
            bottomTextLabel.text = bottomTextLabel.context.getString(it.bottomTextRes)
            signUpButton.text = signUpButton.context.getString(it.buttonTextRes)
        }
    }

    /**
     * Void? because the event carries no data; the fragment is removed through FragmentNavigator,
     * not the nav controller.
     */
    private val closeObserver = Observer<Void?> {
        CrashLogger.log("handleTapClose")
        FragmentNavigator.instance.popBackStack(this@XpassIntroFragment)
    }

    private val signUpObserver = Observer<Void?> {
        CrashLogger.log("handleTapSignUp")
        navigateToSignUp()
    }

    /**
     * Both buttons use the same 500L value for DebouncedClickListener.
     */
    override fun onContentReady() {
        with(viewBinding) {
            // Debounced clicks run in the view's lifecycle scope, or a main scope when there is none
            closeButton.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    closeButton.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
                ) {
                    viewModel.onCloseTapped()
                }
            )
            signUpButton.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    signUpButton.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
                ) {
                    viewModel.onSignUpTapped()
                }
            )
        }

        with(viewModel) {
            introStateEvent.observe(viewLifecycleOwner, introStateObserver)
            closeEvent.observe(viewLifecycleOwner, closeObserver)
            signUpEvent.observe(viewLifecycleOwner, signUpObserver)
        }
        // Passes the state from the navigation model, which becomes the step shown.
        viewModel.doLoadView(navArgs.model.state)
    }

    private fun navigateToSignUp() {
        // Any child confirmation dialog is closed first; the as? cast makes this a no-op when the
        // tag is absent or holds another type.
        val confirmationDialogFragment = childFragmentManager.findFragmentByTag("dialog_confirmation")
        (confirmationDialogFragment as? ConfirmationDialog)?.dismiss()

        // This dialog is dismissed before navigating, so sign-up replaces it rather than opening
        // under it.
        dismiss()
        findNavController().navigate(
            ScreenDirections.toSignUp())
    }
}
