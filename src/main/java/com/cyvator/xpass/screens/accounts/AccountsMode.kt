/*
 * Maps each accounts-screen flow to the string resources for its title, subtitle, primary button
 * and lookup label, and groups flows for callers. The getters are computed properties, so each
 * access re-evaluates the when, including the match button's read of AppConstants.
 */
package com.cyvator.xpass.screens.accounts

import com.cyvator.AppConstants
import com.cyvator.cyclebar.R

// Flow variations of the accounts screen
enum class AccountsMode {
    MATCH,
    CLAIM,
    SELECT,
    MANAGE;

    val titleRes: Int
        get() = when (this) {
            MATCH -> R.string.xpass_accounts_match_title
            CLAIM -> R.string.xpass_accounts_claim_title
            SELECT -> R.string.xpass_accounts_select_title
            MANAGE -> R.string.xpass_accounts_manage_title
        }

    val subtitleRes: Int
        get() = when (this) {
            MATCH -> R.string.xpass_accounts_match_subtitle
            CLAIM -> R.string.xpass_accounts_claim_subtitle
            SELECT -> R.string.xpass_accounts_select_subtitle
            MANAGE -> R.string.xpass_accounts_manage_subtitle
        }

    val primaryButtonTitleRes: Int
        get() = when (this) {
            // The match label follows the flag: with verification disabled it uses the _enabled
            // string, otherwise the _disabled string.
            MATCH -> if (AppConstants.isEmailVerificationDisabled) {
                R.string.xpass_accounts_match_primary_button_title_enabled
            } else {
                R.string.xpass_accounts_match_primary_button_title_disabled
            }

            CLAIM -> R.string.xpass_accounts_claim_primary_button_title
            SELECT -> R.string.xpass_accounts_select_primary_button_title
            MANAGE -> R.string.xpass_accounts_manage_primary_button_title
        }

    val lookupTitleRes: Int
        get() = when (this) {
            // Every mode except MANAGE gets the claim lookup label.
            SELECT, MATCH, CLAIM -> R.string.xpass_accounts_lookup_claim
            else -> R.string.xpass_accounts_lookup
        }

    /**
     * SELECT counts as a claim flow too, so a check on isClaimFlow covers both CLAIM and SELECT.
     */
    val isClaimFlow: Boolean
        get() = this == CLAIM || this == SELECT

    val isManage: Boolean
        get() = this == MANAGE
}
