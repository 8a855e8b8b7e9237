package com.cyvator.extensions

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds a listener to RecyclerView to observer scrolling actions. Allows for lambdas to be passed
 * into the function.
 */
fun RecyclerView.addOnScrollListener(
    onScrolled: ((recyclerView: RecyclerView, deltaX: Int, deltaY: Int) -> Unit)? = null,
    onScrollStateChanged: ((recyclerView: RecyclerView, state: Int) -> Unit)? = null) {
        // Every call registers one more listener and none is removed here, so repeated calls stack
        // callbacks. A null lambda makes that callback do nothing.
        addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                onScrolled?.invoke(recyclerView, dx, dy)
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                onScrollStateChanged?.invoke(recyclerView, newState)
            }
        })
    }

/**
 * turns off animation on list change
 */
fun RecyclerView.disableChangeAnimations() {
    (itemAnimator as? DefaultItemAnimator)?.run {
        // Only a DefaultItemAnimator is changed. A null or other animator is left as it is.
        supportsChangeAnimations = false
    }
}

/**
 * Sets a RecyclerView.ItemDecoration should there be no ItemDecorations already added to the
 * RecyclerView.
 *
 * @param decoration an implementation of ItemDecoration
 */
fun RecyclerView.setDecorationIfNotPresent(decoration: RecyclerView.ItemDecoration) {
    // This checks for any decoration, not this one, so an unrelated decoration already added stops
    // this one from being added.
    if (this.itemDecorationCount == 0) {
        this.addItemDecoration(decoration)
    }
}
