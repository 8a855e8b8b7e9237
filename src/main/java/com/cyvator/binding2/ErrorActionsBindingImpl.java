/*
 * Shows or hides an error row and its retry button from two booleans. A dirty bit mask lets each
 * binding pass touch only the views whose variable changed: setErrorVisible marks bit 0x1 and
 * setRetryVisible bit 0x2. invalidateAll marks 0x4, which both masks include. The error title and
 * history button are located by resource id rather than bound, so they are exposed but never
 * written here.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvator.cyclebar.R;

public class ErrorActionsBindingImpl extends ErrorActionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by id land in slots 2 and 3 of the array from mapBindings, while slots
        // 0 and 1 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_title, 2);
        sViewsWithIds.put(R.id.history_button, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // pending rebind bits; all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ErrorActionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Only the root layout and retry button carry binding tags, so only their tags are cleared;
     * the id-mapped title and history button are left alone.
     */
    private ErrorActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setErrorVisible(boolean errorVisible) {
        this.errorVisible = errorVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public void setRetryVisible(boolean retryVisible) {
        this.retryVisible = retryVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean errorVisible = this.errorVisible;
        boolean retryVisible = this.retryVisible;

        // Worked case: after setRetryVisible alone, dirtyFlags is 0x2. retryVisibleDirty is then
        // 0x2 and errorVisibleDirty is 0, leaving the root layout untouched. A full pass at 0x4
        // hits both masks.
        long retryVisibleDirty = dirtyFlags & 0x6L;
        long errorVisibleDirty = dirtyFlags & 0x5L;
        if (errorVisibleDirty != 0) {
            // Error visibility is applied to the root layout as a whole, while retry visibility
            // affects only the retry button inside it.
            this.rootLayout.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(errorVisible));
        }
        if (retryVisibleDirty != 0) {
            this.retryButton.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(retryVisible));
        }
    }

    /**
     * Returning false tells the caller the id was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
