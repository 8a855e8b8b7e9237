/*
 * Pairs an email address with a message; both fields are required and read-only.
 */
package com.cyvator.xpass.models.accounts

data class XpassEmailResultModel(val email: String, val message: String)
