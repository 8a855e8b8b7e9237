/*
 * Binds a FrameLayout that includes error_retry_layout and exposes the include's ErrorRetryBinding
 * as retryLayout. It binds no expressions of its own. Invalidation, pending checks and
 * executeBindings are forwarded to the included binding, and local bits only record full
 * invalidation or a change the child reports.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvator.cyclebar.R;

public class ErrorRetryBinding2 extends ErrorRetryContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The root FrameLayout at index 0 holds one include, whose binding fills slot 1; no view
        // is found by id.
        sIncludes.setIncludes(0, new String[] {"error_retry_layout"}, new int[] {1}, new int[] {R.layout.error_retry_layout});
        sViewsWithIds = null;
    }
    private  long mDirtyFlags = -1L;
    // views
    private final FrameLayout frameLayout;

    public ErrorRetryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ErrorRetryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ErrorRetryBinding) bindings[1]
                );
        // Marking the include as contained routes its rebind requests through this binding.
        this.setContainedBinding(this.retryLayout);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades so the included layout also rebinds fully on the next pass.
        this.retryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the parent.
        if (this.retryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRetryChanged((ErrorRetryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onRetryChanged(ErrorRetryBinding object, int fieldId) {
        // Id 0, the all-properties id, sets 0x1. That bit only keeps the binding pending, because
        // the pass binds nothing locally.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // The child's bindings run inside the parent's pass, so one flush of the parent updates
        // both.
        executeBindingsOn(this.retryLayout);
    }
 

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
