/*
 * Draws a parallelogram inside the inset bounds whose top edge is shifted right and bottom edge
 * shifted left. Its side edges rise at 72 degrees from horizontal. The same shape class serves
 * both fill and stroke passes, chosen by paintStyle.
 */
package com.cyvator.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.shapes.Shape
import kotlin.math.tan

internal class SlantedButtonShape(
    private val configuration: SlantedButtonConfiguration,
    private val paintStyle: Paint.Style = Paint.Style.FILL
) : Shape() {
    /**
     * Shape width and height are 0 until resize, so this first path is degenerate. onResize
     * rebuilds it from the real size.
     */
    private var path = createPath()

    override fun draw(canvas: Canvas, paint: Paint) {
        // A stroke width of 0 would draw a hairline, so the stroke pass is skipped when no stroke
        // is configured.
        if (paintStyle == Paint.Style.STROKE && configuration.strokeWidth <= 0) return

        paint.style = paintStyle
        paint.strokeWidth = configuration.strokeWidth.toFloat()
        canvas.drawPath(path, paint)
    }

    override fun onResize(width: Float, height: Float) {
        path = createPath()
    }

    private fun createPath(): Path {
        val path = Path()

        with(configuration) {
            // Half the stroke width is inset on every side so that a stroke centred on the path
            // stays within the bounds.
            val byStrokeWith = strokeWidth / 2f
            val b = height - (insetBottom + byStrokeWith)
            val r = width - (insetRight + byStrokeWith)
            val l = insetLeft + byStrokeWith
            val t = insetTop + byStrokeWith

            // tan(-72°) is about -3.078. With an inner height b - t of 30.78, the top-left corner
            // lands at l + 10, and the bottom-right corner at r - 10.
            val y1 = slantOffset(-72.0, l, b, t)
            path.moveTo(y1, t)
            path.lineTo(r, t)

            val l1 = slantOffset(-72.0, r, t, b)
            path.lineTo(l1, b)

            path.lineTo(l, b)
        }

        path.close()
        return path
    }

    private fun slantOffset(angle: Double, offset: Float, top: Float, bottom: Float): Float {
        return (bottom - top) / tan(Math.toRadians(angle)).toFloat() + offset
    }
}
