/*
 * Picks the email screen's texts and input behavior per mode: four text resources, the field's
 * input type, whether an email is being entered, and resend text. REGISTER, FORGOT and LOOKUP all
 * take an email address. VERIFY alone takes a code and shows resend text.
 */
package com.cyvator.xpass.models.brand

import com.cyvator.cyclebar.R
import com.cyvator.xpass.views.input.InputType

/**
 * Controls which variant of the email screen is shown.
 */
enum class EmailScreenMode {
    REGISTER,

    FORGOT,

    LOOKUP,

    VERIFY;

    // ── Header text ───────────────────────────────────────────────────────────
    val titleRes: Int
        get() = when (this) {
            // titleRes, subtitleRes, secondRes, thirdRes and inputType are exhaustive, so a new
            // mode won't compile until each has a branch for it.
            REGISTER -> R.string.xpass_email_register_title
            FORGOT   -> R.string.xpass_email_forgot_title
            LOOKUP   -> R.string.xpass_email_lookup_title
            VERIFY   -> R.string.xpass_email_verify_title
        }

    val subtitleRes: Int
        get() = when (this) {
            REGISTER -> R.string.xpass_email_register_subtitle
            FORGOT   -> R.string.xpass_email_forgot_subtitle
            LOOKUP   -> R.string.xpass_email_lookup_subtitle
            VERIFY   -> R.string.xpass_email_verify_subtitle
        }

    val secondRes: Int
        get() = when (this) {
            REGISTER -> R.string.xpass_email_register_second
            FORGOT   -> R.string.xpass_email_forgot_second
            LOOKUP   -> R.string.xpass_email_lookup_second
            VERIFY   -> R.string.xpass_email_verify_second
        }

    val thirdRes: Int
        get() = when (this) {
            REGISTER -> R.string.xpass_email_register_third
            FORGOT   -> R.string.xpass_email_forgot_third
            LOOKUP   -> R.string.xpass_email_lookup_third
            VERIFY   -> R.string.xpass_email_verify_third
        }

    // ── Input field ───────────────────────────────────────────────────────────

    /** Input type of the field for this mode. */
    val inputType: InputType
        get() = when (this) {
            // isEmailEntry must stay in step with this mapping: it is true exactly for the modes
            // mapped to EMAIL.
            REGISTER -> InputType.EMAIL
            FORGOT   -> InputType.EMAIL
            LOOKUP   -> InputType.EMAIL
            VERIFY   -> InputType.CODE
        }

    /** True when the screen is asking the user to enter their email address. */
    val isEmailEntry: Boolean get() = this != VERIFY

    /** Resend link text; blank outside VERIFY mode. */
    val resendTextRes: Int
        get() = when (this) {
            // This when has an else branch, so a new mode silently gets the blank string here with
            // no compile error.
            VERIFY -> R.string.xpass_email_verify_resend
            else   -> R.string.xpass_content_blank
        }
    companion object
}
