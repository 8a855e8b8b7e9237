/*
 * Holds the state of a bank-account entry form for data binding and turns it into an
 * UpdateBankingDetailsDto. Five FormFieldState text fields each carry a validator and are all
 * handed validateInputs as their onChanged callback. The accountType and country setters also run
 * validateInputs, so valid is recomputed from every input in one place. Enum selections become
 * display labels and request codes through string resources read from the supplied Context.
 * toUpdateRequest reads the current values and codes and does not check valid itself.
 */
package com.cyvator.billing.update

import android.content.Context
import android.text.InputType
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cyvator.api.entities.booking2.BankAccountType
import com.cyvator.api.entities.booking2.BankAccountType.BUSINESS_CHECKING
import com.cyvator.api.entities.booking2.BankAccountType.PERSONAL_CHEKING
import com.cyvator.api.entities.booking2.BankAccountType.PERSONAL_SAVING
import com.cyvator.api.entities.booking2.Country
import com.cyvator.api.entities.booking2.Country.CANADA
import com.cyvator.api.entities.booking2.Country.MEXICO
import com.cyvator.api.entities.booking2.Country.USA
import com.cyvator.cyclebar.BR
import com.cyvator.cyclebar.R
import com.cyvator.core.FormFieldState
import com.cyvator.core.billing.detail.entities.BillingDetails
import com.cyvator.core.billing.update.UpdateBankingDetailsDto
import com.cyvator.validation.NotEmptyValidator
import com.cyvator.validation.RoutingNumberValidator

/**
 * The context is used here only to resolve string resources for labels and codes.
 */
class BankingDetailsViewModel(private val context: Context) : BaseObservable() {

    val firstName = FormFieldState(
        titleRes = R.string.first_name_title,
        hintRes = R.string.first_name_hint,
        rule = NotEmptyValidator(),
        onChanged = ::validateInputs
    )

    val lastName = FormFieldState(
        titleRes = R.string.last_name_title,
        hintRes = R.string.last_name_hint,
        rule = NotEmptyValidator(),
        onChanged = ::validateInputs
    )

    val routingNumber = FormFieldState(
        titleRes = R.string.banking_routing_title,
        hintRes = R.string.banking_routing_hint,
        rule = RoutingNumberValidator(),
        inputType = InputType.TYPE_CLASS_NUMBER,
        onChanged = ::validateInputs
    )

    val accountNumber = FormFieldState(
        titleRes = R.string.banking_account_title,
        hintRes = R.string.banking_account_hint,
        rule = NotEmptyValidator(),
        inputType = InputType.TYPE_CLASS_NUMBER,
        onChanged = ::validateInputs
    )

    /**
     * This field's own rule only requires it to be non-empty; whether it matches accountNumber is
     * checked in validateInputs.
     */
    val confirmAccountNumber = FormFieldState(
        titleRes = R.string.banking_confirm_title,
        hintRes = R.string.banking_confirm_hint,
        rule = NotEmptyValidator(),
        inputType = InputType.TYPE_CLASS_NUMBER,
        onChanged = ::validateInputs
    )

    /**
     * Unlike accountType and country, streetAddress and city do not run validateInputs, and
     * neither one is part of valid or of the update request.
     */
    @Bindable
    var streetAddress: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.streetAddress)
        }

    @Bindable
    var city: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.city)
        }

    @Bindable
    var accountType: BankAccountType? = null
        set(value) {
            // The new value is stored before validating because validateInputs reads accountType;
            // valid is therefore notified before accountType.
            field = value
            validateInputs()
            notifyPropertyChanged(BR.accountType)
        }

    @Bindable
    fun getAccountTypeLabel(): String {
        // A null type maps to an empty string, so the bound label stays blank until a type is
        // picked.
        return when (accountType) {
            PERSONAL_CHEKING -> context.getString(R.string.banking_account_type_checking)
            PERSONAL_SAVING -> context.getString(R.string.banking_account_type_saving)
            BUSINESS_CHECKING -> context.getString(R.string.banking_account_type_checking_business)
            null -> ""
        }
    }

    /**
     * The request sends these codes, not the labels; for example, PERSONAL_SAVING sends the text
     * of banking_account_type_saving_code.
     */
    @Bindable
    private fun getAccountTypeCode(): String {
        return when (accountType) {
            PERSONAL_CHEKING -> context.getString(R.string.banking_account_type_checking_code)
            PERSONAL_SAVING -> context.getString(R.string.banking_account_type_saving_code)
            BUSINESS_CHECKING -> context.getString(R.string.banking_account_type_checking_business_code)
            null -> ""
        }
    }

    @Bindable
    fun getCountryName(): String {
        return when (country) {
            USA -> context.getString(R.string.country_usa)
            MEXICO -> context.getString(R.string.country_mexico)
            CANADA -> context.getString(R.string.country_canada)
            null -> ""
        }
    }

    @Bindable
    private fun getCountryCode(): String {
        return when (country) {
            USA -> context.getString(R.string.country_code_usa)
            MEXICO -> context.getString(R.string.country_code_mexico)
            CANADA -> context.getString(R.string.country_code_canada)
            null -> ""
        }
    }

    @Bindable
    var country: Country? = null
        set(value) {
            // Assigned before validateInputs so that its country != null check sees the new value.
            field = value
            validateInputs()
            notifyPropertyChanged(BR.country)
        }

    @Bindable
    var termsAccepted: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.termsAccepted)
        }

    @Bindable
    var valid: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.valid)
        }

    var billingDetails: BillingDetails? = null

    /**
     * termsAccepted is sent as isDefault, and confirmAccountNumber is not sent. If this is called
     * while country or accountType is null, their codes go out as empty strings.
     */
    fun toUpdateRequest() = UpdateBankingDetailsDto(
        isDefault = termsAccepted,
        firstName = firstName.value,
        lastName = lastName.value,
        countryCode = getCountryCode(),
        accountNumber = accountNumber.value,
        routingNumber = routingNumber.value,
        accountTypeCode = getAccountTypeCode()
    )

    private fun validateInputs() {
        // Every condition must hold. For example, if all fields pass their rules but the account
        // number is 12345 and the confirmation is 12354, the final equality fails and valid
        // becomes false.
        valid = accountType != null
                && firstName.isValid
                && lastName.isValid
                && routingNumber.isValid
                && accountNumber.isValid
                && confirmAccountNumber.isValid
                && country != null
                && accountNumber.value == confirmAccountNumber.value
    }
}
