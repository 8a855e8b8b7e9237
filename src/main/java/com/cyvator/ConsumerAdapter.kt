/*
 * Wraps a Kotlin lambda as an RxJava Consumer and drops its result.
 */
package com.cyvator

import io.reactivex.functions.Consumer

internal class ConsumerAdapter<T>(private val callback: (T) -> Any?) : Consumer<T> {

	override fun accept(value: T) {
		callback(value)
	}

}
