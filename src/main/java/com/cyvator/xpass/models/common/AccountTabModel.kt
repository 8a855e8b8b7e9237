package com.cyvator.xpass.models.common

import com.cyvator.xpass.screens.plans2.AccountTab

class AccountTabModel(val type: AccountTab) {

    fun labelRes(): Int = type.labelRes
    fun iconRes(): Int = type.iconRes

    companion object {
        // Builds a new list each call, in this fixed order; label and icon come from AccountTab.
        fun allTabs(): List<AccountTabModel> {
            return listOf(
                AccountTabModel(AccountTab.SCHEDULE),

                AccountTabModel(AccountTab.PLANS),

                AccountTabModel(AccountTab.BILLING_DETAILS),
            )
        }
    }

}
