/*
 * Attaches a caller's click listener to the tab bar's action button through a reusable
 * ClickForwarder. The tab layout comes from an id-only slot and the button from a tagged slot.
 * setClickListener sets bit 0x1 and requests a rebind. executeBindings wraps a non-null listener
 * in the single forwarder and installs it, or installs null when the listener is null.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.cyvator.cyclebar.R;

public class TabBarBindingImpl extends TabBarBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 2 is found by id and handed to the base as mTabs.
        sViewsWithIds.put(R.id.dots_indicator, 2);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;
    // variables
    // path: clickListener
    // listeners
    private ClickForwarder mClickForwarder;

    public TabBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TabBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[2]
            , (Button) bindings[1]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // mActionButton is the base field filled from slot 1 in the super call, so its tag is
        // cleared here through that field.
        this.mActionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and it is part of the single mask 0x3.
                mDirtyFlags = 0x2L;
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
        notifyPropertyChanged(119);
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
        android.view.View.OnClickListener clickListener = mClickListener;
        ClickForwarder clickListenerForwarder = null;

        // This block runs only for a non-null listener. With a null listener,
        // clickListenerForwarder stays null and the button's listener is cleared below.
        if ((dirtyFlags & 0x3L) != 0 && (clickListener) != (null)) {
                // reuse a single forwarder instance for the click listener
                ClickForwarder forwarder = this.mClickForwarder;
                // The forwarder is created on the first non-null listener and then kept. Later
                // listeners only replace its delegate, so the button keeps receiving the same
                // listener object.
                if (forwarder == null) {
                    forwarder = new ClickForwarder();
                    this.mClickForwarder = forwarder;
                }
                clickListenerForwarder = forwarder.setDelegate(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mActionButton.setOnClickListener(clickListenerForwarder);
        }
    }
    // dirty flag
    private      long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/

    public static class ClickForwarder implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener mDelegate;

        public ClickForwarder setDelegate(android.view.View.OnClickListener delegate) {
            mDelegate = delegate;
            // Returning null for a null delegate stops a forwarder with no delegate from being
            // installed, since onClick calls the delegate without a null check.
            return (delegate == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            mDelegate.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
