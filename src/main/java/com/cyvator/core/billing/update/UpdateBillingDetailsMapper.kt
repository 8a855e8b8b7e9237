package com.cyvator.core.billing.update

import com.cyvator.api.entities.booking.UpdateBillingDetailsRequestData

/**
 * The card form's fields as the payment-source request carries them.
 */
fun UpdateBillingDetailsDto.toUpdateBillingDetailsRequest() =
    UpdateBillingDetailsRequestData(
        cardNumber = cardNumber,
        cardCcv = cardCcv,
        cardExpiryMonth = cardExpiryMonth,
        cardExpiryYear = cardExpiryYear,
        zipCode = zipCode,
        countryCode = countryCode,
        isDefault = isDefault
    )
