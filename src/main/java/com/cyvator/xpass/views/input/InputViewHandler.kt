package com.cyvator.xpass.views.input

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

/**
 * Keeps an input field within the rules of its [inputType] while typing (length, expiry "MM/YY"
 * slash) and, when [validateInput] is called, reports the text and whether it is valid to the
 * [listener].
 */
class InputViewHandler(private val editText: TextInputEditText, var inputType: InputType) {

    var listener: InputViewListener? = null

    private var previousText = ""

    init {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousText = s?.toString().orEmpty()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                // Text past the type's bound is refused: the field goes back to what it held.
                if (inputType.validateLength(text) == false) {
                    editText.removeTextChangedListener(this)
                    editText.setText(previousText)
                    editText.setSelection(previousText.length)
                    editText.addTextChangedListener(this)
                    return
                }
                inputType.onTextChanged(editText, previousText.length, text.length)
            }
        })
    }

    fun validateInput(text: String) {
        val isValid = inputType.isValid(text)
        val message = if (isValid) null else editText.context.getString(inputType.getErrorMessage())
        listener?.onInputSubmitted(text, isValid, inputType)
        listener?.onInputSubmittedWith(text, isValid, message, inputType)
    }
}
