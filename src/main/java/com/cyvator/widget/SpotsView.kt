/*
 * Lays out a room's seating grid as a TableLayout and tracks a single selected seat. Setting room
 * rebuilds one TableRow per row of cells. createCellView turns each cell into a seat, icon or
 * spacer view, and weighted spacers sit at both ends of each row. Seat views carry their seat id
 * as a tag, which setSelectedSeat searches for and onSeatSelected reports through
 * onSeatSelectedAction. When the table's size changes and its parent is a ZoomLayout, onLayout
 * resets the zoom transformation and passes the new content size to the zoom engine.
 */
package com.cyvator.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.children
import com.otaliastudios.zoom.ZoomLayout
import com.cyvator.api.entities.Room
import com.cyvator.api.entities.RoomCell
import com.cyvator.cyclebar.R
import com.cyvator.extensions.getColorStateListCompat

class SpotsView(context: Context, attrs: AttributeSet?) : TableLayout(context, attrs) {

    /**
     * These are pixel sizes read from XML attributes, and each stays 0 when its attribute is
     * absent.
     */
    private var cellWidth = 0
    private var cellHeight = 0
    private var seatMargin = 0
    private var iconSize = 0
    private var iconMarginTop = 0
    private var iconMarginEnd = 0

    /**
     * The last laid-out size is kept so that the zoom setup in onLayout runs only when the size
     * changes.
     */
    private var lastWidth = 0
    private var lastHeight = 0

    /**
     * selectedView is the view currently marked as selected. selectedSeatId outlives rebuilds, so
     * newly built seat views can restore the mark.
     */
    private var selectedView: View? = null
    private var selectedSeatId: String? = null

    var room: Room? = null
        set(value) {
            // An equal room skips the rebuild, so reassigning the same data keeps the current
            // views.
            if (value == field) return
            field = value
            rebuildRows()
        }

    var onSeatSelectedAction: ((String) -> Unit)? = null

    /**
     * When this is false, taps on seats are ignored, but setSelectedSeat can still change the
     * selection.
     */
    var selectionEnabled = true

