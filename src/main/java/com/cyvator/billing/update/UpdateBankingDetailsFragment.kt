/*
 * Edits bank account details: a BankingDetailsViewModel is built from navigation arguments and
 * bound to the layout together with this fragment as the update callback. Two popup lists, for
 * country and account type, write selections into that model, and text watchers on the same fields
 * map typed text back into it. Focus listeners set per-field error messages, and keyboard actions
 * move focus forward. dismiss turns the model into an update request and emits it as a view
 * action, and the resulting navigation actions either open the purchase screen or show a dialog.
 * bindingModel is lateinit, so onViewReady must run before dismiss or any listener touches it.
 */
package com.cyvator.billing.update

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.CheckBox
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyvator.binding2.BillingUpdateBinding
import com.cyvator.core.billing.update.UpdateBankingDetailsContract
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.api.entities.booking2.BankAccountType as AccountType
import com.cyvator.api.entities.booking2.Country
import com.cyvator.cyclebar.R
import com.cyvator.extensions.AutoWidthLayoutListener
import com.cyvator.extensions.PopupButtonClickListener
import com.cyvator.extensions.afterTextChanged
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.core.CommonAlertDialog

class UpdateBankingDetailsFragment(viewModelFactory: ViewModelFactory<UpdateBankingDetailsContract.ViewModel>) :
    MvpFragment<UpdateBankingDetailsContract.ViewState, UpdateBankingDetailsContract.ViewAction>(),
    UpdateCallbacks {

    /**
     * The factory passed to the constructor builds the view model lazily on first access through
     * viewModel, scoped to this fragment.
     */
    private val viewModelLazy = viewModels<UpdateBankingDetailsContract.ViewModel> { viewModelFactory }
    override val viewModel: UpdateBankingDetailsContract.ViewModel get() = viewModelLazy.value
    override val binding: BillingUpdateBinding by FragmentBindingDelegate<BillingUpdateBinding>(R.layout.fragment_update_banking_details)
    private val navArgsLazy = navArgs<UpdateBankingDetailsFragmentArgs>()
    private val navArgs: UpdateBankingDetailsFragmentArgs get() = navArgsLazy.value
    override val boundView: View get() = binding.coordinatorLayout
    /**
     * Assigned only in onViewReady, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bindingModel: BankingDetailsViewModel

    override fun onViewReady() {
        super.onViewReady()
        bindingModel = BankingDetailsViewModel(requireContext()).apply {
            // The street address and city come from packageTitle and packageSubtitle, and any
            // existing billing details are copied in as they are.
            streetAddress = navArgs.packageTitle; city = navArgs.packageSubtitle; billingDetails = navArgs.billingDetails
        }
        binding.apply {
            setBillingModel(bindingModel); setUpdateModel(this@UpdateBankingDetailsFragment)

            // Dropdown of countries anchored to the country field
            val countryView: View = passwordEditText
            val countries = Country.values()
            val countryPopup = ListPopupWindow(countryView.context)
            countryPopup.setAdapter(ArrayAdapter(countryView.context, android.R.layout.simple_spinner_dropdown_item, countries.map { it.toString() }))
            countryPopup.anchorView = countryView
            countryPopup.isModal = true
            // A measured width is only reliable once the view has been laid out with no layout
            // pending; otherwise sizing waits for a later layout pass through
            // AutoWidthLayoutListener.
            if (ViewCompat.isLaidOut(countryView) && !countryView.isLayoutRequested) {
                countryPopup.width = countryView.measuredWidth
            } else {
                countryView.addOnLayoutChangeListener(AutoWidthLayoutListener(countryView, countryPopup))
            }
            countryPopup.setOnItemClickListener { _, _, position, _ ->
                countryPopup.dismiss()
                // position indexes the same countries array the adapter labels were mapped from,
                // so label order and value order always line up.
                bindingModel.country = countries[position]
            }
            countryView.setOnClickListener(PopupButtonClickListener(countryPopup))

            // Dropdown of account types anchored to the account type field
            val accountTypeView: View = emailEditText
            val accountTypes = AccountType.values()
            val accountTypePopup = ListPopupWindow(accountTypeView.context)
            accountTypePopup.setAdapter(ArrayAdapter(accountTypeView.context, android.R.layout.simple_spinner_dropdown_item, accountTypes.map {
                // If the fragment has no context, the label becomes an empty string, and any type
                // other than the two personal ones shows the business label.
                context?.getString(
                    when (it) {
                        AccountType.PERSONAL_CHEKING -> R.string.banking_account_type_checking
                        AccountType.PERSONAL_SAVING -> R.string.banking_account_type_saving
                        else -> R.string.banking_account_type_checking_business
                    }
                ).orEmpty()
            }))
            accountTypePopup.anchorView = accountTypeView
            accountTypePopup.isModal = true
            if (ViewCompat.isLaidOut(accountTypeView) && !accountTypeView.isLayoutRequested) {
                accountTypePopup.width = accountTypeView.measuredWidth
            } else {
                accountTypeView.addOnLayoutChangeListener(AutoWidthLayoutListener(accountTypeView, accountTypePopup))
            }
            accountTypePopup.setOnItemClickListener { _, _, position, _ ->
                accountTypePopup.dismiss()
                bindingModel.accountType = accountTypes[position]
            }
            accountTypeView.setOnClickListener(PopupButtonClickListener(accountTypePopup))

            // Runs after both popups exist, so their listeners and bindingModel are in place
            // before any field is filled or watched.
            populateBillingDetails(); setupTextWatchers(); setupFocusListeners(); setupConfirmAccountValidation(); setupImeNavigation()
        }
    }

    private fun BillingUpdateBinding.populateBillingDetails() {
        navArgs.billingDetails?.let {
            // A null isDefault counts as not accepted.
            bindingModel.apply { accountType = it.accountType; country = it.country; termsAccepted = it.isDefault ?: false }
            // thirdView is not filled, and headerView and footerView both receive accountNumber,
            // so an existing account starts with a matching confirmation field.
            listOf(firstView.input, secondView.input, headerView.input, footerView.input).forEach { editText ->
                editText.post { editText.setText(if (editText == firstView.input) it.firstName else if (editText == secondView.input) it.lastName else it.accountNumber) }
            }
        }
    }

    private fun BillingUpdateBinding.setupTextWatchers() {
        // Map the typed label back to its account type
        emailEditText.afterTextChanged { editable, _ ->
            context?.let { context ->
                val newAccountType = when (editable.toString()) {
                    // The typed text is compared with the localized labels, and any other text,
                    // including empty, maps to BUSINESS_CHECKING.
                    context.getString(R.string.banking_account_type_checking) -> AccountType.PERSONAL_CHEKING
                    context.getString(R.string.banking_account_type_saving) -> AccountType.PERSONAL_SAVING
                    else -> AccountType.BUSINESS_CHECKING
                }
                // The model is written only on an actual change, so repeated identical text never
                // sets the same value again.
                if (bindingModel.accountType != newAccountType) {
                    bindingModel.accountType = newAccountType
                }
            }
        }
        // Map the typed text back to its country
        passwordEditText.afterTextChanged { editable, _ ->
            val newCountry = Country.fromName(editable.toString())

            // Same change-only guard as for the account type, applied to the parsed country.
            if (bindingModel.country != newCountry) {

                bindingModel.country = newCountry
            }
        }
    }

    private fun BillingUpdateBinding.setupImeNavigation() {
        val editTexts = listOf(
            firstView.input,
            secondView.input,
            thirdView.input,
            headerView.input,
            footerView.input
        )
        // The last field is skipped and keeps its own IME action. With five fields, indices 0 to 3
        // each get NEXT, which moves focus to index plus one.
        for (index in 0 until editTexts.size - 1) {
            editTexts[index].imeOptions = EditorInfo.IME_ACTION_NEXT
            editTexts[index].setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        editTexts[index].clearFocus()
                        editTexts[index + 1].requestFocus()
                        // Returning true consumes the action so the default focus handling does
                        // not also run.
                        true
                    }

                    else -> false
                }
            }
        }
    }

    override fun onViewStateUpdate(state: UpdateBankingDetailsContract.ViewState) {
        super.onViewStateUpdate(state)
        // Only the loading flag is pushed to the layout. Other state is left to the superclass.
        binding.setIsLoading(state.isLoading)
    }

    override fun dismiss() {
        // With no view, no update event is emitted.
        view?.let {
            val checkBox = it.findViewById<CheckBox>(R.id.check_default)
            val updateRequest = bindingModel.toUpdateRequest()
            // For the first option, isDefault is forced to true whatever the checkbox shows.
            updateRequest.isDefault = navArgs.isFirstOption || checkBox.isChecked
            emitViewEvent(UpdateBankingDetailsContract.ViewAction.UpdateBankingDetails(updateRequest, navArgs.referringScreen, navArgs.packageDetail))
        }
    }

    override fun onNavigationAction(navAction: NavigationAction) {
        when (navAction) {
            is NavigationAction.DisplayScreen -> {
                // Only the "previous" screen name is acted on. Any other name is ignored.
                when (navAction.screenName) {
                    "previous" -> {
                        navigateToNextScreen()
                    }

                    else -> {}
                }
            }

            is NavigationAction.DisplayError -> showBarcodeViewer(navAction.errorMessage)
            else -> super.onNavigationAction(navAction)
        }
    }

    /**
     * With a package id, the purchase screen opens with the title (empty if null) and subtitle.
     * Without one, onDismiss is called instead.
     */
    private fun navigateToNextScreen() =
        navArgs.packageDetail?.id?.let {
            findNavController().navigate(UpdateFragmentDirections.displayPurchaseScreen(it, navArgs.packageTitle.orEmpty(), navArgs.packageSubtitle))
        } ?: onDismiss()

    /**
     * Shows the error message in a CommonAlertDialog on the parent fragment manager.
     */
    private fun showBarcodeViewer(message: String) = CommonAlertDialog.newInstance(message, getString(R.string.no_barcode_viewer_button), true, parentFragmentManager)

    private fun BillingUpdateBinding.setupFocusListeners() {
        // footerView is left out here because setupConfirmAccountValidation installs its own focus
        // listener on it.
        listOf(firstView, secondView, thirdView, headerView).forEach { inputBinding ->
            inputBinding.input.setOnFocusChangeListener { _, hasFocus -> // Check if the field lost focus
                if (!hasFocus) {
                    inputBinding.model?.apply {
                        // An empty field is never flagged on blur. Only non-empty invalid values
                        // show the rule's message, and leaving the field with a valid or empty
                        // value clears any earlier error.
                        val errorMessage = if (this.isValid.not() && this.value.isNotEmpty()) {
                            // Show the error message if the entered value is invalid
                            this.rule.errorMessage.resolveString(resources)
                        } else {
                            // Hide the error message if valid or nothing has been entered
                            null
                        }
                        error = errorMessage
                    }
                }
            }
        }
    }

    /**
     * The listener ignores hasFocus, so the check runs both when the confirmation field gains
     * focus and when it loses it.
     */
    private fun BillingUpdateBinding.setupConfirmAccountValidation() =
        footerView.input.setOnFocusChangeListener { _, _ ->
            val accountNumber = headerView.input.text.toString()
            val confirmAccountNumber = footerView.input.text.toString()
            validateConfirmAccountNumber(accountNumber, confirmAccountNumber)
        }

    private fun validateConfirmAccountNumber(
        accountNumber: String,
        confirmAccountNumber: String
    ) {
        // Only flag a mismatch once the confirmation has content
        val errorMessage = when {
            // For example, account "123" with confirmation "124" sets the mismatch message, while
            // an empty confirmation or "123" clears it.
            confirmAccountNumber.isNotEmpty() && accountNumber != confirmAccountNumber -> {
                getString(R.string.banking_account_number_not_matching) // Set error message for mismatch
            }

            else -> null // Clear error if fields match or the confirmation is empty
        }

        // Update the model's error state for the confirmAccountNumber field
        binding.footerView.model?.error = errorMessage
    }
}
