// Stands for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart; JitPack only, no registry serves it):
// a chart with an x axis and left/right y axes: it keeps room for their labels around the content rectangle,
// maps values to pixels, and draws grid background, grid and axis lines, labels, then the data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/**
 * Measures room for the axis labels, maps values to pixels linearly, then draws the grid and axes
 * and finally the data, clipped to the content area. Unlike the library, it keeps a fixed 5 dp
 * margin where the library defaults to a 15 dp minimum offset, and it has no drag or zoom.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mPinchZoomEnabled = false;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDrawGridBackground = false;
    protected final Paint mGridBackgroundPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        linePaint.setStrokeWidth(density);
    }

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    /**
     * These flags, and the ones setScaleEnabled sets, are only stored and returned. With no zoom
     * gestures here, they change nothing, unlike in the library.
     */
    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }

    public boolean isPinchZoomEnabled() { return mPinchZoomEnabled; }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    /** Pixel x of chart value [x]. */
    public float toPixelX(float x) {
        RectF r = mViewPortHandler.getContentRect();
        float min = mXAxis.getAxisMinimum();
        return r.left + (x - min) / (mXAxis.getAxisMaximum() - min) * r.width();
    }

    /** Pixel y of chart value [y] on the left axis. */
    public float toPixelY(float y) {
        RectF r = mViewPortHandler.getContentRect();
        float min = mAxisLeft.getAxisMinimum();
        return r.bottom - (y - min) / (mAxisLeft.getAxisMaximum() - min) * r.height();
    }

    /** Chart x value at pixel [px]. */
    public float valueForPixelX(float px) {
        RectF r = mViewPortHandler.getContentRect();
        float min = mXAxis.getAxisMinimum();
        return min + (px - r.left) / Math.max(1f, r.width()) * (mXAxis.getAxisMaximum() - min);
    }

    protected void drawGridBackground(Canvas c) {
        if (mDrawGridBackground) c.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
    }

    private float textSize(AxisBase axis) { return axis.getTextSize() * density; }

    private void calculateOffsets() {
        float left = 0f, right = 0f, top = 0f, bottom = 0f;
        for (YAxis axis : new YAxis[] { mAxisLeft, mAxisRight }) {
            if (!axis.isEnabled() || axis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) continue;
            mTextPaint.setTextSize(textSize(axis));
            float widest = 0f;
            for (float v : labelValues(axis)) widest = Math.max(widest, mTextPaint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
            float room = widest + axis.getXOffset() * density * 2;
            if (axis == mAxisLeft) left = room; else right = room;
        }
        if (mXAxis.isEnabled()) {
            float room = textSize(mXAxis) + mXAxis.getYOffset() * density * 2;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) bottom = room;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) top = room;
        }
        float margin = 5f * density;
        mViewPortHandler.restrainViewPort(left + margin, top + margin, right + margin, bottom + margin, getWidth(), getHeight());
    }

    /** The values that get a label: labelCount evenly spaced values, on multiples of the granularity if set. */
    private float[] labelValues(AxisBase axis) {
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        int count = axis.getLabelCount();
        // Labels split the range evenly into labelCount values. The library instead rounds the
        // interval to a round number and puts labels on its multiples. For a range of 0 to 100
        // with four labels, this gives 0, 33.3, 66.7 and 100 here, against 0, 25, 50, 75 and 100
        // there.
        float step = (max - min) / (count - 1);
        if (axis.isGranularityEnabled()) step = Math.max(axis.getGranularity(), (float) Math.ceil(step / axis.getGranularity()) * axis.getGranularity());
        if (step <= 0f) return new float[] { min };
        float first = axis.isGranularityEnabled() ? (float) Math.ceil(min / step) * step : min;
        int n = 0;
        float[] values = new float[64];
        for (float v = first; v <= max + step / 1000f && n < values.length; v += step) values[n++] = v;
        float[] out = new float[n];
        System.arraycopy(values, 0, out, 0, n);
        return out;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calculateOffsets();
        RectF r = mViewPortHandler.getContentRect();
        drawGridBackground(canvas);
        for (YAxis axis : new YAxis[] { mAxisLeft, mAxisRight }) {
            if (!axis.isEnabled()) continue;
            boolean left = axis == mAxisLeft;
            mTextPaint.setTextSize(textSize(axis));
            mTextPaint.setColor(axis.getTextColor());
            mTextPaint.setTypeface(axis.getTypeface());
            mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (float v : labelValues(axis)) {
                float y = r.bottom - (v - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * r.height();
                if (axis.isDrawGridLinesEnabled()) {
                    linePaint.setColor(axis.getGridColor());
                    canvas.drawLine(r.left, y, r.right, y, linePaint);
                }
                float x = left ? r.left - axis.getXOffset() * density : r.right + axis.getXOffset() * density;
                canvas.drawText(axis.getValueFormatter().getAxisLabel(v, axis), x, y + textSize(axis) / 3f, mTextPaint);
            }
            if (axis.isDrawAxisLineEnabled()) {
                linePaint.setColor(axis.getAxisLineColor());
                float x = left ? r.left : r.right;
                canvas.drawLine(x, r.top, x, r.bottom, linePaint);
            }
        }
        if (mXAxis.isEnabled()) {
            mTextPaint.setTextSize(textSize(mXAxis));
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTypeface(mXAxis.getTypeface());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            boolean bottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
            for (float v : labelValues(mXAxis)) {
                float x = toPixelX(v);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    linePaint.setColor(mXAxis.getGridColor());
                    canvas.drawLine(x, r.top, x, r.bottom, linePaint);
                }
                float y = bottom ? r.bottom + mXAxis.getYOffset() * density + textSize(mXAxis) : r.top - mXAxis.getYOffset() * density;
                canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(v, mXAxis), x, y, mTextPaint);
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                linePaint.setColor(mXAxis.getAxisLineColor());
                float y = bottom ? r.bottom : r.top;
                canvas.drawLine(r.left, y, r.right, y, linePaint);
            }
        }
        if (mRenderer != null) {
            int save = canvas.save();
            canvas.clipRect(r);
            mRenderer.drawData(canvas);
            if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
            canvas.restoreToCount(save);
        }
    }
}
