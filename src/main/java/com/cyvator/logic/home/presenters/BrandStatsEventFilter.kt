/*
 * RxJava predicate over untyped bus events that passes only StateUpdate.ProfileUpdated instances.
 */
package com.cyvator.logic.home.presenters

import com.cyvator.logic.StateUpdate
import io.reactivex.functions.Predicate

internal object BrandStatsEventFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is StateUpdate.ProfileUpdated
    }

}
