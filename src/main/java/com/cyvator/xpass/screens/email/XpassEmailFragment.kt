/*
 * Runs an email screen that collects an address or a code, depending on the mode it is opened
 * with. setupViews reads a XpassEmailParamsModel from the navigator's extra into the view model
 * and wires the input view and four debounced buttons to it. It then registers one observer per
 * view model LiveData and calls loadView last. Taps only call into the view model, which answers
 * through these LiveData. The observers redraw the screen, call back into the view model with the
 * current input text, navigate, or open an alert screen built from a result model.
 */
package com.cyvator.xpass.screens.email

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyvator.cyclebar.R
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.binding2.InputBinding
import com.cyvator.xpass.base.BaseFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.managers.AlertManager
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.accounts.XpassAccountLookupResultModel
import com.cyvator.xpass.models.accounts.XpassEmailResultModel
import com.cyvator.xpass.models.brand.EmailScreenMode
import com.cyvator.xpass.models.brand.ResultStatus
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.params.XpassAccountsParamsModel
import com.cyvator.xpass.models.params.XpassEmailParamsModel
import com.cyvator.xpass.screens.accounts.AccountsMode
import com.cyvator.xpass.screens.alert.AlertAction
import kotlinx.coroutines.MainScope

/**
 * The factory is only captured by the viewModels delegate, so the view model is created lazily on
 * the first read of viewModel, which is the first line of setupViews.
 */
