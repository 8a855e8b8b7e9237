package com.cyvator.widget.chart

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws every bar with corners rounded by [radius] pixels.
 */
class RoundedBarRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val radius: Float
) : BarChartRenderer(chart, animator, viewPortHandler) {

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        for (j in 0 until dataSet.entryCount) {
            if (!barRect(dataSet.getEntryForIndex(j), mBarRect)) continue
            mRenderPaint.color = dataSet.getColor(j)
            c.drawRoundRect(mBarRect, radius, radius, mRenderPaint)
        }
    }
}
