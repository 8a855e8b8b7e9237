package com.cyvator.validation

/**
 * Validator that checks whether the field's length lies within [min] and [max], both inclusive
 */
open class LengthValidator(
    min: Int,
    max: Int = Int.MAX_VALUE,
    errorMessage: ValidationMessage = ValidationMessage.EmptyMessage
) : Validator(errorMessage, LengthRange(min, max))
