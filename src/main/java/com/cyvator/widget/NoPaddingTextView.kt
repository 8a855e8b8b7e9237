/*
 * A TextView that turns off font padding and measures itself tighter than the default. onMeasure
 * measures a throwaway single-line TextView at the same text size to find how much taller it is
 * than the font size. Unless the parent gives an exact height, it then sets a height equal to the
 * wrapped text's height, minus that extra, plus the view's own vertical padding. onDraw shifts the
 * canvas up by a sixth of the stored extra.
 */
package com.cyvator.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class NoPaddingTextView(
    context: Context, attributeSet: AttributeSet
) : AppCompatTextView(context, attributeSet) {

    /**
     * This value is kept from the last measurement and read by onDraw, so it stays 0 until the
     * first measure pass.
     */
    private var additionalPadding: Int = 0

    private val measuredAdditionalPadding: Int
        get() {
            val fontSize = textSize
            val textView = TextView(context)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            textView.setLines(1)
            textView.measure(0, 0)
            val diff = textView.measuredHeight - fontSize
            // When the difference is not positive, the previous value is returned unchanged.
            if (diff > 0) additionalPadding = diff.toInt()
            return additionalPadding
        }

    init {
        disableFontPadding()
    }

    private fun disableFontPadding() {
        includeFontPadding = false
    }

    override fun onDraw(canvas: Canvas) {
        // The division is integer division: an extra of 7px moves the text up by 1px, and any
        // extra under 6px gives no shift.
        canvas.translate(0f, (-additionalPadding / 6).toFloat())
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredPadding = measuredAdditionalPadding
        super.onMeasure(widthMeasureSpec,
            when (MeasureSpec.getMode(heightMeasureSpec)) {
                // An exact height from the parent is kept, while any other mode is replaced by an
                // EXACTLY spec of the computed height.
                MeasureSpec.EXACTLY -> heightMeasureSpec
                else -> MeasureSpec.makeMeasureSpec(
                        measureTextHeight(text.toString(), widthMeasureSpec)
                            - measuredPadding + (paddingTop + paddingBottom), MeasureSpec.EXACTLY
                )
            }
        )
    }

    private fun measureTextHeight(text: String, width: Int): Int {
        val fontSize = textSize
        val textView = TextView(context)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        textView.text = text
        // The incoming width spec is passed on so the text wraps as it will in this view. A height
        // spec of 0 is UNSPECIFIED.
        textView.measure(width, 0)
        return textView.measuredHeight
    }
}
