/*
 * Builds the API request from a bank-account update. accountTypeCode fills the request's
 * accountType, and the other fields pass through unchanged.
 */
package com.cyvator.core.billing.update

import com.cyvator.api.entities.booking.UpdateBillingDetailsRequestData

fun UpdateBankingDetailsDto.toAddPaymentDetailsRequest() =
    UpdateBillingDetailsRequestData(
        countryCode = countryCode,
        isDefault = isDefault,
        firstName = firstName,
        lastName = lastName,
        routingNumber = routingNumber,
        accountNumber = accountNumber,
        accountType = accountTypeCode
    )
