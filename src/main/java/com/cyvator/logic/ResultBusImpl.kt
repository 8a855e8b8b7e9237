/*
 * Passes each posted update straight to current subscribers through a PublishSubject; nothing is
 * buffered, so later subscribers miss earlier updates.
 */
package com.cyvator.logic

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ResultBusImpl : ResultBus {

    private val resultSubject = PublishSubject.create<StateUpdate>()

    override fun postResult(result: StateUpdate) {
        resultSubject.onNext(result)
    }

    override fun getResults(): Observable<StateUpdate> {
        return resultSubject
    }
}
