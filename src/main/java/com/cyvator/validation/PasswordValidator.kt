package com.cyvator.validation

import com.cyvator.cyclebar.R
import com.cyvator.validation.ValidationMessage.Res

/**
 * Validator that checks whether the user's password meets minimum password requirements of 6+ characters
 */
class PasswordValidator(errorMessage: ValidationMessage = Res(R.string.validation_pwd))
    : LengthValidator(6, errorMessage = errorMessage)
