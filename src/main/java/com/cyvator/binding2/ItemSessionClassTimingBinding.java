/*
 * Binds a time-period heading in a class list. setTiming stores a string, ORs in bit 0x1 and
 * requests a rebind. executeBindings writes the string into the heading view when bit 0x1 or the
 * rebind-everything bit 0x2 is set.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvator.cyclebar.R;

/**
 * Time period heading in a class list (morning, afternoon...).
 */
public class ItemSessionClassTimingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The heading view uses the generic title id; only the Java field is called timingView.
        sViewsWithIds.put(R.id.title, 1);
    }

    public final TextView timingView;
    protected String timing;
    // one bit a variable, in the order they are declared; 0x2 rebinds everything
    private long mDirtyFlags = -1L;

    public ItemSessionClassTimingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemSessionClassTimingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.timingView = (TextView) bindings[1];
        setRootTag(root);
        // Called after the view is assigned, so the pass it schedules finds the view in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit just above timing's 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setTiming(String timing) {
        this.timing = timing;
        synchronized (this) {
            // Calling setTiming twice before a pass just ORs the same bit again, and the pass
            // writes the last value.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public String getTiming() {
        return timing;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 = 0x1 | 0x2. After setTiming("Morning") the flags are 0x1, and 0x1 & 0x3 is nonzero,
        // so the text becomes "Morning".
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(timingView, timing);
        }
    }
}
