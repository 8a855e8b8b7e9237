/*
 * Holds the registration form state for data binding and decides when the submit button may be
 * enabled. Each of the four FormFieldState fields calls validateInputs on every change. That call
 * recomputes buttonEnabled and passwordError, whose setters notify the binding through their BR
 * ids. toRegistrationForm packages the current values together with the fixed userEmail.
 */
package com.cyvator.auth

import android.text.InputType
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cyvator.core.FormFieldState
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.studio.StudioDto
import com.cyvator.cyclebar.BR
import com.cyvator.cyclebar.R
import com.cyvator.validation.LengthValidator
import com.cyvator.validation.NotEmptyValidator
import com.cyvator.validation.ValidationMessage

class RegistrationViewModel(val userEmail: String, private val studio: StudioDto?) : BaseObservable() {

  /*
   * Form fields
   */

  val firstNameField = FormFieldState(
    titleRes = R.string.first_name_title,
    hintRes = R.string.first_name_hint,
    rule = NotEmptyValidator(),
    onChanged = { validateInputs() }
  )

  val lastNameField = FormFieldState(
    titleRes = R.string.last_name_title,
    hintRes = R.string.last_name_hint,
    rule = NotEmptyValidator(),
    onChanged = { validateInputs() }
  )

  /**
   * The LengthValidator bounds of 7 and 14 line up with the 14-character maxLength on the input.
   */
  val phoneField = FormFieldState(
    titleRes = R.string.phone_number_title,
    hintRes = R.string.phone_number_hint,
    inputType = InputType.TYPE_CLASS_PHONE,
    maxLength = 14,
    rule = LengthValidator(7, 14, ValidationMessage.Res(R.string.phone_input_error)),
    onChanged = { validateInputs() }
  )

  val passwordField = FormFieldState(
    titleRes = R.string.password_title,
    hintRes = R.string.password_hint,
    rule = LengthValidator(min = 6, errorMessage = ValidationMessage.Res(R.string.validation_pwd)),
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
    onChanged = { validateInputs() }
  )


  @get:Bindable
  var buttonEnabled: Boolean = false
    set(value) {
      field = value
      notifyPropertyChanged(BR.buttonEnabled)
    }

  /**
   * Starts true and is only recomputed in validateInputs. After an edit it stays true while the
   * password is empty or passes its rule, and turns false only when non-empty text fails the rule.
   */
  @get:Bindable
  var passwordError: Boolean = true
    set(value) {
      field = value
      notifyPropertyChanged(BR.passwordError)
    }

  val firstName: String
    @Bindable get() = firstNameField.value

  val lastName: String
    @Bindable get() = lastNameField.value

  val phoneNumber: String
    @Bindable get() = phoneField.value

  val password: String
    @Bindable get() = passwordField.value

  /**
   * Null when no studio was supplied, and in that case buttonEnabled also stays false.
   */
  val studioName: String?
    @Bindable get() = studio?.name


  /**
   * Does no validation; it copies whatever the four fields hold at the moment of the call.
   */
  fun toRegistrationForm(): RegistrationFormDto = RegistrationFormDto(
    email = userEmail,
    firstName = firstName,
    lastName = lastName,
    phone = phoneNumber,
    password = password
  )

  /**
   * Every field change triggers a full recompute, so the button state never depends on which field
   * changed last. A null studio keeps the button false even when all four fields are valid.
   */
  private fun validateInputs() {
    buttonEnabled = firstNameField.isValid
        && lastNameField.isValid
        && phoneField.isValid
        && passwordField.isValid
        && studio != null

    passwordError = password.isEmpty() || passwordField.isValid
  }

}
