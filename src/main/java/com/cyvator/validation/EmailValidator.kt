/*
 * Checks emails case-insensitively against Android's EMAIL_ADDRESS pattern, rejecting empty input,
 * with a string-resource default message.
 */
package com.cyvator.validation

import android.util.Patterns
import com.cyvator.cyclebar.R
import com.cyvator.validation.ValidationMessage.Res

class EmailValidator(errorMessage: ValidationMessage = Res(R.string.validation_email)) :
        PatternValidator(errorMessage, Patterns.EMAIL_ADDRESS.pattern(), RegexOption.IGNORE_CASE)
