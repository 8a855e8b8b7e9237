package com.cyvator.xpass.common

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that keeps a running vertical scroll offset and tells one listener after each
 * scroll. Assigning a listener resyncs the offset from the view's own measurement, and onScrolled
 * then adds each dy to it before calling back.
 */
class CommonRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    interface ScrollListener {
        fun onScroll()
    }

    var listener: ScrollListener? = null
        set(value) {
            // The offset is resynced before the listener is stored, so a newly attached listener
            // never reads a stale offset.
            offsetY = computeVerticalScrollOffset()
            field = value
        }
    var offsetY: Int = 0
        private set

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        offsetY += dy
        // Runs after offsetY has been updated, so the callback reads the new offset.
        listener?.onScroll()
    }
}
