/*
 * Binds a schedule date heading. setDate stores a string, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings writes the string into the date view when that bit or the
 * rebind-everything bit 0x2 is set. invalidateAll at construction sets 0x2, so the first pass
 * calls setText even when the date is still null.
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
 * Date heading in the schedule list.
 */
public class ItemScheduleDateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The date view takes slot 1; slot 0 holds the root.
        sViewsWithIds.put(R.id.date, 1);
    }

    public final TextView dateView;
    protected String date;
    // one bit a variable, in the order they are declared; 0x2 rebinds everything
    private long mDirtyFlags = -1L;

    public ItemScheduleDateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemScheduleDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dateView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 sits just above date's 0x1, following the one-bit-a-variable layout.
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

    public void setDate(String date) {
        this.date = date;
        synchronized (this) {
            // Only the flag update is locked; the field write before it is not.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public String getDate() {
        return date;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 = date's 0x1 | 0x2. setDate("Mon") leaves the flags at 0x1, and 0x1 & 0x3 = 0x1, so
        // the view gets "Mon".
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(dateView, date);
        }
    }
}
