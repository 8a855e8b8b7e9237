/*
 * Wraps a Kotlin callback as an RxJava error Consumer and forwards each Throwable to it unchanged.
 */
package com.cyvator.logic.home.presenters

import io.reactivex.functions.Consumer

internal class BrandStatsErrorConsumer(private val callback: (Throwable) -> Unit): Consumer<Throwable> {
    override fun accept(it: Throwable) {
        callback(it)
    }
}
