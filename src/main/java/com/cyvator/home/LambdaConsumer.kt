package com.cyvator.home

import io.reactivex.functions.Consumer

/**
 * A small utility class that turns lambdas into consumer types that an Rx observer can use.
 */
internal class LambdaConsumer<T>(
        private val onSuccess: (T) -> Unit
) : Consumer<T> {

    /**
     * Forwards each item unchanged; anything the lambda throws leaves accept.
     */
    override fun accept(t: T) {
        onSuccess(t)
    }

}
