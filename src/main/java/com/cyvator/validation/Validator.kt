package com.cyvator.validation

/**
 * Validators keep an error message in the case that its condition isn't met, and a lambda that tests that condition
 */
open class Validator(val errorMessage: ValidationMessage, val isValid: (String) -> Boolean)
