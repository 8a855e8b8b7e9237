/*
 * Uses the routing-number error message and passes 9 as the first argument to LengthValidator.
 */
package com.cyvator.validation

import com.cyvator.cyclebar.R
import com.cyvator.validation.ValidationMessage.Res

class RoutingNumberValidator(errorMessage: ValidationMessage = Res(R.string.banking_routing_input_error))
    : LengthValidator(9, errorMessage = errorMessage)
