/*
 * Turns one StatChartDataSet into a bar chart row for a list adapter. Attendance charts (summary
 * mode) count stats per week of the month on five bars, while other chart types plot each stat's
 * display value at its day of the month. bindViewHolder sets the label, styles the axes and chart,
 * loads the data, applies the incoming selection, links the connector placeholder to the marker,
 * and forwards chart taps to onValueSelected. styleAxes must run before styleChart, because the
 * marker copies the x-axis formatter that styleAxes installs.
 */
package com.cyvator.account.items

import android.content.Context
import android.view.View
import com.listadapter.core.StatsItem
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.cyvator.account.chart.ChartMarkerView
import com.cyvator.account.chart.Coordinates
import com.cyvator.account.chart.MonthAxisFormatter
import com.cyvator.account.chart.TypeAxisFormatter
import com.cyvator.account.chart.WeekAxisFormatter
import com.cyvator.core.getDefaultTypeface
import com.cyvator.core.home.HomeContract
import com.cyvator.core.home.entities.StatChartDataSet
import com.cyvator.core.switchmaps.weekOfTheMonth
import com.cyvator.cyclebar.R
import com.cyvator.binding2.ChartBindingBase as ItemChartBinding
import com.cyvator.extensions.getColorCompat
import com.cyvator.extensions.toChartSummaryText
import com.cyvator.extensions.toChartTitle
import com.cyvator.widget.chart.PerformanceBarChart
import org.joda.time.DateTime
import org.joda.time.Months
import org.joda.time.YearMonth

/**
 * The selection, the connector flag and the alignment flags come from the caller and are only read
 * here. A tap on the chart is reported through onValueSelected and does not change this item.
 */
