// Stands for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart; JitPack only, no registry serves it):
// a pie chart: one slice per entry, sized by its share of the sum, in the data set's colours, from the top
// clockwise, with a hole in the middle; a tap selects the slice under it (when rotation and selection allow).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * rotationEnabled is only stored and read back; nothing here lets the user turn the pie, while the
 * library rotates it when a drag follows the finger.
 */
public class PieChart extends Chart<PieData> {
    private boolean rotationEnabled = true;
    private boolean drawEntryLabels = true;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private int transparentCircleAlpha = 100;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    public boolean isRotationEnabled() { return rotationEnabled; }

    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }

    public void setHoleRadius(float percent) { holeRadiusPercent = percent; }

    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; }

    /**
     * This is empty here, while the library works out and caches each slice's angles at this
     * point; this stub instead computes every sweep again on each draw and each touch.
     */
    @Override
    protected void calcMinMax() {
    }

    private float sweep(PieEntry e) {
        float sum = mData.getYValueSum();
        return sum == 0f ? 0f : e.getValue() / sum * 360f;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        PieDataSet set = mData.getDataSet();
        float angle = 270f;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sweep(e);
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(circle, angle, sweep, true, slicePaint);
            if (drawEntryLabels && e.getLabel() != null) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float r = radius * (1f + holeRadiusPercent / 100f) / 2f;
                canvas.drawText(e.getLabel(), cx + (float) Math.cos(mid) * r, cy + (float) Math.sin(mid) * r, mTextPaint);
            }
            angle += sweep;
        }
        slicePaint.setColor(Color.WHITE);
        slicePaint.setAlpha(transparentCircleAlpha);
        canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, slicePaint);
        slicePaint.setAlpha(255);
        canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, slicePaint);
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        double distance = Math.hypot(x - cx, y - cy);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (distance > radius || distance < radius * holeRadiusPercent / 100f) return null;
        float touchAngle = (float) ((Math.toDegrees(Math.atan2(y - cy, x - cx)) + 90f + 360f) % 360f);
        float start = 0f;
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sweep(set.getEntryForIndex(i));
            if (touchAngle >= start && touchAngle < start + sweep) return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
            start += sweep;
        }
        return null;
    }

    @Override
    public Entry getEntryForHighlight(Highlight h) {
        int index = (int) h.getX();
        if (mData == null || index < 0 || index >= mData.getDataSet().getEntryCount()) return null;
        return mData.getDataSet().getEntryForIndex(index);
    }

    /**
     * This always returns the view centre here, while the library places the marker at the middle
     * of the selected slice.
     */
    @Override
    protected float[] getMarkerPosition(Highlight h) {
        return new float[] { getWidth() / 2f, getHeight() / 2f };
    }
}
