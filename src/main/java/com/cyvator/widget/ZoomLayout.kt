package com.cyvator.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import com.otaliastudios.zoom.ZoomEngine

class ZoomLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.otaliastudios.zoom.ZoomLayout(context, attributeSet, defStyleAttr) {

    private var zoomUpdateAction: ((ZoomEngine, Matrix) -> Unit)? = null
    private var zoomIdleAction: ((ZoomEngine) -> Unit)? = null

    /**
     * One listener of each kind is held; setting null removes it.
     */
    var onZoomUpdateAction: ((ZoomEngine, Matrix) -> Unit)?
        get() = zoomUpdateAction
        set(value) { zoomUpdateAction = value }

    var onZoomIdleAction: ((ZoomEngine) -> Unit)?
        get() = zoomIdleAction
        set(value) { zoomIdleAction = value }

    /** zoomlayout 1.9 gives NaN until its content is laid out; the app reads the zoom before that and takes it as 1. */
    override val zoom: Float
        get() = super.zoom.takeUnless { it.isNaN() } ?: 1F

    /**
     * The actions run on every update and every idle of the zoom engine.
     */
    init {
        engine.addListener(object : ZoomEngine.Listener {
            override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
                zoomUpdateAction?.invoke(engine, matrix)
            }

            override fun onIdle(engine: ZoomEngine) {
                zoomIdleAction?.invoke(engine)
            }
        })
    }

}
