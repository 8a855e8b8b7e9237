/*
 * Binds the hours text. setHours stores it, sets bit 0x1 and requests a rebind, and
 * executeBindings copies it into the hours view. Because the value is a CharSequence rather than a
 * String, any spans in it are passed to the view.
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
 * Studio opening hours: one styled text.
 */
public class ItemOpeningHoursBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hours, 1);
    }

    public final TextView hoursView;
    protected CharSequence hours;
    // one bit a variable, in the order they are declared; 0x2 rebinds everything
    private long mDirtyFlags = -1L;

    public ItemOpeningHoursBinding(DataBindingComponent bindingComponent, View root) {
        // Sized 2 so that index 1 from sViewsWithIds fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemOpeningHoursBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.hoursView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the all bit and lies inside the 0x3 mask, so a full rebind rewrites the
            // hours.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding stays pending from construction until the first pass clears the flags.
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

    public void setHours(CharSequence hours) {
        this.hours = hours;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public CharSequence getHours() {
        return hours;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so an update made during the bind is kept for the
            // next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 combines the hours bit and the all bit. For example, flags 0x1 after setHours match,
        // and flags 0 do not.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(hoursView, hours);
        }
    }
}
