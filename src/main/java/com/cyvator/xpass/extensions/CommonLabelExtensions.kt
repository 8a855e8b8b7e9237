/*
 * Measures a CommonLabel's text and uses that width to add a one-dp underline view under the label
 * in its parent. The view is stored in underlineView on the first showUnderline call. Later calls,
 * and hideUnderline, only switch its visibility.
 */
package com.cyvator.xpass.extensions

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.CommonImageView
import com.cyvator.xpass.common.CommonLabel

fun CommonLabel.measureTextWidth(): Int {
    val textBounds = Rect()
    // getTextBounds gives the tight glyph bounds, which can be a little narrower than the text's
    // advance width.
    paint.getTextBounds(text.toString().toCharArray(), 0, text.length, textBounds)

    return textBounds.width()
}

fun CommonLabel.showUnderline(
    padding: Int = 5,
    @ColorRes color: Int = R.color.colorPrimary
) {
    // An existing underline is reused as it is, so the padding and color passed on later calls are
    // ignored.
    if (underlineView != null) {
        underlineView?.visibility = View.VISIBLE
        return
    }
    val id = id
    // A parent that is not a ViewGroup throws here. The start, end and top constraints only take
    // effect when the parent is a ConstraintLayout and the label has an id.
    val constraintLayout = parent as ViewGroup
    // padding is in pixels on each side. For example, text 100 px wide with the default 5 gives a
    // 110 px underline.
    val underlineWidth = measureTextWidth() + (2 * padding)
    underlineView = CommonImageView(context)
    val layoutParams = ConstraintLayout.LayoutParams(underlineWidth, 1.dpToPxInt())
    // Pinning both start and end to the label centers the wider underline under it.
    layoutParams.startToStart = id
    layoutParams.endToEnd = id
    layoutParams.topToBottom = id
    underlineView?.layoutParams = layoutParams
    underlineView?.applyTint(color)
    constraintLayout.addView(underlineView)
}

fun CommonLabel.hideUnderline() {
    underlineView?.let { it.isVisible = false }
}
