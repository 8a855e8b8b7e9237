/*
 * Makes a bar chart whose bars are drawn by a RoundedBarRenderer, with a corner radius read from
 * XML, and whose plot area is filled with a drawable. The renderer gets the radius when it is
 * built, so a later change to barRadius only takes effect after setupRenderer is called again.
 */
package com.cyvator.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.github.mikephil.charting.charts.BarChart
import com.cyvator.cyclebar.R

class PerformanceBarChart(context: Context, attrs: AttributeSet) : BarChart(context, attrs) {

    var barRadius = 0f

    init {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet) {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.PerformanceBarChart)
        // Index 0 is the first attribute in the styleable, and it falls back to 0f when unset.
        barRadius = styledAttributes.getDimension(0, 0f)
        styledAttributes.recycle()

        // This runs after barRadius is assigned, so the renderer gets the XML value.
        setupRenderer()
    }

    fun setupRenderer() {
        this.renderer = RoundedBarRenderer(this, this.animator, this.viewPortHandler, this.barRadius)
    }

    // Fills the chart's content area with the background drawable.
    override fun drawGridBackground(canvas: Canvas) {
        // The drawable is loaded on every draw, and !! throws if the resource resolves to null.
        val chartBackground: Drawable = context.getDrawable(R.drawable.chart_background)!!

        val contentRect: RectF = getViewPortHandler().contentRect
        // toInt truncates the float edges, so bounds can be up to a pixel inside the content area.
        chartBackground.setBounds(contentRect.left.toInt(), contentRect.top.toInt(), contentRect.right.toInt(), contentRect.bottom.toInt())
        chartBackground.draw(canvas)
    }
}
