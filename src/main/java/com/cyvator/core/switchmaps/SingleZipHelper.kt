/*
 * Zips two or three Singles into a Pair or Triple, subscribing each source on the given scheduler
 * first.
 */
package com.cyvator.core.switchmaps

import io.reactivex.Scheduler
import io.reactivex.Single

object SingleZipHelper {

  /**
   * Each source is subscribed on the scheduler, and the pair emits only after both succeed.
   */
  fun <T1 : Any, T2 : Any> zipSingles(a: Single<T1>, b: Single<T2>, subscribeOn: Scheduler): Single<Pair<T1, T2>> = Single.zip(a.subscribeOn(subscribeOn), b.subscribeOn(subscribeOn), PairFunction())

  fun <T1 : Any, T2 : Any, T3 : Any> zipSingles(
      a: Single<T1>,
      b: Single<T2>,
      c: Single<T3>,
      subscribeOn: Scheduler): Single<Triple<T1, T2, T3>> = Single.zip(
      a.subscribeOn(subscribeOn),
      b.subscribeOn(subscribeOn),
      c.subscribeOn(subscribeOn),
      TripleFunction())

}
