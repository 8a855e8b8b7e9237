/*
 * A text view that accepts several text types and can place a rounded, tinted placeholder bar
 * beside itself in its parent ConstraintLayout. showBackground creates that bar once as a sibling
 * constrained to this label's edges, and setText(hidden, value) then swaps between the bar and the
 * real text.
 */
package com.cyvator.xpass.common

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.cyvator.cyclebar.R

class CommonLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var backgroundView: View? = null
    var underlineView: CommonImageView? = null

    /**
     * Only String, SpannableString and SpannableStringBuilder are shown; any other value, such as
     * a number, clears the text.
     */
    fun setTextValue(value: Any) {
        when (value) {
            is String -> text = value
            is SpannableString -> text = value
            is SpannableStringBuilder -> text = value
            else -> text = ""
        }
    }

    fun setTextColorRes(@ColorRes colorRes: Int) {
        setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * Must run after the label is attached to a ViewGroup parent, because the bar is added to that
     * parent; later calls do nothing once the bar exists, even with new sizes or colors.
     */
    fun showBackground(
            width: Int,
            height: Int,
            @ColorRes colorRes: Int = R.color.xpass_grey,
            toLeft: Boolean = false) {

        if (backgroundView == null) {
            val viewId = id
            backgroundView = CommonImageView(context).apply {
                val params = ConstraintLayout.LayoutParams(width, height)
                // The end, top and bottom are always pinned to the label, so the bar grows
                // leftward from the label's end; toLeft also pins the start, centring a narrower
                // bar within the label's horizontal span.
                if (toLeft) {
                    params.startToStart = viewId
                }
                params.endToEnd = viewId
                params.topToTop = viewId
                params.bottomToBottom = viewId
                layoutParams = params
                applyTint(colorRes)
                // Half the height is passed so the ends can be fully rounded, e.g. height 40 gives
                // 20.
                updateShape(height / 2)
            }
            (parent as ViewGroup).addView(backgroundView)
            // Created hidden; only setText(hidden = true) reveals it.
            backgroundView?.let { it.isGone = true }
        }
    }

    /**
     * The bar shows only while the text is hidden, and INVISIBLE rather than GONE keeps the
     * label's space, so the bar constrained to it stays in place.
     */
    fun setText(hidden: Boolean, value: CharSequence) {
        backgroundView?.let { it.isGone = !hidden }
        visibility = if (hidden) View.INVISIBLE else View.VISIBLE
        text = if (hidden) "" else value
    }
}
