/*
 * Draws a pinned section header over the top of a RecyclerView. On each onDrawOver pass it
 * inflates a fresh header for the first visible item's position and lets the caller bind it. It
 * measures and lays out that header at the top, then finds the child that crosses the header's
 * bottom edge. If that child is itself a header, the pinned header is shifted up so the incoming
 * one pushes it out; otherwise it is drawn at the top. checkIfHeader and bindHeaderData supply all
 * knowledge of which positions are headers and what they show.
 */
package com.cyvator.core

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView decoration to display the current headers at the top of the RecyclerView.
 */
class StickyHeaderDecoration(
    private val headerLayoutId: Int,
    private val checkIfHeader: (position: Int) -> Boolean,
    private val bindHeaderData: (header: View, position: Int) -> Unit
) : RecyclerView.ItemDecoration() {
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // An empty list has no child, so nothing is drawn. NO_POSITION covers a child that is
        // being removed or not yet bound.
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }

        // Inflated anew on every draw pass; bindHeaderData decides from the position what the
        // header shows.
        val headerView = createHeaderView(topChildPosition, parent)
        measureAndLayoutHeader(parent, headerView)

        // The header is laid out at y 0, so its bottom equals its measured height. That y picks
        // the item under the header's lower edge.
        val childInContact = findHeaderAt(parent, headerView.bottom) ?: return
        val childPosition = parent.getChildAdapterPosition(childInContact)

        // Example: a header height of 48 and the next header's top at 30 gives a translate of 30 -
        // 48 = -18, so the pinned header slides up 18px.
        if (childPosition != RecyclerView.NO_POSITION && checkIfHeader(childPosition)) {
            drawHeaderAtOffset(canvas, headerView, childInContact)
        } else {
            drawHeader(canvas, headerView)
        }
    }

    private fun createHeaderView(position: Int, parent: RecyclerView): View {
        val view = LayoutInflater.from(parent.context).inflate(headerLayoutId, parent, false)
        bindHeaderData(view, position)
        return view
    }

    private fun drawHeader(canvas: Canvas, headerView: View) {
        canvas.save()
        // Translating by zero leaves the header at the list's top edge.
        canvas.translate(0f, 0f)

        // bindHeaderData can hide the header by changing its visibility; a hidden header draws
        // nothing.
        if (headerView.visibility == View.VISIBLE) {
            headerView.draw(canvas)
        }

        canvas.restore()
    }

    private fun drawHeaderAtOffset(canvas: Canvas, headerView: View, childInContact: View) {
        canvas.save()
        // The offset turns negative once the next header enters the pinned header's height.
        canvas.translate(0f, (childInContact.top - headerView.height).toFloat())

        if (headerView.visibility == View.VISIBLE) {
            headerView.draw(canvas)
        }

        canvas.restore()
    }

    private fun findHeaderAt(parent: RecyclerView, yOffset: Int) =
        parent.children.firstOrNull { height ->
            height.bottom > yOffset && height.top <= yOffset
        }

    private fun measureAndLayoutHeader(parent: ViewGroup, headerView: View) {
        // Width is fixed to the RecyclerView width and height left open, so the header takes its
        // content height.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        // getChildMeasureSpec subtracts the parent padding and applies the header's own layout
        // params, which come from inflating with the parent.
        headerView.measure(
            ViewGroup.getChildMeasureSpec(
                widthSpec,
                parent.paddingLeft + parent.paddingRight,
                headerView.layoutParams.width
            ),
            ViewGroup.getChildMeasureSpec(
                heightSpec,
                parent.paddingTop + parent.paddingBottom,
                headerView.layoutParams.height
            )
        )

        // Laid out at the origin; the draw methods position it by translating the canvas instead.
        headerView.layout(
            0, 0, headerView.measuredWidth, headerView.measuredHeight
        )
    }
}
