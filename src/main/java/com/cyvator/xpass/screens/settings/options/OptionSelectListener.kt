/*
 * Callback through which a settings row reports the account tab that was tapped.
 */
package com.cyvator.xpass.screens.settings.options

import com.cyvator.xpass.models.common.AccountTabModel

 interface OptionSelectListener {
    fun onOptionSelected(tab: AccountTabModel)
}
