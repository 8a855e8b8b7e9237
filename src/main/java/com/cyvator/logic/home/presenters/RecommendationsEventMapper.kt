/*
 * Casts an untyped bus event to StateUpdate.PackageBooked, so it belongs after
 * RecommendationsEventFilter; any other type makes the cast throw ClassCastException.
 */
package com.cyvator.logic.home.presenters

import com.cyvator.logic.StateUpdate
import io.reactivex.functions.Function

internal object RecommendationsEventMapper: Function<Any, StateUpdate.PackageBooked> {
    override fun apply(it: Any): StateUpdate.PackageBooked {
        return it as StateUpdate.PackageBooked
    }
}
