/*
 * Binds a count selector row whose state (page index, filter, enabled) lives in fields of the
 * ScheduleStateBinding superclass. Setters record a dirty bit and request a rebind.
 * executeBindings turns the page index into the label's text and visibility, and the enabled flag
 * into the row's visibility. A click on the row reaches onItemClick through the
 * PositionClickListener made in the constructor, which passes it on to the current filter.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.ui.clicks.PositionClickListener;

public class CountSelectorBinding extends ScheduleStateBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public CountSelectorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, both tagged views: index 0 is the root LinearLayout and index 1 is the count
        // label. There are no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CountSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        // The listener is created before invalidateAll, so the first pass, driven by bit 0x8, has
        // a non-null callback to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set. It is part of masks 0x9 and 0xc, and it is
                // also tested on its own to attach the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setFilter(com.cyvator.core.booking.ScheduleFilter filter) {
        this.filter = filter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pageIndex = this.pageIndex;
        java.lang.String pageCount = null;
        com.cyvator.core.booking.ScheduleFilter filter = this.filter;
        boolean enabled = this.enabled;
        boolean pageCountInt0 = false;
        boolean booleanConvBooleanTrueBooleanFalse = false;

        // Mask 0x9 means pageIndex or full refresh. Example: pageIndex 3 gives the text "3" and
        // true. pageIndex 0 gives "0" and false. That boolean is passed to toVisibility for the
        // label.
        if ((dirtyFlags & 0x9L) != 0) {
            // read String.valueOf(pageIndex)
            pageCount = java.lang.String.valueOf(pageIndex);
            // read pageIndex != 0
            pageCountInt0 = (pageIndex) != (0);
        }
        // The row's visibility input is the negation of enabled: enabled true passes false to
        // toVisibility, and enabled false passes true.
        if ((dirtyFlags & 0xcL) != 0) {

                // read !enabled
                booleanConvBooleanTrueBooleanFalse = !enabled;
        }

        // The row's click listener is a single object fixed at construction, so it is attached
        // only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView0.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(booleanConvBooleanTrueBooleanFalse));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, pageCount);
            this.mboundView1.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(pageCountInt0));
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackId, View view) {
        // filter
        com.cyvator.core.booking.ScheduleFilter filter = this.filter;
        // filter != null
        boolean filterJavaLangObjectNull = false;

        // The filter is read at click time, not at bind time, so a filter set after the last pass
        // is still used. A click with no filter does nothing.
        filterJavaLangObjectNull = (filter) != (null);
        if (filterJavaLangObjectNull) {


            filter.onFilterClicked();
        }
    }
    // dirty flag
    private      long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageIndex
        flag 1 (0x2L): filter
        flag 2 (0x4L): enabled
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
