/*
 * Shows a booking prompt for one class and turns the presenter's events into screen changes. When
 * the content is ready it reads its params from FragmentNavigator, wires the title and primary
 * button to the presenter, subscribes every observer, and only then asks the presenter to load.
 * The presenter answers with events. The class event fills the panel and slides it in. Other
 * events open alert, accounts, plans or content screens, or toggle the HUD. Alert buttons lead
 * either back into presenter actions or to onBackPressed, which slides the panel out before
 * leaving.
 */
package com.cyvator.xpass.screens.bookingalert

import android.content.Context
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyvator.binding2.PolicyContentBinding
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.cyclebar.R
import com.cyvator.xpass.base.BaseDialogFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.extensions.animateOut
import com.cyvator.xpass.managers.AlertManager
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.accounts.XpassAccountLookupResultModel
import com.cyvator.xpass.models.brand.ClassViewState
import com.cyvator.xpass.models.brand.ResultStatus
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.params.XpassAccountsParamsModel
import com.cyvator.xpass.models.params.XpassBookingAlertParamsModel
import com.cyvator.xpass.models.params.XpassContentParamsModel
import com.cyvator.xpass.screens.accounts.AccountsMode
import com.cyvator.xpass.screens.alert.AlertAction
import kotlinx.coroutines.MainScope

/**
 * The factory is used only when viewModel is first read, through the viewModels delegate, so the
 * presenter is created lazily.
 */
