/*
 * Hosts a card-details form. onViewReady creates the CardDetailsViewModel from the navigation
 * arguments and binds it, along with this fragment as billing listener, into the layout. It then
 * wires a country picker, prefilled values, input formatting, focus validation and keyboard
 * navigation. When onBillingUpdated is called, the model is turned into a card request and sent to
 * the view model as an UpdateBillingDetails action. Navigation actions coming back either open an
 * error dialog or leave the screen. Every listener reads the lateinit model, so onViewReady must
 * run first.
 */
package com.cyvator.billing.update

import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.cyvator.api.entities.booking2.Country
import com.cyvator.core.CommonAlertDialog
import com.cyvator.core.billing.update.UpdateBillingDetailsContract
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.cyclebar.R
import com.cyvator.binding2.UpdateBillingBinding as FragmentUpdateBillingDetailsBinding
import com.cyvator.extensions.afterTextChanged
import com.cyvator.extensions.replaceText
import com.cyvator.extensions.showSoftKeyboard
import com.cyvator.validation.CharacterFilter
import com.cyvator.viewbinding.FragmentBindingDelegate

class UpdateBillingDetailsFragment(
    viewModelFactory: ViewModelFactory<UpdateBillingDetailsContract.ViewModel>
) : MvpFragment<UpdateBillingDetailsContract.ViewState, UpdateBillingDetailsContract.ViewAction>(),
    BillingUpdateListener {

    /**
     * Scoped to this fragment and built by the injected factory.
     */
    override val viewModel: UpdateBillingDetailsContract.ViewModel by viewModels<UpdateBillingDetailsContract.ViewModel> { viewModelFactory }

    override val binding: FragmentUpdateBillingDetailsBinding by FragmentBindingDelegate(R.layout.fragment_update_billing_details)

    private val args by navArgs<UpdateBillingDetailsFragmentArgs>()

    override val boundView: View
        get() = binding.coordinatorLayout

    /**
     * Assigned only in onViewReady; any listener or onBillingUpdated reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var model: CardDetailsViewModel

    override fun onViewReady() {
        super.onViewReady()

        // Prefills the card number from packageTitle and the expiry from packageSubtitle, then
        // hands this same instance to the binding so the layout and the listeners share it.
        model = CardDetailsViewModel(requireContext()).apply {

            cardNumber = args.packageTitle

            cardExpiry = args.packageSubtitle
        }.also { binding.setPurchaseViewModel(it) }

        binding.setPurchaseSettings(this)

        val countryView: View = binding.inputEditText
        val countries = Country.values()
        val countryPopup = ListPopupWindow(countryView.context)
        // Adapter rows come from countries in the same order, so the clicked position indexes
        // straight back into that array.
        countryPopup.setAdapter(
            ArrayAdapter(
                countryView.context,
                android.R.layout.simple_spinner_dropdown_item,
                countries.map { it.toString() }
            )
        )
        countryPopup.anchorView = countryView
        countryPopup.isModal = true
        // The popup takes the width of the field once it has been measured
        countryView.doOnLayout { countryPopup.setContentWidth(it.measuredWidth) }
        countryPopup.setOnItemClickListener { _, _, position, _ ->
            countryPopup.dismiss()
            model.country = countries[position]
        }
        countryView.setOnClickListener { countryPopup.show() }

        // populateDetails runs before the watchers are attached, but its setText calls are posted,
        // so they run later and pass through the card number and expiry formatters.
        populateDetails()
        setupTextFormatting()
        setupFocusListeners()
        setupImeNavigation()
    }


    override fun onViewStateUpdate(state: UpdateBillingDetailsContract.ViewState) {
        super.onViewStateUpdate(state)
        // Only the loading flag reaches the layout here.
        binding.setLoading(state.isLoading)
    }

    override fun onBillingUpdated() {
        // Does nothing once the fragment no longer has a view.
        view?.let {
            val checkDefault: CheckBox = it.findViewById(R.id.default_payment)
            val cardRequest = model.toCardRequest().apply {
                // A first payment option is always saved as default, whatever the checkbox says.
                isDefault = if (args.isFirstOption) true else checkDefault.isChecked
            }

            emitViewEvent(
                UpdateBillingDetailsContract.ViewAction.UpdateBillingDetails(
                    cardRequest,
                    args.referringScreen,
                    args.packageDetail
                )
            )
        }
    }

    override fun onNavigationAction(action: NavigationAction) {
        // Errors open a dialog; only the screen name "previous" leads away, and any other screen
        // name is ignored.
        when (action) {
            is NavigationAction.DisplayError -> showBarcodeViewer(action.errorMessage)

            is NavigationAction.DisplayScreen -> when (action.screenName) {
                "previous" -> navigateToNext()
                else -> Unit
            }
            else -> super.onNavigationAction(action)
        }
    }

    private fun showBarcodeViewer(message: String) {
        val actionText = getString(R.string.no_barcode_viewer_button)
        // Builds a dialog titled with the error message, cancellable and tied to the parent
        // fragment manager.
        CommonAlertDialog.newInstance(
            title = message,
            buttonText = actionText,
            cancellable = true,
            fragmentManager = parentFragmentManager
        )
    }

    private fun navigateToNext() {
        val packageId = args.packageDetail?.id
        // Without a package id there is no purchase screen to open, so the screen is dismissed
        // instead; a null title falls back to an empty string.
        if (packageId != null) findNavController().navigate(
            UpdateBillingDirections.displayPurchaseScreen(
                packageId,
                args.packageTitle.orEmpty(),
                args.packageSubtitle
            ))
        else onDismiss()
    }

    private fun setupTextFormatting() {
        setupCardNumberInput()
        setupCardExpiryInput()
        setupCountryWatcher()
    }

    private fun setupFocusListeners() {
        listOf(binding.inputLayoutTwo, binding.inputLayoutOne).forEach { field ->
            field.input.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) field.model?.run {
                    // An empty field clears the error rather than flagging it, so untouched fields
                    // stay quiet; checks run only when focus leaves a field that has a model.
                    val error = if (isValid || value.isEmpty()) null
                    else rule.errorMessage.resolve(resources).toString()
                    this.error = error
                }
            }
        }
    }

    private fun setupImeNavigation() = with(binding) {
        val fields = listOf<TextInputEditText>(
            inputLayoutTwo.input,
            inputLayoutOne.input,
            appbarLayout.input,
            inputLayoutThree.input)

        // The last field, the zip code, is skipped and keeps its default IME action; each earlier
        // Next press moves focus one step along card number, expiry, the app bar input and zip
        // code.
        for (index in 0 until fields.size - 1) {
            fields[index].imeOptions = EditorInfo.IME_ACTION_NEXT
            fields[index].setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    fields[index].clearFocus()
                    fields[index + 1].requestFocus()
                    true
                } else false
            }
        }

        // Posted so that focus and the keyboard are requested on a later pass of the message
        // queue, after the current setup.
        inputLayoutTwo.input.post {
            inputLayoutTwo.input.requestFocus()
            showSoftKeyboard()
        }
    }

    /**
     * Yields Unit when no billing details were passed, leaving the form empty.
     */
    private fun populateDetails() = args.billingDetails?.let { details ->
        model.country = details.country

        // A missing isDefault counts as false.
        model.saveCard = details.isDefault ?: false

        binding.run {

            val expiryInput = inputLayoutOne.input
            val zipCodeInput = inputLayoutThree.input
            val cardNumberInput = inputLayoutTwo.input

            expiryInput.post { expiryInput.setText(details.expiry) }

            zipCodeInput.post { zipCodeInput.setText(details.zipCode) }

            cardNumberInput.post { cardNumberInput.setText(details.cardNumber) }
        }
    }?: Unit


    private fun setupCardNumberInput() {
        val field: EditText = binding.inputLayoutTwo.inputLayout.editText ?: return
        val validChars = getString(R.string.card_number_valid_inputs)

        // Caps input at 23 characters and drops any character not in card_number_valid_inputs; the
        // key listener limits the keyboard to the same set.
        field.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(23), CharacterFilter(validChars))
        field.keyListener = DigitsKeyListener.getInstance(validChars)

        field.afterTextChanged { editable, listener ->
            field.removeTextChangedListener(listener)
            editable.replaceText(CardNumberFormatter(editable.toString()).formatCardNumber())
            field.addTextChangedListener(listener)
        }
    }

    private fun setupCardExpiryInput() {
        val field: EditText = binding.inputLayoutOne.inputLayout.editText ?: return

        field.afterTextChanged { editable, listener ->
            field.removeTextChangedListener(listener)
            editable.replaceText(CardExpiryFormatter(editable.toString()).format())
            field.addTextChangedListener(listener)
        }
    }

    private fun setupCountryWatcher() {
        val field = binding.inputEditText

        field.afterTextChanged { editable, _ ->
            val country = Country.fromName(editable.toString())

            // Assigns only on a change, so repeated text events that resolve to the same country
            // leave the model untouched.
            if (model.country != country) model.country = country
        }
    }
}
