package com.cyvator.studios

import io.reactivex.functions.Consumer

/**
 * Passes each value, possibly null, straight to the lambda.
 */
internal class ActionConsumer(private val action: (Any?) -> Unit) : e_2 {
    override fun a(t: Any?) = action(t)
}
