/*
 * Holds the state of a card entry form for data binding and builds an UpdateBillingDetailsDto from
 * it. Four FormFieldState fields carry their own validators and are all handed validateInputs as
 * onChanged. The country setter also runs validateInputs, so valid combines the field checks with
 * a chosen country. toCardRequest splits the MM/YY expiry into month and year strings and maps
 * country to a code through string resources.
 */
package com.cyvator.billing.update

import android.content.Context
import android.text.InputType
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cyvator.api.entities.booking2.Country
import com.cyvator.api.entities.booking2.Country.CANADA
import com.cyvator.api.entities.booking2.Country.MEXICO
import com.cyvator.api.entities.booking2.Country.USA
import com.cyvator.cyclebar.BR
import com.cyvator.cyclebar.R
import com.cyvator.core.FormFieldState
import com.cyvator.core.billing.update.UpdateBillingDetailsDto
import com.cyvator.validation.CardExpiryValidator
import com.cyvator.validation.CardNumberValidator
import com.cyvator.validation.NotEmptyValidator

class CardDetailsViewModel(private val context: Context): BaseObservable() {

    val cardNumberField = FormFieldState(
        titleRes = R.string.card_number_title,
        hintRes = R.string.card_number_hint,
        rule = CardNumberValidator(),
        inputType = InputType.TYPE_CLASS_DATETIME,
        maxLength = 23,
        onChanged = ::validateInputs
    )

    /**
     * maxLength 5 fits the MM/YY form that toCardRequest splits on "/", for example 03/27.
     */
    val cardExpiryField = FormFieldState(
        titleRes = R.string.card_expiry_title,
        hintRes =  R.string.card_expiry_hint,
        rule = CardExpiryValidator(),
        inputType = InputType.TYPE_CLASS_NUMBER,
        maxLength = 5,
        onChanged = ::validateInputs
    )

    val cvvField = FormFieldState(
        titleRes = R.string.card_ccv_title,
        hintRes = R.string.card_ccv_hint,
        rule = NotEmptyValidator(),
        inputType = InputType.TYPE_CLASS_NUMBER,
        maxLength = 4,
        onChanged = ::validateInputs
    )

    val zipCodeField = FormFieldState(
        titleRes = R.string.zip_code_title,
        hintRes = R.string.zip_code_hint,
        rule = NotEmptyValidator(),
        onChanged = ::validateInputs
    )

    /**
     * These two bindable strings are not read by toCardRequest or validateInputs, which use the
     * FormFieldState values instead.
     */
    @Bindable
    var cardNumber: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.cardNumber)
        }

    @Bindable
    var cardExpiry: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.cardExpiry)
        }

    @Bindable
    var country: Country? = null
        set(value) {
            // Stored before validating because validateInputs checks country != null.
            field = value
            validateInputs()
            notifyPropertyChanged(BR.country)
        }

    @Bindable
    var saveCard: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.saveCard)
        }

    @Bindable
    var valid: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.valid)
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

    /**
     * Worked example: an expiry of 3/27 gives month "03" and year "2027". An empty expiry splits
     * into one empty element, so the month is "" and getOrNull(1) yields null, which makes the
     * year "".
     */
    fun toCardRequest(): UpdateBillingDetailsDto {
        // Expiry is entered as MM/YY: pad the month to two digits and expand the year to four
        var cardMonthValue = cardExpiryField.value.split("/").getOrNull(0) ?: ""
        if (cardMonthValue.length == 1)
            cardMonthValue = "0" + cardMonthValue

        // The year is prefixed with "20" as text rather than parsed, so "27" becomes "2027".
        val cardYearValue = cardExpiryField.value.split("/").getOrNull(1)?.let("20"::plus) ?: ""

        return UpdateBillingDetailsDto(
            isDefault = saveCard,
            cardNumber = cardNumberField.value,
            cardExpiryMonth = cardMonthValue,
            cardExpiryYear = cardYearValue,
            cardCcv = cvvField.value,
            zipCode = zipCodeField.value,
            countryCode = getCountryCode()
        )
    }

    /**
     * saveCard plays no part in validity; only the four fields and a non-null country count.
     */
    private fun validateInputs() {
        valid = cardNumberField.isValid
                && cvvField.isValid
                && zipCodeField.isValid
                && country != null
                && cardExpiryField.isValid
    }
}
