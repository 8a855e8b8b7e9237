package com.cyvator.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import com.otaliastudios.zoom.ZoomEngine
import com.otaliastudios.zoom.ZoomLayout

class ZoomLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : h(context, attributeSet, defStyleAttr) {

    private var zoomUpdateAction: ((f_2, Matrix) -> Unit)? = null
    private var zoomIdleAction: ((f_2) -> Unit)? = null

    /**
     * One listener of each kind is held; setting null removes it.
     */
    var onZoomUpdateAction: ((f_2, Matrix) -> Unit)?
        get() = zoomUpdateAction
        set(value) { zoomUpdateAction = value }

    var onZoomIdleAction: ((f_2) -> Unit)?
        get() = zoomIdleAction
        set(value) { zoomIdleAction = value }

    /**
     * The listener runs after the super call, on every invocation of this override.
     */
    override fun a(engine: f_2, matrix: Matrix) {
        super.a(engine, matrix)
        zoomUpdateAction?.invoke(engine, matrix)
    }

    override fun a(engine: f_2) {
        super.a(engine)
        zoomIdleAction?.invoke(engine)
    }

}
