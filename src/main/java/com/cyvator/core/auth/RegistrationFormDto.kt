/*
 * Parcelable snapshot of the registration form fields, the type kept in RegisterContract's view
 * state.
 */
package com.cyvator.core.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationFormDto(
    val email: String,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val password: String
) : Parcelable
