/*
 * Data-binding implementation for a layout with a container LinearLayout and two buttons,
 * extending ButtonPairBinding2, which holds the button fields and mClickListener. A dirty-flag
 * word guarded by synchronized(this) records what changed. setClickListener and invalidateAll set
 * bits and request a rebind; executeBindings later reads and clears the flags under the lock, then
 * installs one shared ClickForwarder on both buttons. The constructor calls invalidateAll so the
 * first pass runs with the full-rebind bit set.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ButtonsBinding extends ButtonPairBinding2 {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    private com.cyvator.binding2.ButtonsBinding.ClickForwarder mCallback;
    // bit 0: click listener changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public ButtonsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for 3 bound views; in the resulting array, index 0 is the
        // container and 1 and 2 are the left and right buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.mLeftButton.setTag(null);
        this.mRightButton.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bit is replaced by 0x2, which already
                // makes executeBindings refresh everything it handles.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; reading under the lock keeps this
            // consistent with writers on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The listener field is written before the flag, so the next executeBindings reads the
            // new listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change made while binding sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Stays null when no listener is set, so the setters below then remove whatever listener
        // the buttons had.
        com.cyvator.binding2.ButtonsBinding.ClickForwarder clickListenerAndroidViewViewOnClickListenerNull = null;

        // Mask 0x3 covers both bits: flags 0x1 after setClickListener and 0x2 after invalidateAll
        // both pass.
        if ((dirtyFlags & 0x3L) != 0) {
                if (clickListener != null) {
                        // both buttons share one cached forwarder
                        clickListenerAndroidViewViewOnClickListenerNull = ((clickListener)!=null) ? ((mCallback == null) ? (mCallback = new ClickForwarder()) : mCallback).setDelegate(clickListener) : null;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mLeftButton.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
            this.mRightButton.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    public static class ClickForwarder implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener delegate;
        public ClickForwarder setDelegate(android.view.View.OnClickListener delegate) {
            this.delegate = delegate;
            // Returns null for a null delegate, so the result can be passed straight to
            // setOnClickListener to remove the listener.
            return (delegate == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever delegate was set last; because executeBindings reuses mCallback, a
            // later setClickListener changes what both buttons already hold.
            this.delegate.onClick(arg0);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
