/*
 * An RxJava BiFunction that combines two values into a Kotlin Pair.
 */
package com.cyvator.core.switchmaps

import io.reactivex.functions.BiFunction

class PairFunction<T1 : Any, T2 : Any> : BiFunction<T1, T2, Pair<T1, T2>> {
  override fun apply(t1: T1, t2: T2) = t1 to t2
}
