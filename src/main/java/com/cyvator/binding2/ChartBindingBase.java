/*
 * Exposes the chart, placeholder, vertical axis label and summary text of a chart layout as public
 * final views, assigned once in the constructor. It keeps highlighted and label as protected
 * state, which a subclass writes through setHighlighted and setLabel and then binds.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.widget.VerticalTextView;
import com.cyvator.widget.chart.PerformanceBarChart;

public abstract class ChartBindingBase extends ViewDataBinding  {
    public final PerformanceBarChart chart;
    public final View placeholder;
    public final VerticalTextView axisLabel;
    public final TextView summaryText;
    /**
     * Protected, so they change only from subclasses, through the two abstract setters.
     */
    protected boolean highlighted;
    protected String label;
    protected ChartBindingBase(Object bindingComponent, View root, int localFieldCount
        , PerformanceBarChart chart
        , View placeholder
        , VerticalTextView axisLabel
        , TextView summaryText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.chart = chart;
        this.placeholder = placeholder;
        this.axisLabel = axisLabel;
        this.summaryText = summaryText;
    }
    public abstract void setHighlighted(boolean Highlighted);
    public abstract void setLabel(@Nullable String Label);

}
