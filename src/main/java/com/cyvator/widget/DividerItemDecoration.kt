/*
 * Draws the theme's listDivider drawable between RecyclerView items. For VERTICAL orientation it
 * draws a line under each row; for any other value it draws a line to the right of each column.
 * getItemOffsets reserves a strip the size of the drawable's intrinsic height or width at the
 * bottom or right of each item, and onDraw paints the drawable into that strip. Unless
 * includeLastDivider is set, the last item gets neither the gap nor the line. When the theme has
 * no listDivider, both methods do nothing.
 */
package com.cyvator.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * orientation is only compared with LinearLayoutManager.VERTICAL, so every other value takes the
 * horizontal path.
 */
class DividerItemDecoration(
    context: Context,
    private var orientation: Int,
    private val includeLastDivider: Boolean = false
) : RecyclerView.ItemDecoration() {

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    /**
     * Stays null when the theme lacks listDivider; onDraw then returns early and getItemOffsets
     * insets nothing.
     */
    private var divider: Drawable? = null

    init {
        val typedArray = context.obtainStyledAttributes(ATTRS)
        divider = typedArray.getDrawable(0)
        if (divider == null) {
            timber.log.Timber.w(
                "@android:attr/listDivider was not set in the theme "
                        + "used for this DividerItemDecoration. Please set that attribute "
                        + "all call setDrawable()"
            )
        }
        // The typed array is recycled only after the drawable has been read out of it.
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The later `!!` uses of layoutManager and divider rely on this early return.
        if (parent.layoutManager == null || divider == null) {
            return
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(canvas, parent)
        } else {
            drawHorizontal(canvas, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int
        // With clipToPadding, the divider spans only the area inside the padding, and the clip
        // stops it from reaching into the padding. Otherwise it spans the full width. This branch
        // also requires Lollipop, which drawHorizontal does not check.
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP && parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        // Without includeLastDivider the child holding the adapter's last item is skipped, and
        // 0 children give an empty range.
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (!includeLastDivider &&
                parent.getChildLayoutPosition(child) == parent.layoutManager!!.itemCount - 1
            ) continue
            // Adding the translation lets the line follow item animations. For example, a
            // decorated bottom of 200 with translationY 12.4 gives 212, and a 2 px divider gives a
            // top of 210. The line thus fills the bottom inset that getItemOffsets reserved.
            val bottom = child.translationY.roundToInt() + parent.layoutManager!!.getDecoratedBottom(child)
            val top = bottom - divider!!.intrinsicHeight
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft, top,
                parent.width - parent.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }
        // This counts attached children, not adapter positions. With 5 children and no
        // includeLastDivider, lines go to indices 0 to 3. With 0 children, the bound is -1 and the
        // range is empty.
        val childCount = if (includeLastDivider) parent.childCount else parent.childCount - 1

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val right = child.translationX.roundToInt() + parent.layoutManager!!.getDecoratedRight(child)
            val left = right - divider!!.intrinsicWidth
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            outRect.setEmpty() // do not inset anything
            return
        }
        // The layout position is compared with state.itemCount, so only the final item in the
        // current layout loses its gap.
        val itemPosition = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        val parentItemCount = state.itemCount
        if (includeLastDivider) {
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.set(0, 0, 0, divider!!.intrinsicHeight)
            } else {
                outRect.set(0, 0, divider!!.intrinsicWidth, 0)
            }
        } else if (itemPosition == parentItemCount - 1) {
            // An empty rect here matches drawVertical skipping that same item, so no blank strip
            // is left under it.
            outRect.setEmpty()
        } else {
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.set(0, 0, 0, divider!!.intrinsicHeight)
            } else {
                outRect.set(0, 0, divider!!.intrinsicWidth, 0)
            }
        }
    }
}
