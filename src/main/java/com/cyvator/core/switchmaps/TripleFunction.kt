/*
 * An RxJava Function3 that combines three values into a Kotlin Triple.
 */
package com.cyvator.core.switchmaps

import io.reactivex.functions.Function3

class TripleFunction<T1 : Any, T2 : Any, T3 : Any> : Function3<T1, T2, T3, Triple<T1, T2, T3>> {
  override fun apply(t1: T1, t2: T2, t3: T3) = Triple(t1, t2, t3)
}
