/*
 * Renders a map of zone labels to durations in seconds as a pie chart with a legend of rows. On
 * bind it builds the pie data first, then adds one row per entry using that data's colour at the
 * same index. Because both walk the same entry set, each slice and its row share order and colour.
 * Each row pairs a coloured square holding the label with a minutes:seconds duration.
 */
package com.cyvator.account.items

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.listadapter.core.StatsItem
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.cyvator.cyclebar.R
import com.cyvator.extensions.setTextAppearanceCompat
import java.util.concurrent.TimeUnit
import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder

class ZoneSummaryItem(private val summaryData: Map<String, Int>) :
        StatsItem<ZoneSummaryViewHolder>() {
    override val layoutId: Int = R.layout.item_zone_summary_chart

    override fun createViewHolder(view: View) = ZoneSummaryViewHolder(view)

    override fun bindViewHolder(viewHolder: ZoneSummaryViewHolder) {
        viewHolder.itemBinding.apply {
            val context = root.context
            val pieData = createChartData(context)

            // Rows are cleared first because the holder may be recycled; without this, rows from
            // an earlier binding would pile up.
            chartContainer.removeAllViews()
            summaryData.entries.forEachIndexed { i, entry ->
                chartContainer.addView(createSummaryRow(root.context, entry, pieData.colors[i]))
            }

            chart.apply {
                data = pieData
                isRotationEnabled = false
                setDrawEntryLabels(false)
                legend.isEnabled = false
                description.text = ""
                isHighlightPerTapEnabled = false
                // Clears any highlight left on the chart from a previous binding before it
                // redraws.
                highlightValues(null)
                invalidate()
                setTransparentCircleAlpha(1)
            }
        }
    }

    /**
     * Each entry becomes one slice sized by its seconds and labelled with its key. Colours come
     * from the zone_chart_colors array, and value drawing and highlighting are switched off.
     */
    private fun createChartData(context: Context) = PieData(
            PieDataSet(
                    summaryData.entries.map { PieEntry(it.value.toFloat(), it.key) }, ""
            ).also {
                it.valueTextSize = 10f
                it.colors = context.resources.getIntArray(R.array.zone_chart_colors).toList()
            }
    ).also {
        it.setDrawValues(false)
        it.setHighlightEnabled(false)
    }

    private fun createSummaryRow(context: Context, entry: Map.Entry<String,Int>, color: Int): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL

            addView(createLabelView(context, entry.key, color))
            addView(createDurationView(context, entry.value))

            val vertPadding = resources.getDimension(R.dimen.space).toInt()
            // Only the top and bottom padding are replaced with the space dimension; the row keeps
            // its existing left and right padding.
            setPadding(paddingLeft, vertPadding, paddingRight, vertPadding)
        }
    }

    private fun createLabelView(context: Context, label: String, color: Int): View {
        return TextView(context).apply {
            // The label is drawn as a square of icon_size, with white text on the slice's colour.
            val size = resources.getDimension(R.dimen.icon_size).toInt()

            text = label
            width = size
            height = size
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(color)
        }
    }

    private fun createDurationView(context: Context, duration: Int): View {
        return TextView(context).apply {
            // Seconds become milliseconds and then a Period. The formatter prints only minutes and
            // seconds, each zero-padded to two digits, so 125 seconds gives 02:05.
            text = Period(TimeUnit.SECONDS.toMillis(duration.toLong())).toString(
                    PeriodFormatterBuilder().printZeroAlways().minimumPrintedDigits(2).appendMinutes().appendSeparator(":").appendSeconds().toFormatter()
            )
            setTextAppearanceCompat(R.style.Text_Title_Weak)

            val horizontalPadding = resources.getDimension(R.dimen.keyline_1).toInt()
            setPaddingRelative(horizontalPadding, paddingTop, paddingEnd, paddingBottom)
        }
    }

    override fun isSameItem(newItem: StatsItem<*>) = newItem is ZoneSummaryItem

    /**
     * Map equality compares keys with their values, whatever the iteration order.
     */
    override fun isContentSame(newItem: StatsItem<*>) = newItem is ZoneSummaryItem
            && newItem.summaryData == summaryData
}
