// Stands for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart; JitPack only, no registry serves it):
// draws each bar from 0 to its value, [bar width] wide around its x, clipped to the content rectangle; a
// highlighted bar is painted over in the data set's highlight colour and alpha.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected final BarDataProvider mChart;
    protected final RectF mBarRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (int i = 0; i < data.getDataSetCount(); i++) drawDataSet(c, data.getDataSetByIndex(i), i);
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            if (!barRect(dataSet.getEntryForIndex(j), mBarRect)) continue;
            mRenderPaint.setColor(dataSet.getColor(j));
            c.drawRect(mBarRect, mRenderPaint);
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        if (data == null || indices == null) return;
        for (Highlight h : indices) {
            if (h.getDataSetIndex() >= data.getDataSetCount()) continue;
            BarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            if (!set.isHighlightEnabled()) continue;
            for (BarEntry e : set.getValues()) {
                if (e.getX() != h.getX() || !barRect(e, mBarRect)) continue;
                mHighlightPaint.setColor(set.getHighLightColor());
                mHighlightPaint.setAlpha(set.getHighLightAlpha());
                c.drawRect(mBarRect, mHighlightPaint);
            }
        }
    }

    /** The pixel rectangle of bar [e] in [out]; false when nothing of it is inside the content rectangle. */
    protected boolean barRect(BarEntry e, RectF out) {
        float half = mChart.getBarData().getBarWidth() / 2f;
        float y = e.getY() * mAnimator.getPhaseY();
        out.set(mChart.toPixelX(e.getX() - half), mChart.toPixelY(Math.max(y, 0f)),
                mChart.toPixelX(e.getX() + half), mChart.toPixelY(Math.min(y, 0f)));
        return out.intersect(mViewPortHandler.getContentRect());
    }
}
