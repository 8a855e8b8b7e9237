/*
 * Callbacks through which an input view reports submitted text, its validity and type, or
 * cancellation.
 */
package com.cyvator.xpass.views.input

interface InputViewListener {
    fun onInputSubmitted(input: String, isValid: Boolean, type: InputType)
    fun onInputSubmittedWith(userInput: String, isValid: Boolean, label: String?, identifier: InputType) {}
    fun onInputCancelled() {}
}
