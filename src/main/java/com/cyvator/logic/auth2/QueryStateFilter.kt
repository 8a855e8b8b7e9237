/*
 * Drops Empty, so queries wait until a pending setup finishes.
 */
package com.cyvator.logic.auth2

import io.reactivex.functions.Predicate

object QueryStateFilter : Predicate<UiState> {

    override fun test(it: UiState): Boolean =
         it != UiState.Empty
}
