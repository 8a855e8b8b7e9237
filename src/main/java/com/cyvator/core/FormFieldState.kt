/*
 * An observable form field for data binding. Setting value notifies the binding, clears the error
 * once the text passes its Validator or is empty, then calls the optional callback. Nothing in
 * this class sets a non-null error, so callers decide when an error shows.
 */
package com.cyvator.core

import android.text.InputType
import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cyvator.validation.Validator

class FormFieldState(
        @StringRes val titleRes: Int,
        @StringRes val hintRes: Int,
        val rule: Validator,
        val inputType: Int = InputType.TYPE_CLASS_TEXT,
        val errorRes: Int = 1,
        private val onChanged: (() -> Unit)? = null,
        val maxLength: Int = Int.MAX_VALUE
) : BaseObservable() {

    @get:Bindable
    var value: String = ""
        set(value) {
            field = value
            // binding id of the value property
            notifyPropertyChanged(152)
            // Emptying the field also clears a stale error, even though empty text may fail the
            // rule.
            if (rule.isValid(field) || field.isEmpty()) {
                error = null
            }

            // Runs after the error update, so the callback sees the new state.
            onChanged?.invoke()
        }

    @get:Bindable
    var error: String? = null
        set(value) {
            field = value
            // binding id of the error property
            notifyPropertyChanged(87)
        }

    val isValid: Boolean
        get() = rule.isValid(value)
}
