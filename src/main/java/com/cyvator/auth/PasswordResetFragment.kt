/*
 * Password reset screen: when the view is ready it builds a reset action from the email and studio
 * in the navigation arguments, keeps it, and sends it straight away, so a request goes out on
 * entry. View state updates set the binding's loading flag and error message. onConfirm either
 * dismisses or sends the kept action again.
 */
package com.cyvator.auth

import androidx.fragment.app.viewModels
import com.cyvator.binding2.PasswordResetFormBinding
import com.cyvator.core.ConfirmListener
import com.cyvator.core.auth.PasswordResetContract
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.cyclebar.R
import com.cyvator.viewbinding.FragmentBindingDelegate

class PasswordResetFragment(viewModelFactory: ViewModelFactory<PasswordResetContract.ViewModel>) :
    MvpFragment<PasswordResetContract.ViewState, PasswordResetContract.PasswordResetAction>(),
    ConfirmListener {

    override val viewModel by viewModels<PasswordResetContract.ViewModel> { viewModelFactory }
    override val binding by FragmentBindingDelegate<PasswordResetFormBinding>(R.layout.fragment_password_reset)
    private lateinit var passwordResetEvent: PasswordResetContract.PasswordResetAction.PasswordResetEvent

    override fun onViewReady() {
        super.onViewReady()
        with(binding) {
            viewModel = this@PasswordResetFragment
            enabled = true
            // arguments!! throws if the fragment was created without arguments.
            val navArgs = PasswordResetFragmentArgs.fromBundle(arguments!!)
            val formAction =
                PasswordResetContract.PasswordResetAction.PasswordResetEvent(navArgs.userEmail, navArgs.studio).also {
                    // The action is kept so onConfirm can send the same request again.
                    this@PasswordResetFragment.passwordResetEvent = it
                }
            emitViewEvent(formAction)
        }
    }

    override fun onViewStateUpdate(state: PasswordResetContract.ViewState) {
        super.onViewStateUpdate(state)
        with(binding) {
            loading = state.isLoading
            message = state.errorMessage
        }
    }

    override fun onConfirm() {
        // With no title bound, confirm dismisses; otherwise it sends the stored event again, which
        // onViewReady will already have set.
        if (binding.title == null) {
            onDismiss()
        } else {
            emitViewEvent(passwordResetEvent)
        }
    }
}
