/*
 * Puts a caller-supplied click listener on the root layout of the credits card. There are two
 * variables: position marks bit 0x1 and listener marks bit 0x2, and invalidateAll sets 0x4.
 * executeBindings tests 0x6, so only the listener and a full rebind reach the view. The position
 * is stored and returned by getPosition but never shown.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cyvator.cyclebar.R;

/**
 * Home card about the user's active credits; a tap on the card goes to the listener.
 */
public class ItemHomeActiveCreditsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
    }

    public final LinearLayout container;
    public final TextView titleView;
    protected int position;
    protected View.OnClickListener listener;
    // one bit a variable, in the order they are declared; 0x4 rebinds everything
    private long mDirtyFlags = -1L;

    public ItemHomeActiveCreditsBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the root, cast to LinearLayout as container, and index 1 is the
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemHomeActiveCreditsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.titleView = (TextView) bindings[1];
        setRootTag(root);
        // The first pass sets a null listener, so the card has no click handler until setListener
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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

    /**
     * For example, setPosition(3) alone leaves the flags at 0x1. Since 0x1 & 0x6 is 0, the pass
     * that follows changes nothing.
     */
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public int getPosition() {
        return position;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The title view is never written here; it shows whatever the layout gives it.
            container.setOnClickListener(listener);
        }
    }
}
