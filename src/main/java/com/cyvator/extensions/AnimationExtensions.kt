/*
 * Wraps three optional lambdas in one Animation.AnimationListener on an AnimationSet; each event
 * calls its lambda only when one was given.
 */
package com.cyvator.extensions

import android.view.animation.Animation
import android.view.animation.AnimationSet

fun AnimationSet.addListener(
	onStart: (() -> Unit)? = null,
	onEnd: (() -> Unit)? = null,
	onRepeat: (() -> Unit)? = null
) {
	// The set keeps one listener, so this replaces any set before.
	setAnimationListener(object : Animation.AnimationListener{
		override fun onAnimationRepeat(animation: Animation?) {
			onRepeat?.invoke()
		}

		override fun onAnimationEnd(animation: Animation?) {
			onEnd?.invoke()
		}

		override fun onAnimationStart(animation: Animation?) {
			onStart?.invoke()

		}

	})

}
