/*
 * Passes every state except Empty, so flow calls wait out pending setups.
 */
package com.cyvator.logic.auth2

import io.reactivex.functions.Predicate

object FlowStateFilter : Predicate<UiState> {

    override fun test(it: UiState): Boolean =
        it != UiState.Empty
}
