/*
 * A closed set of screen states, where only the error state carries data: a BillingException.
 */
package com.cyvator.logic.auth2

sealed class UiState {
    object Loading : UiState()
    object Idle : UiState()
    object Empty : UiState()
    data class Error(val exception: BillingException) : UiState()
}
