/*
 * Binds a root LinearLayout whose visibility follows a nullable Boolean, and a button that takes
 * the caller's click listener directly. Setters set bit 0x1 (listener) or 0x2 (visibility) and
 * request a rebind. invalidateAll sets 0x4, which both masks in executeBindings include.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ToggleButtonBindingImpl extends ToggleButtonBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mActionButton;
    // variables
    // path: isVisible
    // path: clickListener

    public ToggleButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, both tagged: index 0 is the root and index 1 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToggleButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mActionButton = (Button) bindings[1];
        this.mActionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is needed, because 0x4 lies in both the 0x6 and the
                // 0x5 masks.
                mDirtyFlags = 0x4L;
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
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean isVisible) {
        this.mIsVisible = isVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(213);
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
            // The bits are taken and cleared under the lock, so a setter racing with this pass
            // marks its bit for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.Boolean isVisible = mIsVisible;
        boolean isVisibleBooleanFalse = false;

        // safeUnbox turns null into false, so setVisible(null) gives toVisibility the same input
        // as setVisible(false).
        if ((dirtyFlags & 0x6L) != 0) {


                // read safeUnbox(isVisible)
                isVisibleBooleanFalse = ViewDataBinding.safeUnbox(isVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(isVisibleBooleanFalse));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The listener is installed as is, with no wrapper, and a null listener is passed
            // straight to the button.
            this.mActionButton.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private      long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): isVisible
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
