/*
 * Binds a label string and a highlighted flag onto a chart row's two text views. Each typed setter
 * stores its value in the inherited field, ORs one bit into dirtyFlags, notifies a fixed property
 * id and requests a rebind. executeBindings later takes and clears the flags under the lock and
 * writes only the views whose bits are set. Both axisLabel and summaryText get the same label, and
 * highlighted drives their visibility with opposite flags.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;
import com.cyvator.widget.VerticalTextView;
import com.cyvator.widget.chart.PerformanceBarChart;

public class ChartItemBinding extends ChartBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the connector and chart_view ids to slots 3 and 4 of the five-slot array; the
     * constructor reads slot 0 as the root and slots 1 and 2 as the two text views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.connector, 3);
        sViewsWithIds.put(R.id.chart_view, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks label, 0x2 highlighted and 0x4 a full rebind; starting at -1 keeps every bit
     * set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;

    public ChartItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots from the inflated root, and the private constructor casts
        // them to the chart, the connector and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PerformanceBarChart) bindings[4]
            , (View) bindings[3]
            , (VerticalTextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.axisLabel.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so every view is written once even if no setter is ever
        // called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: 0x4 alone is enough because every
                // mask tested in executeBindings includes that bit.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, means executeBindings still has views to
            // write.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void setLabel(String Label) {
        // Stores the value first and then marks bit 0x1, which drives the text of both views.
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean Highlighted) {
        // Marks bit 0x2, which drives the visibility of both text views.
        this.highlighted = Highlighted;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setter that runs during the bind sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String label = this.label;
        boolean highlighted = this.highlighted;
        boolean summaryTextVisible = false;

        // 0x6 matches a highlighted change or a full rebind; e.g. highlighted = true gives
        // summaryTextVisible = false, so the two views always receive opposite flags.
        if ((dirtyFlags & 0x6L) != 0) {
                // the summary text is shown only when the axis label is not
                if (highlighted) {
                    summaryTextVisible = false;
                }
                else {
                    summaryTextVisible = true;
                }
        }
        // 0x5 matches a label change or a full rebind; both views receive the same label, null
        // included.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.axisLabel, label);
            TextViewBindingAdapter.setText(this.summaryText, label);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.axisLabel.setVisibility(ViewVisibility.toVisibility(highlighted));
            this.summaryText.setVisibility(ViewVisibility.toVisibility(summaryTextVisible));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                // The local field count is 0, so no observable field is tracked and a field change
                // never schedules a rebind here.
                return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
