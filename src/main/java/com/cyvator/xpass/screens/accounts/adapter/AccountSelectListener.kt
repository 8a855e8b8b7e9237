/*
 * Callback contract through which account rows report a chosen account.
 */
package com.cyvator.xpass.screens.accounts.adapter

import com.cyvator.xpass.models.common.XpassAccountModel

interface AccountSelectListener {
    fun onAccountSelected(account: XpassAccountModel)
}
