/*
 * Runs the checkout screen for a plan purchase. It reads the XpassPurchaseModel passed as a
 * navigator extra, hands it to the view model, and routes every button tap to a view model action.
 * The view model's LiveData streams then drive the card, totals, promo field and loading HUD, and
 * open the add-card and alert screens. The model must be stored in the view model before the
 * observers are attached, and initialize runs on every start.
 */
package com.cyvator.xpass.screens.purchase

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.cyclebar.R
import com.cyvator.binding2.CheckoutPaymentBinding
import com.cyvator.extensions.applySpan
import com.cyvator.xpass.base.BaseFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.managers.AlertManager
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassCardModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import com.cyvator.xpass.models.common.XpassUserModel
import kotlinx.coroutines.MainScope

class XpassPurchaseFragment(
    viewModelFactory: ViewModelFactory<XpassPurchaseViewModel>
) : BaseFragment(R.layout.xpass_fragment_purchase) {
    /**
     * The view model is scoped to this fragment, and the injected factory is cast so viewModels
     * can use it to build the instance.
     */
    private val viewModel: XpassPurchaseViewModel by viewModels {
        viewModelFactory as ViewModelProvider.Factory
    }
    private val viewBinding by viewBinding(CheckoutPaymentBinding::bind)

    override fun onStart() {
        super.onStart()
        // This runs on every start, not only the first, so coming back to this screen makes the
        // view model load its data again.
        viewModel.initialize()
    }

    override fun setupViews() {
        // The cast fails with an exception if the extra is missing or is not an
        // XpassPurchaseModel, so this screen must always be opened with one.
        val model = FragmentNavigator.instance.getExtra(this) as XpassPurchaseModel
        viewModel.purchaseModel = model
        viewBinding.run {
            // The lookup returns null when no lifecycle owner is attached to the view, and the
            // listener then gets a new MainScope instead.
            val nullableLifecycleOwner = ViewTreeLifecycleOwner.get(backButton)
            backButton.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    nullableLifecycleOwner?.lifecycleScope ?: MainScope()
                ) { viewModel.dismiss() })
            // The checkbox only reports its state. The primary button is enabled later, when
            // promoEnabled comes back through checkObserver.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updatePromoState(isChecked)
            }
            // The view model is registered as the promo input's listener before the input builds
            // its own views.
            promoInput.setInputViewListener(viewModel)
            promoInput.setupViews()
            val nullableLifecycleOwner2 = ViewTreeLifecycleOwner.get(primaryButton)
            primaryButton.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    nullableLifecycleOwner2?.lifecycleScope ?: MainScope()
                ) { viewModel.tapPrimary() })
            val nullableLifecycleOwner3 = ViewTreeLifecycleOwner.get(promoApplyButton)
            promoApplyButton.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    nullableLifecycleOwner3?.lifecycleScope ?: MainScope()
                ) {
                    // The promo is applied first, and only then is promoDialog triggered, which
                    // clears the input's keyboard through refreshObserver.
                    viewModel.applyPromo()
                    viewModel.showPromoDialog()
                })
            val nullableLifecycleOwner4 = ViewTreeLifecycleOwner.get(addNewCardButton)
            addNewCardButton.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    nullableLifecycleOwner4?.lifecycleScope ?: MainScope()
                ) { viewModel.requestRefresh() })
            val nullableLifecycleOwner5 = ViewTreeLifecycleOwner.get(termsLabel)
            termsLabel.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    nullableLifecycleOwner5?.lifecycleScope ?: MainScope()
                ) { viewModel.openTerms() })
        }
        // Observers are attached last, after purchaseModel is set and every listener exists, so
        // any value delivered right away finds a ready view.
        setupObservers()
    }

    private fun setupObservers() {
        viewModel.run {
            // Each stream is observed with the view's lifecycle, so these callbacks stop when the
            // view is destroyed, even if the fragment itself lives on.
            purchaseReady.observe(getViewLifecycleOwner(), purchaseModelObserver)
            clearPromo.observe(getViewLifecycleOwner(), promoAppliedObserver)
            userLoaded.observe(getViewLifecycleOwner(), userProfileObserver)
            purchaseUpdated.observe(getViewLifecycleOwner(), applyPromoObserver)
            errorMessage.observe(getViewLifecycleOwner(), applyPromoFailureObserver)
            promoEnabled.observe(getViewLifecycleOwner(), checkObserver)
            refreshCard.observe(getViewLifecycleOwner(), addCardObserver)
            dismissScreen.observe(getViewLifecycleOwner(), closeObserver)
            openUrl.observe(getViewLifecycleOwner(), termsUrlObserver)
            purchaseSuccess.observe(getViewLifecycleOwner(), purchaseSuccessObserver)
            purchaseFailure.observe(getViewLifecycleOwner(), purchaseErrorObserver)
            toastMessage.observe(getViewLifecycleOwner(), errorPlansObserver)
            loading.observe(getViewLifecycleOwner(), hudObserver)
            promoDialog.observe(getViewLifecycleOwner(), refreshObserver)
        }
    }

    /**
     * Values pass through a null check, so an empty emission leaves the screen unchanged.
     */
    private val purchaseModelObserver = Observer<XpassPurchaseModel> { model ->
        model?.let { bindPurchase(it) }
    }
    private val userProfileObserver = Observer<XpassUserModel> { user ->
        viewBinding.nameLabel.setText(user.fullName)
        viewBinding.userEmailLabel.setText(user.email)
    }
    /**
     * This is fed by the clearPromo stream. It undoes hidePromoInput by showing the apply button
     * again and resetting the promo input.
     */
    private val promoAppliedObserver = Observer<Void> {
        viewBinding.promoApplyButton.visibility = View.VISIBLE
        viewBinding.promoInput.resetPromoState()
    }
    private val closeObserver = Observer<Void> {
        CrashLogger.log("handleTapClose")
        FragmentNavigator.instance.popBackStack(this)
    }
    /**
     * A true value from promoEnabled enables the primary button, and false disables it.
     */
    private val checkObserver = Observer<Boolean> {
        CrashLogger.log("handleTapCheck")
        updatePrimaryButton(it)
    }
    private val addCardObserver = Observer<Void> {
        CrashLogger.log("handleTapAdd")
        FragmentNavigator.instance.navigateTo(this, R.id.xpass_add_card_fragment)
    }
    /**
     * This is fed by purchaseUpdated. It marks the promo as applied and passes a callback that
     * reinitializes the view model. It then locks the input and redraws the totals from the
     * updated model.
     */
    private val applyPromoObserver = Observer<XpassPurchaseModel> {
        CrashLogger.log("handleTapApplyPromo")
        viewBinding.promoInput.setPromoApplied { viewModel.initialize() }
        hidePromoInput(it)
    }
    /**
     * This is fed by errorMessage. The text is only logged, and the input is told the promo was
     * not applied.
     */
    private val applyPromoFailureObserver = Observer<String> {
        CrashLogger.log("handleApplyPromoFailure $it")
        viewBinding.promoInput.setPromoApplied(false)
    }
    private val purchaseSuccessObserver = Observer<Void> {
        CrashLogger.log("handlePurchaseSuccess")
        // On success, an alert screen opens whose primary action navigates with a null destination
        // and whose secondary button is set with 0.
        val model = XpassAlertModel.createSuccess("Your payment has been successfully processed").apply {
            setTitle(R.string.xpass_alert_primary_continue) {
                FragmentNavigator.instance.navigateTo(this@XpassPurchaseFragment, null)
            }
            setButton(0)
        }
        FragmentNavigator.instance.navigateWithExtra(
            this@XpassPurchaseFragment,
            R.id.xpass_alert_fragment,
            model
        )
    }
    private val purchaseErrorObserver = Observer<Void> {
        CrashLogger.log("handlePurchaseError")
        // On failure, an alert screen opens with the same continue action, plus a secondary button
        // that has no action.
        val model = XpassAlertModel.createError("Could not complete this purchase").apply {
            setTitle(R.string.xpass_alert_primary_continue) {
                FragmentNavigator.instance.navigateTo(this@XpassPurchaseFragment, null)
            }
            setButton(R.string.xpass_alert_secondary_mistake, null)
        }
        FragmentNavigator.instance.navigateWithExtra(
            this@XpassPurchaseFragment,
            R.id.xpass_alert_fragment,
            model
        )
    }
    private val termsUrlObserver = Observer<String> { url ->
        AlertManager.shared.openUrl(url)
    }
    /**
     * This is fed by toastMessage. The received text becomes the body of an error alert, which
     * opens through navigateTo with the model rather than navigateWithExtra.
     */
    private val errorPlansObserver = Observer<String> {
        CrashLogger.log("handleErrorPlans")
        val model = XpassAlertModel.createError(it).apply {
            setButton(0)
        }
        FragmentNavigator.instance.navigateTo(
            this@XpassPurchaseFragment,
            R.id.xpass_alert_fragment,
            model
        )
    }
    /**
     * This is fed by promoDialog, and all it does is hide the promo input's keyboard.
     */
    private val refreshObserver = Observer<Void> {
        clearPromoInput()
    }
    /**
     * The loading stream shows the HUD on true and hides it on false.
     */
    private val hudObserver = Observer<Boolean> {
        if (it) {
            viewBinding.hudView.show()
        } else {
            viewBinding.hudView.hide()
        }
    }

    /**
     * This fills the whole summary from one model: header labels, terms text, card block and
     * totals.
     */
    private fun bindPurchase(model: XpassPurchaseModel) {
        viewBinding.run {
            titleLabel.setTextValue(model.planLabel)
            // The price and the renewal text are joined with a dash, so a priceLabel of "$10" and
            // a renewal text of "Renews monthly" give "$10 - Renews monthly".
            pointsLabel.setTextValue("${model.plan.priceLabel} - ${model.plan.getRenewalText(pointsLabel.context)}")
            descriptionLabel.setTextValue("Confirm your purchase using your preferred credit card.")
            termsLabel.apply {
                // The terms text is rebuilt from resources, and the label's click listener is set
                // again here, pointing to the same openTerms action.
                text = buildTermsText(context.resources)
                val nullableLifecycleOwner = ViewTreeLifecycleOwner.get(this)
                setOnClickListener(
                    DebouncedClickListener(
                        500L,
                        nullableLifecycleOwner?.lifecycleScope ?: MainScope()
                    ) { viewModel.openTerms() })
            }
            bindCard(model.cardModel)
            bindTotals(model)
        }
    }

    private fun bindCard(model: XpassCardModel) {
        // An empty lastDigits means there is no saved card, so the empty-card title is shown
        // instead of the card details.
        if (model.lastDigits.isNotEmpty()) {
            viewBinding.run {
                typeLabel.setText(model.cardType)
                numberLabel.setText(
                    numberLabel.context.getString(
                        R.string.card_number_mask,
                        model.lastDigits
                    )
                )
                expiryLabel.setText(model.getExpiryText(expiryLabel.context))
            }
            toggleCardVisibility(false)
            // The early return keeps the card branch from falling through to the empty-card layout
            // below.
            return
        }
        toggleCardVisibility(true)
    }

    private fun toggleCardVisibility(shouldShowAddCard: Boolean) {
        viewBinding.apply {
            emptyTitleLabel.visibility = if (shouldShowAddCard) View.VISIBLE else View.GONE
            paymentChangeCard.visibility = if (!shouldShowAddCard) View.VISIBLE else View.GONE
            // The add-new-card view stays visible whether or not a card exists.
            this.addNewCardView.visibility = View.VISIBLE
        }
    }

    private fun bindTotals(model: XpassPurchaseModel) {
        viewBinding.run {
            // The totals come as ready-made strings from the model, so this code does no
            // formatting or arithmetic.
            subtotalPriceLabel.text = model.subText
            taxPriceLabel.text = model.taxText
            totalPriceLabel.text = model.totText
        }
    }

    private fun buildTermsText(resource: Resources): CharSequence {
        val terms = resource.getString(R.string.purchase_terms_and_conditions)
        val builder = SpannableStringBuilder(terms)
        // The whole terms string is wrapped, and the highlight string is passed to applySpan with
        // an underline span and a bold span.
        return builder.applySpan(
            resource.getString(R.string.purchase_terms_highlight_text),
            UnderlineSpan(),
            StyleSpan(Typeface.BOLD)
        )
    }

    private fun updatePrimaryButton(success: Boolean) {
        viewBinding.primaryButton.isEnabled = success
    }

    /**
     * Once a promo is applied, the input is disabled and the apply button hidden. Only
     * promoAppliedObserver makes the button visible again.
     */
    private fun hidePromoInput(model: XpassPurchaseModel) {
        viewBinding.apply {
            promoInput.isEnabled = false
            promoApplyButton.visibility = View.GONE
        }
        bindTotals(model)
    }

    private fun clearPromoInput() {
        viewBinding.promoInput.hideKeyboard()
    }
}
