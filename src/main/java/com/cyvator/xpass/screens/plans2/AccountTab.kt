/*
 * Lists the account settings tabs and maps each one to a label string resource and an icon
 * drawable resource through a when over the constant.
 */
package com.cyvator.xpass.screens.plans2

import com.cyvator.cyclebar.R

enum class AccountTab {
    SCHEDULE, PLANS, BILLING_DETAILS;

    val labelRes: Int get() = when(this) {
        SCHEDULE -> { R.string.xpass_settings_type_schedule }
        PLANS -> { R.string.xpass_settings_type_plans }
        BILLING_DETAILS -> { R.string.xpass_settings_type_billing_details }
    }

    val iconRes: Int get() = when(this) {
        SCHEDULE -> { R.drawable.ic_billing }
        PLANS -> { R.drawable.ic_profile }
        BILLING_DETAILS -> { R.drawable.ic_memberships }
    }
}
