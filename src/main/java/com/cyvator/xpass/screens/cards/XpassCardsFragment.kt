/*
 * Shows the user's email and saved card, or an empty state, and turns taps into view model calls
 * whose events come back here as navigation. setupViews wires the back button, attaches the
 * observers under the view lifecycle and then starts the load. The observers set the labels, the
 * loading HUD and the action button. That button's text and click target are rebuilt on each card
 * value or load failure, so it either edits billing details or adds a payment method.
 */
package com.cyvator.xpass.screens.cards

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyvator.binding2.CardListBinding
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.cyclebar.R
import com.cyvator.xpass.base.BaseFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.managers.AlertManager
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassCardModel
import java.util.Locale
import kotlinx.coroutines.MainScope

class XpassCardsFragment(viewModelFactory: ViewModelFactory<XpassCardsViewModel>) : BaseFragment(R.layout.xpass_fragment_cards) {

    /**
     * The factory passed to the constructor supplies the view model, which is created lazily on
     * first access through viewModels.
     */
    private val viewModel: XpassCardsViewModel by viewModels { viewModelFactory }
    private val viewBindingDelegate = viewBinding(CardListBinding::bind)
    private val viewBinding: CardListBinding by viewBindingDelegate

    private val emailObserver = Observer<String> { email ->
        viewBinding.lblEmail.text = email
    }

    /**
     * A null card gives the empty state: the card view is hidden, the empty title is shown and the
     * button offers adding a payment method. A present card is bound and the button offers editing
     * billing details instead.
     */
    private val cardObserver = Observer<XpassCardModel?> { card ->
        viewBinding.viewCard.isVisible = card != null
        // Reading isVisible back gives card != null again, because setting it true makes the view
        // VISIBLE, so card!! only runs for a present card.
        if (viewBinding.viewCard.isVisible) {
            bindCard(card!!)
            viewBinding.lblEmptyTitle.isVisible = false
            viewBinding.btnReplace.apply {
                text = context.getString(R.string.edit_billing_details)
                // Each emission installs a new listener that replaces the previous one, so the
                // button acts on the latest card state.
                setOnClickListener(DebouncedClickListener(500L, findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()) {
                    viewModel.onReplaceTap()
                })
            }
        } else {
            viewBinding.lblEmptyTitle.isVisible = true
            viewBinding.btnReplace.apply {
                text = context.getString(R.string.add_payment_method)
                setOnClickListener(DebouncedClickListener(500L, findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()) {
                    viewModel.onAddPaymentTap()
                })
            }
        }
    }

    private val loadFailureObserver = Observer<Void?> { handleLoadViewFailure() }
    private val addTapObserver = Observer<Void?> { handleTapAdd() }
    private val backTapObserver = Observer<Void?> { handleTapBack() }
    private val replaceTapObserver = Observer<Void?> { handleTapReplace() }
    private val loadingObserver = Observer<Boolean> { show ->
        val hudView = viewBinding.hudView
        if (show) {
            hudView.show()
        } else {
            hudView.hide()
        }
    }

    /**
     * Observers are attached before doLoadView so the values and events the load posts have
     * observers. viewLifecycleOwner detaches them when the view is destroyed.
     */
    override fun setupViews() {
        val btnBack = viewBinding.btnBack
        // Click handling is debounced and scoped to the view's lifecycle, falling back to a main scope
        btnBack.setOnClickListener(DebouncedClickListener(500L, btnBack.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()) {
            viewModel.onBackTap()
        })
        viewModel.apply {
            emailLiveData.observe(viewLifecycleOwner, emailObserver)
            cardLiveData.observe(viewLifecycleOwner, cardObserver)
            loadFailedEvent.observe(viewLifecycleOwner, loadFailureObserver)
            addPaymentEvent.observe(viewLifecycleOwner, addTapObserver)
            backEvent.observe(viewLifecycleOwner, backTapObserver)
            replaceEvent.observe(viewLifecycleOwner, replaceTapObserver)
            loadingState.observe(viewLifecycleOwner, loadingObserver)
        }
        viewModel.doLoadView()
    }

    /**
     * System back takes the same path as the back button: onCloseTap fires backEvent, whose
     * observer pops the back stack.
     */
    override fun onBackPressed() {
        viewModel.onCloseTap()
    }

    private fun bindCard(card: XpassCardModel) {
        viewBinding.lblType.text = getString(R.string.card_name_placeholder, card.cardType.capitalize())
        viewBinding.lblNumber.text = getString(R.string.card_number_mask, card.lastDigits)
        // paymentMethod is the cached user the view model stored before requesting cards; without
        // it or its card, the name and expiry text is not set here.
        val paymentMethod = viewModel.paymentMethod
        if (paymentMethod != null) {
            val xpassCard = paymentMethod.card
            if (xpassCard != null) {
                val expiration = xpassCard.getExpiryText(requireContext())
                viewBinding.lblCardNameExpiry.setTextValue(paymentMethod.fullName +
                        "   " + expiration)
            }
        }
        // The label is hidden when its text is empty, so it stays hidden unless a name and expiry
        // were set, here or earlier.
        viewBinding.lblCardNameExpiry.isVisible = !viewBinding.lblCardNameExpiry.text.isNullOrEmpty()
    }

    private fun handleLoadViewFailure() {
        CrashLogger.log("handleLoadViewFailure")
        viewBinding.btnReplace.apply {
            text = context.getString(R.string.add_payment_method)
            setOnClickListener(DebouncedClickListener(500L, findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()) {
                viewModel.onAddPaymentTap()
            })
        }
        // INVISIBLE keeps the card view's layout space, where isVisible = false would make it
        // GONE.
        viewBinding.viewCard.visibility = View.INVISIBLE
        // The alert's report action opens the contact site, and its cancel button pops this
        // screen.
        val alertModel = XpassAlertModel.createError("Could not load cards")
        alertModel.setTitle(R.string.xpass_alert_secondary_report) {
            AlertManager.shared.openContactSite()
        }
        alertModel.setButton(R.string.cancel) {
            FragmentNavigator.instance.popBackStack(this)
        }
        FragmentNavigator.instance.navigateTo(this, R.id.xpass_alert_fragment, alertModel)
    }

    /**
     * Adding and replacing open the same add-card destination; only the logged name differs.
     */
    private fun handleTapAdd() {
        CrashLogger.log("handleTapAdd")
        FragmentNavigator.instance.navigateTo(this, R.id.xpass_add_card_fragment)
    }

    private fun handleTapBack() {
        CrashLogger.log("handleTapBack")
        FragmentNavigator.instance.popBackStack(this)
    }

    private fun handleTapReplace() {
        CrashLogger.log("handleTapReplace")
        FragmentNavigator.instance.navigateTo(this, R.id.xpass_add_card_fragment)
    }

}
