package com.cyvator.validation

/**
 * Validator that tests whether a regex pattern matches the field
 */
open class PatternValidator(errorMessage: ValidationMessage, regex: String, option: RegexOption? = null)
    : Validator(errorMessage, {
        /**
         * Empty input always fails, even if the pattern would match an empty string.
         */
        it.isNotEmpty() &&
            (option?.let { regex.toRegex(it) } ?: regex.toRegex()).matches(it)
    })
