package com.cyvator.validation

import com.cyvator.cyclebar.R
import com.cyvator.validation.ValidationMessage.Res

/**
 * Validator that checks the expiry date format mm/yy or mm/yyyy, with an optional slash
 */
class CardExpiryValidator(errorMessage: ValidationMessage = Res(R.string.card_expiry_validation_error))
    : PatternValidator(errorMessage, "^([1-9]|0[1-9]|1[0-2])\\/?([0-9]{4}|[0-9]{2})$")
