/*
 * Renders the popup marker for an MPAndroidChart chart: the chart calls refreshContent with the
 * highlighted entry, which fills the title from the x formatter and the subtitle from the y value,
 * and then calls draw. draw converts the marker's position into the chart's parent coordinates and
 * reports it through onMarkerDisplayed. It also keeps that position so that a listener set later
 * is called at once.
 */
package com.cyvator.account.chart

import android.content.Context
import android.graphics.Canvas
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.cyvator.core.home.HomeContract.ChartType
import com.cyvator.cyclebar.R
import com.cyvator.extensions.getStatSuffix

class ChartMarkerView(context: Context,
                      private val chart: com.github.mikephil.charting.charts.Chart<*>,
                      private val xAxisValueFormatter: com.github.mikephil.charting.formatter.ValueFormatter,
                      private val yAxisValueFormatter: com.github.mikephil.charting.formatter.ValueFormatter,
                      private val type: ChartType)
    : MarkerView(context, R.layout.custom_chart_marker) {

    init {
        // The lateinit fields have no initializer, so they can be assigned here before their
        // declarations; refreshContent relies on them.
        bindViews()
    }

    private lateinit var title: TextView
    private lateinit var subTitle: TextView

    private var lastEntry: Entry? = null
    private var entryChanged = false

    private fun bindViews() {
        this.title = this.findViewById(R.id.titleText)
        this.subTitle = this.findViewById(R.id.subtitleText)
    }

    private var position: Coordinates? = null

    var onMarkerDisplayed: ((Coordinates) -> Unit)? = null
        set(value) {
            field = value
            position?.let {
                if (value != null) {
                    value.invoke(it)
                }
            }
        }

    override fun refreshContent(e: Entry, highlight: com.github.mikephil.charting.highlight.Highlight?) {
        title.text = xAxisValueFormatter.getFormattedValue(e.x)
        // Monthly charts use the y formatter; other types show the truncated value plus a suffix,
        // e.g. y = 12.7 gives "12" and getStatSuffix for 12.
        subTitle.text = if (type is ChartType.MonthlyChartType) {
            yAxisValueFormatter.getFormattedValue(e.y).toString()
        } else {
            "${e.y.toInt()}${type.getStatSuffix(context, e.y.toInt())}"
        }
        super.refreshContent(e, highlight)
        entryChanged = lastEntry != e
        lastEntry = e
    }

    override fun getOffset(): com.github.mikephil.charting.utils.MPPointF {
        // Moves the marker up by its full height and left by 48% of its width, so it sits just
        // above the point; width 200 gives (-96, -height).
        return com.github.mikephil.charting.utils.MPPointF((-(width * 0.48)).toFloat(), -height.toFloat())
    }

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        super.draw(canvas, posX, posY)
        // The library may adjust this offset near the chart edges, so it is read again here
        // instead of reusing getOffset.
        val offset = getOffsetForDrawingAtPoint(posX, posY)

        // Adding back 0.48 × width undoes the horizontal shift: with width 200 and an unadjusted
        // offset of -96, x equals chart.x + posX, the point itself.
        val coordinateX = chart.x + posX + offset.x + width * 0.48f
        val coordinateY = chart.y + posY + offset.y
        val coordinates = Coordinates(coordinateX, coordinateY)
        this.position = coordinates
        this.onMarkerDisplayed?.invoke(Coordinates(coordinateX, coordinateY))
    }

}
