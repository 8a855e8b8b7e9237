/*
 * Contract for posting state updates and observing them as a stream.
 */
package com.cyvator.logic

import io.reactivex.Observable

interface ResultBus {

    fun getResults(): Observable<StateUpdate>

    fun postResult(result: StateUpdate)
}