    init {
        // Attribute indices within the SpotsView styleable
        context.obtainStyledAttributes(attrs, R.styleable.SpotsView, 0, 0).apply {
            cellWidth = getDimensionPixelSize(2, cellWidth)
            cellHeight = getDimensionPixelSize(0, cellHeight)
            seatMargin = getDimensionPixelSize(1, seatMargin)
            iconSize = getDimensionPixelSize(5, iconSize)
            iconMarginTop = getDimensionPixelSize(4, iconMarginTop)
            iconMarginEnd = getDimensionPixelSize(3, iconMarginEnd)
            recycle()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val width = r - l
        val height = b - t
        if (width == lastWidth && height == lastHeight) return
        lastWidth = width
        lastHeight = height
        val parentWidth = (parent as View).width
        val parentHeight = (parent as View).height
        (parent as? ZoomLayout)?.apply {
            // The branch depends on whether the table fits inside the parent in both directions.
            if (lastWidth <= parentWidth && lastHeight <= parentHeight) {
                setTransformation(2)
            } else {
                setTransformation(0, 51)
            }
            engine.setContentSize(lastWidth.toFloat(), lastHeight.toFloat(), true)
        }
    }

    private fun rebuildRows() {
        // Every rebuild starts from an empty table, and a null room or null cells leaves it empty.
        removeAllViews()
        room?.cells?.forEach { row ->
            TableRow(context).apply {
                // The 0.5-weight spacers at both ends share the leftover row width equally, which
                // centres the cells.
                addView(getRowSpacerView())
                row.forEach { cell ->
                    addView(createCellView(cell, cellWidth, cellHeight))
                }
                addView(getRowSpacerView())
                // Clipping is turned off so children may draw outside the row's bounds.
                clipChildren = false
                clipToPadding = false
            }.also(::addView)
        }
    }

    /**
     * Finds the first row holding a view tagged with seatId and moves the selected mark to that
     * view. If no view matches, the id is still stored, and createSeatView applies the mark when a
     * matching seat view is built later.
     */
    fun setSelectedSeat(seatId: String) {
        if (seatId == selectedSeatId) return
        selectedSeatId = seatId
        children
            .filterIsInstance<TableRow>()
            .mapNotNull { tr -> tr.findViewWithTag<View>(seatId) }
            .firstOrNull()
            ?.let { newSelectedView ->
                selectedView?.isSelected = false
                newSelectedView.isSelected = true
                selectedView = newSelectedView
            }
    }

    private fun onSeatSelected(view: View) {
        // Reserved seats are disabled, and tapping the already selected seat does nothing, so the
        // callback fires only when the selection actually changes.
        if (!selectionEnabled || view.isSelected) return
        selectedView?.isSelected = false
        view.isSelected = true
        selectedView = view
        // view is the seat's TextView, whose tag createSeatView set to the seat id, even when the
        // seat is wrapped with a favourite icon.
        selectedSeatId = view.tag as String
        onSeatSelectedAction?.invoke(view.tag as String)
    }

    private fun getRowSpacerView() = Space(context).apply {
        layoutParams = TableRow.LayoutParams(0, 0, .5f)
    }

    private fun createSeatView(seat: RoomCell.Seat) = TextView(context).run {
        gravity = Gravity.CENTER
        setBackgroundResource(
            when (seat.seatLabel?.firstOrNull()) {
                'F' -> R.drawable.seat_cell_floor_background
                'T' -> R.drawable.seat_cell_tread_background
                else -> R.drawable.seat_cell_background
            }
        )
        setTextColor(context.getColorStateListCompat(R.color.seat_cell_text_color))
        // Falls back to the seat id when the seat has no label.
        text = seat.seatLabel ?: seat.seatId
        isEnabled = !seat.reserved
        tag = seat.seatId
        // Comparing with the stored id restores the selection across rebuilds.
        isSelected = seat.seatId == selectedSeatId
        if (isSelected) selectedView = this
        setOnClickListener(this@SpotsView::onSeatSelected)
        // Only a non-reserved favourite seat gets the icon overlay. The wrapper then becomes the
        // cell view that receives the layout params.
        if (room?.favoriteSeatId == seat.seatId && !seat.reserved) wrapWithFavoriteIcon(this) else this
    }

    private fun wrapWithFavoriteIcon(view: View) = FrameLayout(context).apply {
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val favoriteView = createIconView(R.drawable.ic_favorite_seat)
        // The icon is square at iconSize, pinned to the end edge, and offset by the attribute
        // margins.
        with(FrameLayout.LayoutParams(iconSize, iconSize, Gravity.END)) {
            val bottomMargin = this.bottomMargin
            marginStart = marginStart
            topMargin = iconMarginTop
            marginEnd = iconMarginEnd
            this.bottomMargin = bottomMargin
            favoriteView.layoutParams = this
        }
        addView(favoriteView)
        clipToPadding = false
        clipChildren = false
    }

    private fun createCellView(cell: RoomCell, width: Int, height: Int) = when (cell) {
        is RoomCell.Seat -> createSeatView(cell)
        is RoomCell.Instructor -> createInstructorView(cell)
        is RoomCell.Feature -> createFeatureView(cell)
        is RoomCell.Empty -> createEmptyView(cell)
    }.apply {
        layoutParams = when (cell) {
            is RoomCell.Seat -> {
                // Seats whose labels start with 'F', 'T' or 'B' get fixed pixel sizes, and every
                // other cell uses the cellWidth and cellHeight passed in.
                when (cell.seatLabel?.firstOrNull()) {
                    'F' -> TableRow.LayoutParams(95, 225)
                    'T' -> TableRow.LayoutParams(125, 245)
                    'B' -> TableRow.LayoutParams(225, 225)
                    else -> TableRow.LayoutParams(width, height)
                }
            }
            else -> TableRow.LayoutParams(width, height)
        }.apply {
            // Every cell gets seatMargin on all four sides.
            setMargins(seatMargin, seatMargin, seatMargin, seatMargin)
        }
    }

    private fun createInstructorView(instructor: RoomCell.Instructor) = createIconView(R.drawable.ic_instructor)

    private fun createEmptyView(empty: RoomCell.Empty) = Space(context)

    private fun createFeatureView(feature: RoomCell.Feature) =
        when (feature.feature) {
            "speaker" -> createIconView(R.drawable.ic_speaker)
            "tv" -> createIconView(R.drawable.ic_tv)
            "fan" -> SpinningFanView(context)
            else -> Space(context)
        }

    private fun createIconView(@DrawableRes drawableId: Int) = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        setImageResource(drawableId)
    }
}
