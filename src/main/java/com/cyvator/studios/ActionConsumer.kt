/*
 * Adapts a Kotlin lambda to an RxJava Consumer, passing each value straight to it.
 */
package com.cyvator.studios

import io.reactivex.functions.Consumer

internal class ActionConsumer(private val action: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) = action(t)
}