class PerformanceChartItem(
    private val data: StatChartDataSet,
    private val date: DateTime?,
    private val selectedEntry: Highlight?,
    private val showConnector: Boolean,
    private val alignAbove: Boolean,
    private val alignBelow: Boolean,
    private val onValueSelected: (Highlight?) -> Unit
) :
    StatsItem<PerformanceChartViewHolder>() {

    override val layoutId: Int get() {
        return R.layout.item_chart
    }

    override fun createViewHolder(view: View): PerformanceChartViewHolder {
        return PerformanceChartViewHolder(view)
    }

    /**
     * True only for Attendance charts. It switches the x axis to weeks, makes each bar a per-week
     * count, and keeps the library's default bar width.
     */
    private val isSummaryMode: Boolean get() = data.type == HomeContract.ChartType.Attendance

    override fun bindViewHolder(viewHolder: PerformanceChartViewHolder) {
        val binding = viewHolder.itemBinding
        val context = binding.root.context

        // Uses the same test as isSummaryMode: attendance charts get a summary text label in the
        // highlighted style, and all other types get their chart title unhighlighted.
        if (data.type == HomeContract.ChartType.Attendance) {
            binding.setLabel(data.type.toChartSummaryText(context))
            binding.setHighlighted(true)
        } else {
            binding.setLabel(data.type.toChartTitle(context))
            binding.setHighlighted(false)
        }

        // Restyle only when the bound data set or date differs
        if (viewHolder.boundItem?.first != data || viewHolder.boundItem?.second != date) {
            val xAxis = binding.chart.xAxis
            val leftAxis = binding.chart.axisLeft

            // styleChart reads xAxis.valueFormatter to build the marker, so it has to come after
            // styleAxes. setChartData then replaces chart.data with a new BarData every time this
            // block runs.
            styleAxes(xAxis, leftAxis, binding.chart.context, data)
            styleChart(binding.chart, data, binding.chart.context)

            setChartData(
                binding.chart,
                data
            )
        }

        // A selection on a zero-height bar clears the highlight
        if (selectedEntry != null && selectedEntry.y == 0f) {
            binding.chart.highlightValue(null)
        } else {
            // A null selectedEntry also reaches this line and clears any highlight, so after a
            // bind the chart shows exactly the item's selection.
            binding.chart.highlightValue(selectedEntry)
        }

        // Reads chart.marker, which styleChart assigns; if the marker is not a ChartMarkerView, no
        // display callback is set.
        bindMarker(binding)

        // The listener is replaced on every bind, so taps report to this item's callback and not
        // to an item that was bound to the same holder earlier.
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
                // The qualifier makes it plain that the item's callback property is invoked, not
                // the listener's own onValueSelected; clearing the selection reports null.
                this@PerformanceChartItem.onValueSelected(null)
            }

            override fun onValueSelected(e: Entry?, h: Highlight?) {
                this@PerformanceChartItem.onValueSelected(h)
            }
        })

        // Applies the pending data-binding changes from setLabel and setHighlighted right away
        // instead of at the next frame.
        binding.executePendingBindings()
    }

    private fun styleAxes(
        xAxis: XAxis,
        yAxis: YAxis,
        context: Context,
        data: StatChartDataSet
    ) {
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        yAxis.spaceTop = 30f
        yAxis.spaceBottom = 30f

        val defaultTypeface = context.getDefaultTypeface()
        yAxis.typeface = defaultTypeface
        xAxis.typeface = defaultTypeface

        val textColor = context.getColorCompat(R.color.colorOnPrimaryVariant)
        yAxis.textColor = textColor
        xAxis.textColor = textColor

        val primaryButtonBackgroundColor = context.getColorCompat(R.color.primary_button_background)
        yAxis.axisLineColor = primaryButtonBackgroundColor
        xAxis.axisLineColor = primaryButtonBackgroundColor

        xAxis.setDrawGridLines(false)
        // A granularity of 1 keeps x labels on whole days or weeks, and about five labels are
        // drawn.
        xAxis.granularity = 1f
        xAxis.labelCount = 5

        // In summary mode the library fits the x range to weeks 1 to 5. Daily charts end at 31,
        // the last possible day of a month, whichever days the stats cover.
        if (isSummaryMode) {
            xAxis.resetAxisMaximum()
        } else {
            xAxis.axisMaximum = 31f
        }

        // Formatters are installed only when date is non-null, and inside apply this is the date.
        // MonthAxisFormatter receives the signed month distance from the current month to date,
        // for example -2 when date falls two months before now.
        date?.apply {
            xAxis.valueFormatter =
                if (isSummaryMode)
                    WeekAxisFormatter(context)
                else
                    MonthAxisFormatter(Months.monthsBetween(YearMonth.now(), YearMonth(this)).months)
        }

        yAxis.valueFormatter =
            TypeAxisFormatter(data.type)

        yAxis.setDrawGridLines(false)
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        yAxis.xOffset = 15f

        // Monthly chart types with AVG_SPLIT start the y axis at 100; every other type starts at
        // 0.
        val fixedValue = if ((data.type is HomeContract.ChartType.MonthlyChartType) &&
            (data.type as HomeContract.ChartType.MonthlyChartType).split == HomeContract.ChartSplit.AVG_SPLIT
        ) {
            100f
        } else {
            0f
        }
        yAxis.axisMinimum = fixedValue

        if (isSummaryMode) {
            // The summary height is the busiest week's stat count, never less than 5, plus 0.3 of
            // headroom, with one label per whole unit. For example, weeks with 2, 6 and 1 stats
            // give a maximum of 6.3 and 6 labels, and an empty set gives 5.3 and 5 labels.
            val weeks = data.stats.groupBy { it.date.weekOfTheMonth() }
            val maxWeekCount = weeks.maxOfOrNull { it.value.count() } ?: 0
            yAxis.axisMaximum = maxOf(maxWeekCount, 5) + 0.3f
            yAxis.labelCount = yAxis.axisMaximum.toInt()
        } else {
            // The daily height is 1.3 times the largest display value, with at most 7 labels. A
            // maximum of 20 gives an axis ending at 26 with 7 labels; a maximum of 4 gives 5.2
            // with 4 labels.
            val maxValue = data.stats.maxByOrNull { it.displayValue }?.displayValue ?: 0
            yAxis.axisMaximum = maxValue * 1.3f
            yAxis.labelCount = minOf(maxValue, 7)
        }
    }

    /**
     * Turns off the right axis, pinch zoom, scaling, the description and the legend shape. It
     * builds the marker with x and y formatters that match the axes.
     */
    private fun styleChart(chart: PerformanceBarChart, data: StatChartDataSet, context: Context) {
        val yAxisRight = chart.axisRight
        yAxisRight.isEnabled = false

        chart.setPinchZoom(false)

        val xAxis = chart.xAxis
        val formatter = xAxis.valueFormatter.copyFormatter()
        val yFormatter = TypeAxisFormatter(data.type)

        chart.marker =
            ChartMarkerView(context, chart, formatter, yFormatter, data.type)
        chart.description = null
        chart.setScaleEnabled(false)

        val l = chart.legend
        l.form = Legend.LegendForm.NONE
    }

    private fun setChartData(
        chart: PerformanceBarChart,
        data: StatChartDataSet
    ) {
        val context = chart.context

        val values = buildEntries(data)

        // Uses a single data set with no label and no value text on the bars; a highlighted bar is
        // drawn in the highlight color at full opacity (255).
        val set = BarDataSet(values, null)
        set.setDrawValues(false)
        set.setColor(context.getColorCompat(R.color.chart_color))
        set.highLightColor = context.getColorCompat(R.color.chart_color_highlight)
        set.highLightAlpha = 255

        val dataSets = listOf(set)
        val barData = BarData(dataSets)

        // Only daily charts narrow their bars to 0.4 of an x unit.
        if (!isSummaryMode) {
            barData.barWidth = 0.4f
        }
        chart.data = barData
    }

    private fun buildEntries(data: StatChartDataSet): List<BarEntry> {
        // Summary mode always yields exactly five entries, for weeks 1 to 5, with 0 for weeks that
        // have no stats; stats with any other week number are left out. For example, two stats in
        // week 1 and one in week 3 give heights 2, 0, 1, 0, 0.
        return if (isSummaryMode) {
            val weeks = data.stats.groupBy { it.date.weekOfTheMonth() }
            (1..5).map { week ->
                val value = weeks[week]
                if (value != null) {
                    BarEntry(week.toFloat(), value.count().toFloat())
                } else {
                    BarEntry(week.toFloat(), 0f)
                }
            }
        } else {
            // Daily mode yields one entry per stat at its day of month, so two stats on the same
            // day share one x position.
            data.stats.map {
                BarEntry(
                    it.date.dayOfMonth.toFloat(),
                    it.displayValue.toFloat()
                )
            }
        }
    }

    /**
     * A MonthAxisFormatter is cloned with the same month offset, so the marker holds its own
     * instance; any other formatter is shared with the axis.
     */
    private fun ValueFormatter.copyFormatter(): ValueFormatter {
        return if (this is MonthAxisFormatter) {
            MonthAxisFormatter(this.monthOffset)
        } else {
            this
        }
    }

    /**
     * The placeholder shows only when the connector is on and an entry is selected. With the
     * connector on, the marker callback also moves the placeholder: to the marker's x, and to its
     * y when alignAbove is set, the negated y when only alignBelow is set, or 0 otherwise;
     * alignAbove wins when both are set. With the connector off, the callback is cleared.
     */
    private fun bindMarker(binding: ItemChartBinding) {
        binding.placeholder.visibility =
            if (showConnector && selectedEntry != null) View.VISIBLE else View.GONE
        (binding.chart.marker as? ChartMarkerView)?.onMarkerDisplayed =
            if (showConnector) {
                { coordinates: Coordinates ->
                    binding.placeholder.visibility =
                        if (selectedEntry != null) View.VISIBLE else View.GONE
                    binding.placeholder.x = coordinates.x
                    binding.placeholder.y = when {
                        alignAbove -> coordinates.y
                        alignBelow -> -coordinates.y
                        else -> 0f
                    }
                }
            } else null
    }

    /**
     * Rows are matched on chart type alone, so a new data set or date for the same type counts as
     * the same row with changed content.
     */
    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is PerformanceChartItem && newItem.data.type == data.type
    }

    /**
     * Content is equal only when data, date, selection, the connector flag and both alignment flags
     * all match.
     */
    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return if (newItem is PerformanceChartItem) {
            newItem.data == data &&
                    newItem.date == date && newItem.selectedEntry == selectedEntry &&
                    newItem.showConnector == showConnector &&
                    newItem.alignAbove == alignAbove && newItem.alignBelow == alignBelow
        } else {
            false
        }
    }
}
