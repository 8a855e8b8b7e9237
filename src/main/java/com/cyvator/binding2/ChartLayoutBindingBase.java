/*
 * Holds references to the views of a chart layout: an icon, a container, a pie chart, a center
 * label and an overlay. They are fixed at construction and exposed as public final fields. No
 * variables or setters are declared, so callers work with the views directly.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

@SuppressWarnings("unused")
public abstract class ChartLayoutBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout chartContainer;
    @NonNull
    public final PieChart chart;
    @NonNull
    public final TextView centerLabel;
    @NonNull
    public final View overlay;

    protected ChartLayoutBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView icon, LinearLayout chartContainer, PieChart chart, TextView centerLabel,
            View overlay) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.chartContainer = chartContainer;
        this.chart = chart;
        this.centerLabel = centerLabel;
        this.overlay = overlay;
    }

}
