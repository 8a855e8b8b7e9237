/*
 * Accepts a card number once spaces are removed if it has at least nine characters and passes the
 * Luhn checksum.
 */
package com.cyvator.validation

import com.cyvator.cyclebar.R
import com.cyvator.validation.ValidationMessage.Res

class CardNumberValidator(errorMessage: ValidationMessage = Res(R.string.card_number_validation_error)) :
        Validator(errorMessage, { isValidCardNumber(it.replace(" ", "")) } )
