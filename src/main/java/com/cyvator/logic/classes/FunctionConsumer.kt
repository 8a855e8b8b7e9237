/*
 * Adapts a Kotlin function to an RxJava Consumer, passing each value straight through.
 */
package com.cyvator.logic.classes

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: (Any) -> Unit) : Consumer<Any> {
    override fun accept(value: Any) {
        function(value)
    }
}
