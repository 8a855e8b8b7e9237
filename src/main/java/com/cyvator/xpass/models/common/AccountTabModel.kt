package com.cyvator.xpass.models.common

import com.cyvator.xpass.screens.plans2.AccountTab

class AccountTabModel(val type: AccountTab) {

    fun tabIndex(): Int = type.labelRes
    fun tabLabelRes(): Int = type.iconRes

    companion object {
        // Builds a new list each call, in this fixed order; index and label come from AccountTab.
        fun allTabs(): List<AccountTabModel> {
            return listOf(
                AccountTabModel(AccountTab.SCHEDULE),

                AccountTabModel(AccountTab.PLANS),

                AccountTabModel(AccountTab.BILLING_DETAILS),
            )
        }
    }

}
