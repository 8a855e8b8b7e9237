/*
 * Ties an AccountActionType id to a display title and an integer icon value.
 */
package com.cyvator.core.account.wrappers

data class AccountDetailAction(
    val id: AccountActionType,
    val title: String,
    val icon: Int,
)
