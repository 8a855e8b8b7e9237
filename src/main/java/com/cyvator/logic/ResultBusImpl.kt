package com.cyvator.logic

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ResultBusImpl : ResultBus {

    /**
     * PublishSubject keeps no history, so results posted before subscribing are lost.
     */
    private val resultSubject = PublishSubject.create<ResultEvent>()

    override fun postResult(result: ResultEvent) {
        resultSubject.onNext(result)
    }

    override fun getResults(): Observable<ResultEvent> {
        return resultSubject
    }
}
