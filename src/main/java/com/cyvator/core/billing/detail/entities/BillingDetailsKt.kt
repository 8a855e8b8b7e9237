/*
 * Converts an API payment source into BillingDetails for display.
 */
package com.cyvator.core.billing.detail.entities

import com.cyvator.api.entities.booking2.PaymentSource

/**
 * The name joins first and last name with a space, with null parts as empty strings. An expiry
 * month of 4 and year of 27 becomes "4/27".
 */
fun PaymentSource.toBillingDetails() = BillingDetails(
    cardType = cardType,
    cardNumber = cardDigits,
    name = (firstName.orEmpty() + " " + lastName.orEmpty()),
    lastName = lastName,
    firstName = firstName,
    expiry = "$cardExpMonth/$cardExpYear",
    zipCode = zip,
    country = countryCode,
    accountNumber = accountNumber,
    accountType = accountType,
    type = type,
    isDefault = isDefault
)
