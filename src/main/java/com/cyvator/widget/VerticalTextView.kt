/*
 * Shows its text rotated 90 degrees counter-clockwise. It measures and lays itself out as an
 * unrotated TextView with width and height swapped, then rotates the canvas before drawing.
 */
package com.cyvator.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class VerticalTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Measures with the specs swapped, then swaps the result back, so text 100px wide and 20px
     * tall ends up 20px wide and 100px tall.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = super
            .onMeasure(heightMeasureSpec, widthMeasureSpec)
            .also { setMeasuredDimension(measuredHeight, measuredWidth) }

    /**
     * Swapping the frame's extents keeps the underlying text layout in its unrotated shape.
     */
    override fun setFrame(left: Int, top: Int, right: Int, bottom: Int) =
        super.setFrame(left, top, left + (bottom - top), top + (right - left))

    override fun draw(canvas: Canvas) = canvas.apply {
        // Moving down by the width and then rotating by -90 degrees maps the unrotated text into
        // the visible rotated area.
        translate(0f, this@VerticalTextView.width.toFloat())
        rotate(-90f)
        clipRect(0f, 0f, this@VerticalTextView.width.toFloat(), this@VerticalTextView.height.toFloat())
    }.let { super.draw(it) }
}
