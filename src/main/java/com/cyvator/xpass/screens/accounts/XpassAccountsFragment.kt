/*
 * Shows a list of accounts whose header, buttons and selection behaviour depend on a mode read
 * from the navigation extra. Button taps go to the view model, and the fragment reacts to the view
 * model's live data by refreshing the list, toggling selection, showing a progress HUD, or
 * navigating to the email screen, an alert, or a new copy of this screen. setupViews fixes the
 * order: it copies the params into the view model, builds the adapter, attaches every observer,
 * and only then calls publishInitialState.
 */
package com.cyvator.xpass.screens.accounts

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyvator.binding2.AccountsScreenBinding
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.cyclebar.R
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
import com.cyvator.xpass.models.common.XpassAccountModel
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.params.XpassAccountsParamsModel
import com.cyvator.xpass.models.params.XpassEmailParamsModel
import com.cyvator.xpass.screens.accounts.adapter.AccountsAdapter
import com.cyvator.xpass.screens.alert.AlertAction
import kotlinx.coroutines.MainScope

class XpassAccountsFragment(
    viewModelFactory: ViewModelFactory<XpassAccountsViewModel>
) : BaseFragment(R.layout.xpass_fragment_accounts) {

    /**
     * The view model is built by the injected factory and scoped to this fragment, so it outlives
     * the view that observes it.
     */
    private val viewModel: XpassAccountsViewModel by viewModels { viewModelFactory }
    private val binding by viewBinding(AccountsScreenBinding::bind)

    /**
     * Assigned in setupViews before any observer is attached, so setAccounts and toggleAccount can
     * rely on it being initialized.
     */
    private lateinit var adapter: AccountsAdapter

    override fun setupViews() {
        // The cast throws if the extra is missing or is another params type, so every navigation
        // to this screen must pass an XpassAccountsParamsModel.
        val params = FragmentNavigator.instance.getExtra(this) as XpassAccountsParamsModel

        // These three fields must be set before publishInitialState runs at the end of this
        // method.
        viewModel.mode = params.state
        viewModel.accounts = params.accounts
        viewModel.accountId = params.email

        // The scope is passed as a lambda, so the adapter reads lifecycleScope when it needs it
        // rather than at construction time.
        adapter = AccountsAdapter(viewModel) { lifecycleScope }
        binding.rvAccounts.setAdapter(adapter)

        // Click debouncing runs in the view's lifecycle scope, or a main scope when the view has no owner
        binding.btnBack.setOnClickListener(DebouncedClickListener(500,
            ViewTreeLifecycleOwner.get(binding.btnBack)?.lifecycleScope ?: MainScope()) {
            viewModel.goHome()
        })

        binding.btnClose.setOnClickListener(DebouncedClickListener(500,
            ViewTreeLifecycleOwner.get(binding.btnClose)?.lifecycleScope ?: MainScope()) {
            viewModel.confirmOrFinish()
        })

        binding.btnSecondary.setOnClickListener(DebouncedClickListener(500,
            ViewTreeLifecycleOwner.get(binding.btnSecondary)?.lifecycleScope ?: MainScope()) {
            viewModel.claimOrFinish()
        })

        binding.btnPrimary.setOnClickListener(DebouncedClickListener(500,
            ViewTreeLifecycleOwner.get(binding.btnPrimary)?.lifecycleScope ?: MainScope()) {
            viewModel.submitPrimary()
        })

        // The observer properties are declared further down, but they are initialized in the
        // constructor, so they are non-null here; they are bound to viewLifecycleOwner so they
        // detach when the view is destroyed.
        viewModel.modeChanged.observe(viewLifecycleOwner, stateObserver)
        viewModel.accountsLoaded.observe(viewLifecycleOwner, accountsObserver)
        viewModel.selectedAccount.observe(viewLifecycleOwner, accountClickObserver)
        viewModel.navigateHome.observe(viewLifecycleOwner, backObserver)
        viewModel.showSelectPrompt.observe(viewLifecycleOwner, guestErrorObserver)
        viewModel.showEmailVerification.observe(viewLifecycleOwner, sendObserver)
        viewModel.showClaimConfirm.observe(viewLifecycleOwner, claimObserver)
        viewModel.accountIdSubmitted.observe(viewLifecycleOwner, enterEmailObserver)
        viewModel.confirmClaim.observe(viewLifecycleOwner, progressLostObserver)
        viewModel.matchRequest.observe(viewLifecycleOwner, showSelectObserver)
        viewModel.claimResult.observe(viewLifecycleOwner, successClaimObserver)
        viewModel.sendSuccess.observe(viewLifecycleOwner, successSendObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, errorClaimObserver)
        viewModel.sendError.observe(viewLifecycleOwner, errorSendObserver)
        viewModel.loading.observe(viewLifecycleOwner, hudObserver)

        // This is called last so that every observer above is already attached when the initial
        // mode and accounts are published.
        viewModel.publishInitialState()
    }

    /**
     * System back goes through the view model, which routes by mode instead of always popping this
     * screen.
     */
    override fun onBackPressed() {
        viewModel.routeByMode()
    }

    /**
     * The title and description come from resource ids carried by the mode.
     */
    private fun bindHeader(mode: AccountsMode) {
        binding.tvTitle.text = getString(mode.titleRes)
        binding.tvDescription.text = getString(mode.subtitleRes)

        // Back button only in MANAGE mode, close button otherwise
        binding.btnBack.visibility = if (mode == AccountsMode.MANAGE) View.VISIBLE else View.GONE
        binding.btnClose.visibility = if (mode == AccountsMode.MANAGE) View.GONE else View.VISIBLE
    }

    /**
     * For example, MATCH shows an enabled primary button and an INVISIBLE secondary button that
     * still keeps its layout space. Any mode whose isManage is true hides the primary button
     * entirely.
     */
    private fun bindButtons(mode: AccountsMode) {
        binding.btnSecondary.text = getString(mode.lookupTitleRes)
        binding.btnPrimary.text = getString(mode.primaryButtonTitleRes)

        // Hide the primary button for modes that don't use it
        binding.btnPrimary.visibility = if (mode.isManage) View.GONE else View.VISIBLE

        // Only MATCH mode starts with the primary button enabled
        setPrimaryEnabled(mode == AccountsMode.MATCH)

        // Default to showing the secondary button but make it invisible in MATCH mode
        binding.btnSecondary.visibility = if (mode == AccountsMode.MATCH) View.INVISIBLE else View.VISIBLE
    }

    /**
     * An empty list hides the primary button. The selection flag is applied only when items exist,
     * so an empty list leaves the adapter's previous selection setting unchanged.
     */
    private fun setAccounts(items: List<XpassAccountModel>, showSelection: Boolean) {
        // Always ensure primary buttons are hidden when no accounts are found
        if (items.isNullOrEmpty()) {
            binding.btnPrimary.visibility = View.GONE
        }

        adapter.setItems(items)

        if (!items.isNullOrEmpty()) {
            adapter.setShowSelection(showSelection)
        }
    }

    /**
     * The account model is mutated in place and then re-rendered, and the primary button follows
     * the total selected count. If one account is selected and is tapped again, the count drops to
     * 0 and the button is disabled.
     */
    private fun toggleAccount(account: XpassAccountModel) {
        account.isSelected = !account.isSelected
        adapter.updateItem(account)
        setPrimaryEnabled(adapter.countSelected() > 0)
    }

    private fun setPrimaryEnabled(isEnabled: Boolean) {
        binding.btnPrimary.isEnabled = isEnabled
    }

    /**
     * A mode change rebinds the header before the buttons, and bindButtons resets the primary
     * enabled state for the new mode.
     */
    private val stateObserver = Observer<AccountsMode> { state ->
        bindHeader(state)
        bindButtons(state)
    }

    /**
     * Selection indicators are shown only when the current mode belongs to the claim flow.
     */
    private val accountsObserver = Observer<List<XpassAccountModel>> { accounts ->
        setAccounts(accounts, viewModel.mode.isClaimFlow)
    }

    private val accountClickObserver = Observer<XpassAccountModel> { account ->
        toggleAccount(account)
    }

    private val backObserver = Observer<Void> {
        CrashLogger.log("handleTapBack")

        FragmentNavigator.instance.popBackStack(this)
    }

    private val sendObserver = Observer<Void> {
        CrashLogger.log("handleTapSend")

        viewModel.doCallSend()
    }

    private val claimObserver = Observer<Void> {
        CrashLogger.log("handleTapClaim")

        viewModel.doCallClaim()
    }

    /**
     * When the alert's callback fires, the view model decides whether to finish the flow.
     */
    private val guestErrorObserver = Observer<Void> {
        AlertManager.shared.showProgressLostAlert(this) {
            viewModel.finishIfUnclaimed()
        }
    }

    /**
     * Opens the email screen in VERIFY mode for the submitted account id.
     */
    private val enterEmailObserver = Observer<String> { accountId ->
        CrashLogger.log("handleTapEnter")

        val params = XpassEmailParamsModel(EmailScreenMode.VERIFY, accountId)
        FragmentNavigator.instance.navigateWithExtra(this, R.id.email_fragment, params)
    }

    /**
     * The alert's title slot holds the "nevermind" label. The secondary button asks the navigator
     * for the first of the listed destinations it can find in this activity, navigates there, and
     * falls back to popping this screen when none is found.
     */
    private val progressLostObserver = Observer<Void> {
        val model = XpassAlertModel.create(
            state = ResultStatus.ERROR,
            kind = R.string.xpass_alert_error_title_booking,
            message = getString(R.string.xpass_alert_progress_lost_text))
        model.setTitle(R.string.xpass_alert_primary_nevermind)
        model.setButton(R.string.xpass_alert_secondary_cancel_progress) {
            val destinationIds = listOf(
                R.id.xpass_class_fragment,
                R.id.xpass_schedule_fragment,
                R.id.xpass_studio_fragment,
                R.id.xpass_search_fragment,
                R.id.xpass_brand_fragment,
                R.id.xpass_test_utility_fragment,
                R.id.xpass_fragment)

            val destinationId = FragmentNavigator.instance.findFirstDestinationId(requireActivity(), destinationIds)
            if (destinationId != null) {
                FragmentNavigator.instance.navigateTo(this, destinationId)
            } else {
                FragmentNavigator.instance.popBackStack(this)
            }
        }
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_alert_fragment, model)
    }

    /**
     * Pushes another instance of this same fragment in SELECT mode, filled with the lookup's
     * accounts and email.
     */
    private val showSelectObserver = Observer<XpassAccountLookupResultModel> { data ->
        CrashLogger.log("handleShowSelect")

        val params = XpassAccountsParamsModel(AccountsMode.SELECT, data.accounts, data.email)
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_accounts_fragment, params)
    }

    /**
     * The current destination is read now, before the alert is pushed. Continue returns to it only
     * if it is one of the three listed screens, calls navigateTo with null for any other id, and
     * does nothing if no destination was found. Back on the alert maps to the secondary action.
     */
    private val successClaimObserver = Observer<String> { message ->
        CrashLogger.log("handleSuccessClaim")

        val navigator = FragmentNavigator.instance
        val destinationId = navigator.getCurrentDestinationId(requireActivity())
        val model = XpassAlertModel.createSuccess(message)
        model.setTitle(R.string.xpass_alert_primary_continue) {
            if (destinationId != null) {
                if (listOf(R.id.xpass_fragment, R.id.xpass_schedule_fragment, R.id.xpass_class_fragment).contains(destinationId)) {
                    FragmentNavigator.instance.navigateTo(this, destinationId)
                } else {
                    FragmentNavigator.instance.navigateTo(this, null)
                }
            }
        }
        model.setButton(0)
        model.setAlertBackAction(AlertAction.SECONDARY)
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_alert_fragment, model)
    }

    /**
     * "Back" calls navigateTo with null, "Report" opens the contact site, and the system back
     * button triggers the primary action.
     */
    private val errorClaimObserver = Observer<String> { message ->
        CrashLogger.log("handleErrorClaim")

        val model = XpassAlertModel.createError(message)
        model.setTitle(R.string.xpass_alert_primary_back) {
            FragmentNavigator.instance.navigateTo(this, null)
        }
        model.setButton(R.string.xpass_alert_secondary_report) {
            AlertManager.shared.openContactSite()
        }
        model.setAlertBackAction(AlertAction.PRIMARY)
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_alert_fragment, model)
    }

    private val successSendObserver = Observer<XpassEmailResultModel> { data ->
        CrashLogger.log("handleSuccessSend")

        // The string is formatted with a fixed argument, using the context of the primary button
        // view.
        val message = binding.btnPrimary.context.getString(R.string.xpass_alert_success_check_inbox, "support@fitness.example")
        val model = XpassAlertModel.create(
            state = ResultStatus.SUCCESS,
            kind = R.string.xpass_alert_success_title_email_sent,
            message = message
        )
        // The code button hands control back to the view model to submit the account id.
        model.setTitle(R.string.xpass_alert_primary_code) {
            viewModel.submitAccountId()
        }
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_alert_fragment, model)
    }

    /**
     * The failure text from the send result is logged and shown in a plain error alert.
     */
    private val errorSendObserver = Observer<XpassEmailResultModel> { data ->
        CrashLogger.log("handleErrorSend: ${data.message}")

        val model = XpassAlertModel.createError(data.message)
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_alert_fragment, model)
    }

    /**
     * The HUD follows the view model's loading flag: true shows it and false hides it.
     */
    private val hudObserver = Observer<Boolean> { isShowing ->
        if (isShowing) {
            binding.hudView.show()
        } else {
            binding.hudView.hide()
        }
    }
}
