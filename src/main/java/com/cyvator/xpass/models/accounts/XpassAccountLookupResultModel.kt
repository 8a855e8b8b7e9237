/*
 * Carries an account lookup result: the email, its matching accounts and a message, each
 * defaulting to empty.
 */
package com.cyvator.xpass.models.accounts

import com.cyvator.xpass.models.common.XpassAccountModel

data class XpassAccountLookupResultModel(
    var email: String = "",
    var accounts: List<XpassAccountModel> = listOf(),
    val message: String = ""
)
