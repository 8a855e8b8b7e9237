package com.cyvator.validation

import com.cyvator.cyclebar.R
import com.cyvator.validation.ValidationMessage.Res

/**
 * Validator that checks whether the field is not blank
 */
class NotEmptyValidator(errorMessage: ValidationMessage = Res(R.string.validation_must_not_be_empty))
    : Validator(errorMessage, { !it.isBlank() })
