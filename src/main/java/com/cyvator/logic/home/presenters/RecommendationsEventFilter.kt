/*
 * RxJava predicate over untyped bus events that passes only StateUpdate.PackageBooked instances.
 */
package com.cyvator.logic.home.presenters

import com.cyvator.logic.StateUpdate
import io.reactivex.functions.Predicate

internal object RecommendationsEventFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is StateUpdate.PackageBooked
    }

}
