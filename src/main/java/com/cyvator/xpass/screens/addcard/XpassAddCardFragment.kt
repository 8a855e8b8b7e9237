/*
 * Wires the card form to XpassAddCardViewModel: each of the four inputs reports to the view model
 * as its listener, and the view model exposes the form's state and outcomes as LiveData. Each
 * observer here turns one of them into a view change or a navigation. setupViews registers every
 * observer against the view lifecycle and only then calls doLoadView, so whatever the load posts
 * finds its observers in place. The Back and Close buttons and the back key all go through onDone,
 * whose doneEvent pops the screen.
 */
package com.cyvator.xpass.screens.addcard

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.cyvator.binding2.CardFormBinding
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.cyclebar.R
import com.cyvator.xpass.base.BaseFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import com.cyvator.xpass.views.input.InputType

/**
 * Add a payment card: number, expiry, security code and zip; Save sends the card to the pass API.
 * With a purchase waiting (cached by the plan's Buy), a saved card returns to checkout; else to Billing details.
 */
class XpassAddCardFragment(viewModelFactory: ViewModelFactory<XpassAddCardViewModel>) :
    BaseFragment(R.layout.xpass_fragment_add_card) {

    /**
     * Built by the injected factory and scoped to this fragment, so it outlives a recreated view.
     */
    private val viewModel: XpassAddCardViewModel by viewModels { viewModelFactory }
    private val viewBinding: CardFormBinding by viewBinding(CardFormBinding::bind)

    private val emailObserver = Observer<String> { viewBinding.lblEmail.text = it }
    private val saveEnabledObserver = Observer<Boolean> { viewBinding.btnSave.isEnabled = it }
    /**
     * The HUD shows while a save runs and hides when the view model posts false.
     */
    private val savingObserver = Observer<Boolean> { if (it) viewBinding.hudView.show() else viewBinding.hudView.hide() }
    /**
     * A waiting purchase is handed to the checkout screen as its argument.
     */
    private val purchaseObserver = Observer<XpassPurchaseModel> {
        FragmentNavigator.instance.navigateTo(this, R.id.xpass_purchase_fragment, it)
    }
    private val doneObserver = Observer<Void?> { FragmentNavigator.instance.popBackStack(this) }
    // A card saved with no purchase waiting is listed in Billing details, which opening this screen closed.
    private val savedObserver = Observer<Void?> { FragmentNavigator.instance.navigateTo(this, R.id.xpass_cards_fragment) }
    private val saveFailedObserver = Observer<Void?> {
        showError(getString(R.string.xpass_inputview_error_message_card_number))
    }
    /**
     * inputFor maps the reported type to its field; a type with no field on this form gives null,
     * and the event is ignored.
     */
    private val invalidFieldObserver = Observer<InputType> { type ->
        inputFor(type)?.showError(type.getErrorMessage())
    }
    private val validFieldObserver = Observer<InputType> { type -> inputFor(type)?.clearError() }

    override fun setupViews() {
        viewBinding.run {
            // Each input gets the view model as its listener before its own setupViews runs.
            listOf(txtNumber, txtExpiration, txtCvc, txtZip).forEach { it.setInputViewListener(viewModel); it.setupViews() }
            // Save stays disabled until saveEnabled delivers a value.
            btnSave.isEnabled = false
            btnSave.setOnClickListener(DebouncedClickListener(500L, viewLifecycleOwner.lifecycleScope) { viewModel.doTapSave() })
            btnBack.setOnClickListener(DebouncedClickListener(500L, viewLifecycleOwner.lifecycleScope) { viewModel.onDone() })
            btnClose.setOnClickListener(DebouncedClickListener(500L, viewLifecycleOwner.lifecycleScope) { viewModel.onDone() })
        }
        viewModel.apply {
            email.observe(viewLifecycleOwner, emailObserver)
            saveEnabled.observe(viewLifecycleOwner, saveEnabledObserver)
            savingEvent.observe(viewLifecycleOwner, savingObserver)
            purchaseEvent.observe(viewLifecycleOwner, purchaseObserver)
            loadFailedEvent.observe(viewLifecycleOwner, savedObserver)
            doneEvent.observe(viewLifecycleOwner, doneObserver)
            saveFailedEvent.observe(viewLifecycleOwner, saveFailedObserver)
            invalidFieldEvent.observe(viewLifecycleOwner, invalidFieldObserver)
            // Both invalid-field events share one observer, so either one marks the field with its
            // type's error message.
            fieldInvalidEvent.observe(viewLifecycleOwner, invalidFieldObserver)
            fieldValidEvent.observe(viewLifecycleOwner, validFieldObserver)
        }
        // Runs last, after every observer is registered.
        viewModel.doLoadView()
    }

    /**
     * The back key does what the Back and Close buttons do.
     */
    override fun onBackPressed() {
        viewModel.onDone()
    }

    private fun inputFor(type: InputType) = when (type) {
        InputType.CARD_NUMBER -> viewBinding.txtNumber
        InputType.EXPIRATION -> viewBinding.txtExpiration
        InputType.CVC -> viewBinding.txtCvc
        InputType.ZIPCODE -> viewBinding.txtZip
        else -> null
    }

    /**
     * Errors open the alert screen with an error model built from the message.
     */
    private fun showError(message: String) {
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_alert_fragment, XpassAlertModel.createError(message))
    }
}