class XpassBookingAlertFragment(
    viewModelFactory: ViewModelFactory<BookingAlertPresenter>
) : BaseDialogFragment(R.layout.xpass_fragment_booking_alert) {
    //------------------------------------------------------------------------------------------------------------------
    // Properties
    //------------------------------------------------------------------------------------------------------------------

    // View Model
    private val viewModel: BookingAlertPresenter by viewModels { viewModelFactory }

    // View Binding
    private val viewBinding by viewBinding(PolicyContentBinding::bind)

    //------------------------------------------------------------------------
    // Callbacks
    //------------------------------------------------------------------------

    override fun onContentReady() {
        // The cast expects the navigator to hold an XpassBookingAlertParamsModel for this
        // fragment; null or another type throws here.
        val params = FragmentNavigator.instance.getExtra(this) as XpassBookingAlertParamsModel
        // Binding comes before load, so the observers are already attached when the presenter
        // posts its first events.
        viewBinding.bind()
        viewModel.load(params)
    }

    /**
     * Back is animated only while the panel is visible; a primary tap hides the panel, so after it
     * back leaves at once.
     */
    override fun onBackPressed() {
        if (viewBinding.viewContent.visibility == View.VISIBLE) {
            val context: Context = requireContext()
            // Hide the content before leaving
            viewBinding.viewContent.animateOut(slideOutBottomAnimation(context)) {
                // Runs the base class's back handling only after the slide-out animation has
                // ended.
                super.onBackPressed()
            }
        } else super.onBackPressed()
    }

    //------------------------------------------------------------------------------------------------------------------
    // Extensions
    //------------------------------------------------------------------------------------------------------------------

    private fun PolicyContentBinding.bind() {
        // Clicks are debounced within the view's lifecycle scope
        val titleScope = viewContentTitle.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
        // The close tap goes through DebouncedClickListener with a 500 ms value and the title's
        // lifecycle scope, or MainScope when the view has no lifecycle owner.
        viewContentTitle.setOnClickListener(DebouncedClickListener(500L, titleScope) { viewModel.tapClose() })
        val primaryScope = btnPrimary.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
        btnPrimary.setOnClickListener(DebouncedClickListener(500L, primaryScope) {
            // The panel is made INVISIBLE before tapPrimary, so a later onBackPressed skips the
            // slide-out path.
            viewContent.visibility = View.INVISIBLE; viewModel.tapPrimary()
        })
        // Every event stream is tied to viewLifecycleOwner, so observers stop when the fragment's
        // view is destroyed.
        viewModel.closeEvent.observe(viewLifecycleOwner, closeObserver)
        viewModel.accountErrorEvent.observe(viewLifecycleOwner, accountErrorObserver)
        viewModel.classEvent.observe(viewLifecycleOwner, classObserver)
        viewModel.confirmEvent.observe(viewLifecycleOwner, confirmObserver)
        viewModel.plansEvent.observe(viewLifecycleOwner, plansObserver)
        viewModel.claimEvent.observe(viewLifecycleOwner, claimObserver)
        viewModel.cancelEvent.observe(viewLifecycleOwner, cancelObserver)
        viewModel.successEvent.observe(viewLifecycleOwner, successObserver)
        viewModel.errorEvent.observe(viewLifecycleOwner, errorObserver)
        viewModel.guestEvent.observe(viewLifecycleOwner, guestObserver)
        viewModel.waiverEvent.observe(viewLifecycleOwner, waiverObserver)
        viewModel.hudEvent.observe(viewLifecycleOwner, hudObserver)
    }

    //------------------------------------------------------------------------------------------------------------------
    // Observers
    //------------------------------------------------------------------------------------------------------------------

    private val classObserver = Observer<XpassClassModel> { xpassClass ->
        viewBinding.apply {
            val context: Context = requireContext()
            // Making the panel VISIBLE here also turns the animated branch of onBackPressed back
            // on.
            viewContent.visibility = View.VISIBLE
            viewContentTitle.visibility = View.VISIBLE
            lblContentTitle.text = context.getString(R.string.cancel)
            // A BOOK status puts the class price label into the title; any other status uses the
            // fixed booked title.
            lblMainTitle.text = if (xpassClass.getStatusType() == ClassViewState.BOOK)
                context.getString(R.string.xpass_booking_alert_main_title_book, xpassClass.getPriceLabel())
            else context.getString(R.string.xpass_booking_alert_main_title_booked)
            lblPolicy.text = context.getString(R.string.xpass_alert_success_title_booking_confirm)
            // The button label comes from the status's own confirmTextRes, so each ClassViewState
            // chooses its confirm wording.
            btnPrimary.text = context.getString(xpassClass.getStatusType().confirmTextRes)
            viewContent.startAnimation(slideInBottomAnimation(context))
        }
    }

    /**
     * Pops straight off the back stack, with no slide-out as onBackPressed would give.
     */
    private val closeObserver = Observer<Void> {
        CrashLogger.log("handleTapClose")
        // Go back
        FragmentNavigator.instance.popBackStack(this)
    }

    /**
     * If the panel is still visible, the back step waits for the animation, so the navigate call
     * below runs before that back finishes.
     */
    private val plansObserver = Observer<Void> {
        CrashLogger.log("handleShowPlans")
        // Go to plans
        onBackPressed()
        FragmentNavigator.instance.navigateWithExtra(this, R.id.fragment_xpass_buy_credits_suggestion_alert)
    }

    /**
     * Builds a success-style alert whose primary button confirms the booking through the presenter
     * and whose secondary button goes back.
     */
    private val confirmObserver = Observer<XpassClassModel> {
        CrashLogger.log("handleShowConfirm")
        // Set data
        with(XpassAlertModel) {
            val message = getString(R.string.xpass_alert_success_title_booking_confirm)
            val params = create(ResultStatus.SUCCESS, R.string.xpass_alert_error_title_booking, message)
            params.setTitle(R.string.booking_confirmation_book_confirm_button) { viewModel.confirmBooking() }
            params.setButton(R.string.xpass_alert_secondary_nevermind) { onBackPressed() }
            // Pressing back inside the alert acts like the secondary nevermind button.
            params.backAction = AlertAction.SECONDARY
            // Set params
            FragmentNavigator.instance.navigateWithExtra(this@XpassBookingAlertFragment, R.id.xpass_alert_fragment, params)
        }
    }

    private val claimObserver = Observer<XpassAccountLookupResultModel> {
        // Logs the looked-up email and how many accounts matched.
        CrashLogger.log("handleShowClaim: ${it.email} (${it.accounts.size})")
        // Set data
        val params = XpassAccountsParamsModel(AccountsMode.MATCH, it.accounts, it.email)
        FragmentNavigator.instance.navigateWithExtra(this@XpassBookingAlertFragment, R.id.xpass_accounts_fragment, params)
    }

    /**
     * Builds an error-style alert whose primary button cancels the booking through the presenter
     * and whose secondary button goes back.
     */
    private val cancelObserver = Observer<Void> {
        CrashLogger.log("handleShowCancel")
        // Set data
        with(XpassAlertModel) {
            val message = getString(R.string.xpass_alert_error_title_booking_cancel)
            val alert = create(ResultStatus.ERROR, R.string.xpass_alert_error_title_booking, message)
            alert.setTitle(R.string.xpass_alert_primary_cancel_booking) { viewModel.cancelBooking() }
            alert.setButton(R.string.xpass_alert_secondary_nevermind) { onBackPressed() }
            // As with the confirm alert, back maps to nevermind, so the booking is not cancelled.
            alert.backAction = AlertAction.SECONDARY
            // Set params
            FragmentNavigator.instance.navigateWithExtra(this@XpassBookingAlertFragment, R.id.xpass_alert_fragment, alert)
        }
    }

    private val successObserver = Observer<String> {
        CrashLogger.log("handleShowSuccess")
        // Set data
        with(XpassAlertModel) {
            // Builds the alert from the presenter's message with a single continue button that
            // goes back.
            val alert = createSuccess(it)
            alert.setTitle(R.string.xpass_alert_primary_continue) { onBackPressed() }
            alert.setButton(0)
            // Back in this alert acts as the continue button.
            alert.backAction = AlertAction.PRIMARY
            // Set params
            FragmentNavigator.instance.navigateWithExtra(this@XpassBookingAlertFragment, R.id.xpass_alert_fragment, alert)
        }
    }

    private val errorObserver = Observer<String> {
        CrashLogger.log("handleShowError")
        // Set data
        with(XpassAlertModel) {
            // Builds an error alert from the presenter's message; its primary button goes back.
            val alert = createError(it)
            alert.setTitle(R.string.xpass_class_view_state_take_back) { onBackPressed() }
            // The report button first leaves this screen and then opens the contact site through
            // AlertManager.
            alert.setButton(R.string.xpass_alert_secondary_report) {
                onBackPressed()
                AlertManager.shared.openContactSite()
            }
            // Back here matches the primary button, so it only leaves.
            alert.backAction = AlertAction.PRIMARY
            // Set params
            FragmentNavigator.instance.navigateWithExtra(this@XpassBookingAlertFragment, R.id.xpass_alert_fragment, alert)
        }
    }

    private val guestObserver = Observer<Void> {
        CrashLogger.log("handleShowGuest")
    }

    private val waiverObserver = Observer<XpassContentParamsModel> {
        CrashLogger.log("handleShowWaiver")
        // Set params
        val route = R.id.xpass_content_fragment
        // Hands the presenter's content params unchanged to the content screen.
        FragmentNavigator.instance.navigateWithExtra(this@XpassBookingAlertFragment, route, it)
    }

    /**
     * True shows the HUD and false hides it; the presenter sends both around its own work.
     */
    private val hudObserver = Observer<Boolean> {
        // Show/Hide HUD
        if (it) viewBinding.hudView.show()
        else viewBinding.hudView.hide()
    }

    /**
     * Like the error observer, but the primary button hands control to the presenter's
     * accountErrorAction instead of going back.
     */
    private val accountErrorObserver = Observer<String> {
        CrashLogger.log("handleShowError")
        // Set data
        with(XpassAlertModel) {
            val alert = createError(it)
            alert.setTitle(R.string.xpass_alert_error_message_account) { viewModel.accountErrorAction() }
            // Report leaves the screen and then opens the contact site, just as in the general
            // error alert.
            alert.setButton(R.string.xpass_alert_secondary_report) {
                onBackPressed()
                AlertManager.shared.openContactSite()
            }
            // Set params
            FragmentNavigator.instance.navigateWithExtra(this@XpassBookingAlertFragment, R.id.xpass_alert_fragment, alert)
        }
    }
}
