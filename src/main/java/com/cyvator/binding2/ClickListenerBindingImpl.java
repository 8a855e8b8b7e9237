/*
 * Wires one button's click handler to a listener variable through dirty bits. setClickListener
 * stores the listener, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings then takes and clears the bits under the lock. If either bit was set, it gives
 * the button a ForwardingClickListener wrapping the stored listener, or null when none is stored.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClickListenerBindingImpl extends ClickListenerBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.Button button;
    /**
     * Made on the first bind with a non-null listener and reused afterwards; later binds only swap
     * its delegate.
     */
    private ClickListenerBindingImpl.ForwardingClickListener clickListenerWrapper;

    public ClickListenerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS));
    }
    private ClickListenerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button = (android.widget.Button) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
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
            // Copying and clearing under the lock means a setter called during this pass sets bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        ClickListenerBindingImpl.ForwardingClickListener clickListenerAndroidViewViewOnClickListenerNull = null;
        // Example: after setClickListener(l) the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // button is rebound; with flags 0 nothing is touched.
        long listenerFlags = dirtyFlags & 0x3L;
        if (listenerFlags != 0 && clickListener != null) {
            ClickListenerBindingImpl.ForwardingClickListener wrapper = this.clickListenerWrapper;
            if (wrapper == null) {
                wrapper = new ClickListenerBindingImpl.ForwardingClickListener();
                this.clickListenerWrapper = wrapper;
            }
            clickListenerAndroidViewViewOnClickListenerNull = wrapper.setValue(clickListener);
        }
        if (listenerFlags != 0) {
            // Also runs when clickListener is null, so setClickListener(null) leaves the button
            // with no handler.
            this.button.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static class ForwardingClickListener implements android.view.View.OnClickListener { 
        private View.OnClickListener mDelegate;
        @Override
        public void onClick(View arg0) {
            mDelegate.onClick(arg0);
        }
        public ClickListenerBindingImpl.ForwardingClickListener setValue(View.OnClickListener delegate) {
            mDelegate = delegate;
            // Returning null for a null delegate lets the result go straight to
            // setOnClickListener.
            return (delegate == null) ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
