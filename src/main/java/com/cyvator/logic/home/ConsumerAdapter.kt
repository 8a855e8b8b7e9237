package com.cyvator.logic.home

import io.reactivex.functions.Consumer

// Wraps a Kotlin function as an Rx consumer
private class ConsumerAdapter(private val action: (Any?) -> Unit) : Consumer<Any?> {
    /**
     * Hands every item, null included, to the function unchanged.
     */
    override fun accept(t: Any?) {
        action(t)
    }

}