class XpassEmailFragment(
    viewModelFactory: ViewModelFactory<XpassEmailViewModel>
) : BaseFragment(R.layout.xpass_fragment_email) {

    //--------------------------------------------------------------------------------------
    private val viewModel: XpassEmailViewModel by viewModels { viewModelFactory }
    private val binding: InputBinding by viewBinding(InputBinding::bind)

    //--------------------------------------------------------------------------------------
    override fun setupViews() {
        (FragmentNavigator.instance.getExtra(this) as XpassEmailParamsModel).let {
            // Mode and email are copied in before any observer is registered and before loadView
            // runs, so the first state the view model publishes can depend on them.
            viewModel.mode = it.state
            viewModel.email = it.email
        }

        binding.apply {
            // The view model itself is the input listener; renderState sets it again after every
            // mode change, so both places must keep passing the same listener.
            ivEmail.setInputViewListener(viewModel)
            ivEmail.setupViews()
            // Debounced taps run in the view's lifecycle scope, or a main scope when the view has no owner
            btnBack.setOnClickListener(
                DebouncedClickListener(500L, ViewTreeLifecycleOwner.get(btnBack)?.lifecycleScope ?: MainScope()) {
                    viewModel.onBackClicked()
                }
            )
            // btnFirst requests verification mail; renderState gives it the mode's resend label
            // and hides it in email-entry modes.
            btnFirst.setOnClickListener(
                DebouncedClickListener(500L, ViewTreeLifecycleOwner.get(btnFirst)?.lifecycleScope ?: MainScope()) {
                    viewModel.requestVerifyEmail()
                }
            )
            // btnThird and the system back button both go through viewModel.onBackPressed, so both
            // end in whichever back event the view model raises.
            btnThird.setOnClickListener(
                DebouncedClickListener(500L, ViewTreeLifecycleOwner.get(btnThird)?.lifecycleScope ?: MainScope()) {
                    viewModel.onBackPressed()
                }
            )
            // btnSecond is the main action; it is enabled only while inputValid is true and is
            // disabled again on each mode change.
            btnSecond.setOnClickListener(
                DebouncedClickListener(500L, ViewTreeLifecycleOwner.get(btnSecond)?.lifecycleScope ?: MainScope()) {
                    // The account lookup is cleared before onVerifyClicked, so the verify path
                    // starts without an earlier lookup.
                    viewModel.clearAccountLookup()
                    viewModel.onVerifyClicked()
                }
            )
        }

        // All observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and re-added on the next setupViews.
        viewModel.run {
            modeState.observe(viewLifecycleOwner, loadObserver)
            inputValid.observe(viewLifecycleOwner, enabledObserver)
            backEvent.observe(viewLifecycleOwner, tapBackObserver)
            signInEvent.observe(viewLifecycleOwner, tapBackConfirmObserver)
            verifyEvent.observe(viewLifecycleOwner, tapVerifyObserver)
            continueEvent.observe(viewLifecycleOwner, tapContinueObserver)
            emailToVerify.observe(viewLifecycleOwner, tapResendObserver)
            resetEvent.observe(viewLifecycleOwner, tapEnterObserver)
            verifyCodeSuccess.observe(viewLifecycleOwner, successVerifyObserver)
            verifyCodeError.observe(viewLifecycleOwner, verifyFailureObserver)
            sendSuccess.observe(viewLifecycleOwner, successSendObserver)
            sendError.observe(viewLifecycleOwner, sendErrorObserver)
            accountLookupError.observe(viewLifecycleOwner, lookupErrorObserver)
            accountLookupSuccess.observe(viewLifecycleOwner, showClaimObserver)
            lookupReset.observe(viewLifecycleOwner, clearInputObserver)
            loading.observe(viewLifecycleOwner, hudVisibilityObserver)
        }

        // loadView runs only after every observer is registered.
        viewModel.loadView()
    }

    //------------------------------------------------------------------------------------------------
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    //------------------------------------------------------------------------------------------------
    // Observables
    //------------------------------------------------------------------------------------------------
    private val loadObserver = object : Observer<EmailScreenMode> {
        // Each new mode relabels the screen and disables btnSecond until inputValid reports true
        // again; for example, switching to VERIFY leaves btnSecond off until the new input is
        // valid.
        override fun onChanged(t: EmailScreenMode) {
            CrashLogger.log("handleLoad: $t")
            renderState(t)
            setSecondEnabled(false)
        }
    }

    private val hudVisibilityObserver = object : Observer<Boolean> {
        override fun onChanged(t: Boolean) {
            if (t) binding.hudView.show() else binding.hudView.hide()
        }
    }

    private val enabledObserver = object : Observer<Boolean> {
        override fun onChanged(t: Boolean) {
            setSecondEnabled(t)
        }
    }

    /**
     * backEvent pops this fragment at once, with no confirmation, unlike signInEvent below.
     */
    private val tapBackObserver = object : Observer<Void?> {
        override fun onChanged(t: Void?) {
            CrashLogger.log("handleTapBack")
            FragmentNavigator.instance.popBackStack(this@XpassEmailFragment)
        }
    }

    private val tapBackConfirmObserver = object : Observer<Void?> {
        override fun onChanged(t: Void?) {
            // The pop is passed as the alert's callback, so the screen stays unless that callback
            // runs.
            AlertManager.shared.showProgressLostAlert(this@XpassEmailFragment) {
                FragmentNavigator.instance.popBackStack(this@XpassEmailFragment)
            }
        }
    }

    /**
     * resetEvent opens email_fragment with new params in VERIFY mode carrying the typed text. For
     * input "abc", the params are (VERIFY, "abc"); empty input does nothing.
     */
    private val tapEnterObserver = object : Observer<Void?> {
        override fun onChanged(t: Void?) {
            CrashLogger.log("handleTapEnter")
            if (binding.ivEmail.text.length > 0) {
                FragmentNavigator.instance.navigateTo(this@XpassEmailFragment,
                    R.id.email_fragment, XpassEmailParamsModel(
                        EmailScreenMode.VERIFY, binding.ivEmail.text
                    )
                )
            }
        }
    }

    /**
     * verifyEvent sends the current input text to verifyCode; like continueEvent, it is ignored
     * while the field is empty.
     */
    private val tapVerifyObserver = object : Observer<Void?> {
        override fun onChanged(t: Void?) {
            CrashLogger.log("handleTapVerify")
            if (binding.ivEmail.text.length > 0) {
                viewModel.verifyCode(binding.ivEmail.text)
            }
        }
    }

    /**
     * continueEvent starts an account lookup with the typed text; the answer comes back through
     * accountLookupSuccess or accountLookupError.
     */
    private val tapContinueObserver = object : Observer<Void?> {
        override fun onChanged(t: Void?) {
            CrashLogger.log("handleTapContinue")
            if (binding.ivEmail.text.length > 0) {
                viewModel.lookupAccount(binding.ivEmail.text)
            }
        }
    }

    /**
     * The string carried by emailToVerify is the address passed to sendCode; each new value
     * triggers one send.
     */
    private val tapResendObserver = object : Observer<String> {
        override fun onChanged(t: String) {
            CrashLogger.log("handleTapResend: $t")
            viewModel.sendCode(t)
        }
    }

    /**
     * A successful verification opens a success alert whose continue action calls
     * onContinueClicked.
     */
    private val successVerifyObserver = object : Observer<XpassEmailResultModel> {
        override fun onChanged(t: XpassEmailResultModel) {
            CrashLogger.log("handleSuccessVerify: ${t.email}")

            // The title is passed as a resource id, but the message is resolved to a string here
            // from the button's context.
            XpassAlertModel.create(
                ResultStatus.SUCCESS, R.string.xpass_alert_success_title_email_verified,
                binding.btnSecond.context.getString(R.string.xpass_alert_success_message_verify)
            ).apply {
                setTitle(R.string.xpass_alert_primary_continue) {
                    viewModel.onContinueClicked()
                }
                setButton(0)
                setAlertBackAction(AlertAction.SECONDARY)
            }.also { info ->
                FragmentNavigator.instance.navigateWithExtra(this@XpassEmailFragment,
                    R.id.xpass_alert_fragment, info
                )
            }
        }
    }

    /**
     * This error alert is built the same way as in lookupErrorObserver and sendErrorObserver: back
     * pops this fragment, report opens the contact site, and the alert's back action is PRIMARY. A
     * change to one should be matched in the other two.
     */
    private val verifyFailureObserver = object : Observer<XpassEmailResultModel> {
        override fun onChanged(t: XpassEmailResultModel) {
            CrashLogger.log("handleSuccessVerify: ${t.email}")

            XpassAlertModel.createError(t.message).apply {
                setTitle(R.string.xpass_alert_primary_back) {
                    FragmentNavigator.instance.popBackStack(this@XpassEmailFragment)
                }
                setButton(R.string.xpass_alert_secondary_report) {
                    AlertManager.shared.openContactSite()
                }
                setAlertBackAction(AlertAction.PRIMARY)
            }.also { info ->
                FragmentNavigator.instance.navigateWithExtra(this@XpassEmailFragment,
                    R.id.xpass_alert_fragment, info
                )
            }
        }
    }

    /**
     * A successful lookup opens the accounts screen in CLAIM mode with the found accounts as they
     * are; an empty list is not checked here.
     */
    private val showClaimObserver = object : Observer<XpassAccountLookupResultModel> {
        override fun onChanged(t: XpassAccountLookupResultModel) {
            CrashLogger.log("handleShowClaim: ${t.email} (${t.accounts.size})")

            // The log line above records the account count before the list is handed to
            // XpassAccountsParamsModel.
            XpassAccountsParamsModel(
                AccountsMode.CLAIM,
                t.accounts
            ).also {
                FragmentNavigator.instance.navigateTo(this@XpassEmailFragment,
                    R.id.xpass_accounts_fragment, it
                )
            }
        }
    }

    private val lookupErrorObserver = object : Observer<XpassAccountLookupResultModel> {
        override fun onChanged(t: XpassAccountLookupResultModel) {
            CrashLogger.log("handleLookupError: ${t.message}")

            XpassAlertModel.createError(t.message).apply {
                setTitle(R.string.xpass_alert_primary_back) {
                    FragmentNavigator.instance.popBackStack(this@XpassEmailFragment)
                }
                setButton(R.string.xpass_alert_secondary_report) {
                    AlertManager.shared.openContactSite()
                }
                setAlertBackAction(AlertAction.PRIMARY)
            }.also { info ->
                FragmentNavigator.instance.navigateWithExtra(this@XpassEmailFragment,
                    R.id.xpass_alert_fragment, info
                )
            }
        }
    }

    /**
     * Sending succeeded: the alert message is formatted with one extra argument, and no button
     * callback is attached, unlike the other alerts.
     */
    private val successSendObserver = object : Observer<XpassEmailResultModel> {
        override fun onChanged(t: XpassEmailResultModel) {
            CrashLogger.log("handleSuccessSend: ${t.email}")

            XpassAlertModel.create(
                ResultStatus.SUCCESS, R.string.xpass_alert_success_title_email_sent,
                binding.btnSecond.context.getString(R.string.xpass_alert_success_check_inbox, "support@company.example")
            ).apply {
                setTitle(0)
            }.also { info ->
                FragmentNavigator.instance.navigateWithExtra(this@XpassEmailFragment,
                    R.id.xpass_alert_fragment, info
                )
            }
        }
    }

    private val sendErrorObserver = object : Observer<XpassEmailResultModel> {
        override fun onChanged(t: XpassEmailResultModel) {
            CrashLogger.log("handleErrorSend: ${t.message}")

            XpassAlertModel.createError(t.message).apply {
                setTitle(R.string.xpass_alert_primary_back) {
                    FragmentNavigator.instance.popBackStack(this@XpassEmailFragment)
                }
                setButton(R.string.xpass_alert_secondary_report) {
                    AlertManager.shared.openContactSite()
                }
                setAlertBackAction(AlertAction.PRIMARY)
            }.also { info ->
                FragmentNavigator.instance.navigateWithExtra(this@XpassEmailFragment,
                    R.id.xpass_alert_fragment, info
                )
            }
        }
    }

    /**
     * lookupReset only reaches clearInput, which hides the keyboard and leaves the text in place.
     */
    private val clearInputObserver = object : Observer<Void?> {
        override fun onChanged(t: Void?) {
            clearInput()
        }
    }

    //------------------------------------------------------------------------------------------------
    private fun renderState(mode: EmailScreenMode) {
        // Every label comes from the mode's resource fields, so a new EmailScreenMode needs all
        // five strings plus isEmailEntry and inputType.
        binding.tvTitle.setText(mode.titleRes)
        binding.tvDescription.setText(mode.subtitleRes)
        binding.btnFirst.setText(mode.resendTextRes)
        binding.btnSecond.setText(mode.secondRes)
        binding.btnThird.setText(mode.thirdRes)
        // When isEmailEntry is true, btnFirst is GONE, so it takes no layout space; otherwise it
        // is VISIBLE.
        binding.btnFirst.visibility = if (mode.isEmailEntry) View.GONE else View.VISIBLE
        // inputType switches the input view's state for the new mode before the listener is set
        // again.
        binding.ivEmail.setInputViewState(mode.inputType)
        binding.ivEmail.setInputViewListener(viewModel)
    }

    /**
     * loadObserver and enabledObserver both call this, so the last of a mode change or an
     * inputValid update decides whether btnSecond is enabled.
     */
    private fun setSecondEnabled(enabled: Boolean) {
        binding.btnSecond.setEnabled(enabled)
    }

    private fun clearInput() {
        // hideKeyboard is the only effect, so the text stays available to the tap observers that
        // read it.
        binding.ivEmail.hideKeyboard()
    }
}
