/*
 * Casts an untyped bus event to StateUpdate.ProfileUpdated, so it belongs after
 * BrandStatsEventFilter; any other type makes the cast throw ClassCastException.
 */
package com.cyvator.logic.home.presenters

import com.cyvator.logic.StateUpdate
import io.reactivex.functions.Function

internal object BrandStatsEventMapper: Function<Any, StateUpdate.ProfileUpdated> {
    override fun apply(it: Any): StateUpdate.ProfileUpdated {
        return it as StateUpdate.ProfileUpdated
    }
}
