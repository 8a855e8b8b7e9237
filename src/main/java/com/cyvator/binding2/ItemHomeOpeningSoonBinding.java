/*
 * Binds the sign-up button of the opening-soon home card from two setter-fed values: the listener
 * sets its click and showAction sets its visibility. Each setter stores its value, sets its own
 * dirty bit (0x1 for the listener, 0x2 for showAction) and requests a rebind. executeBindings then
 * updates only the parts whose bit, or the all bit 0x4, is set.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;
import com.cyvator.home.callbacks.HomeListener;

/**
 * Home card for a studio that is opening soon. showAction (guests) shows the sign-up button,
 * which opens the welcome screen through the listener.
 */
public class ItemHomeOpeningSoonBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.action_button, 2);
    }

    public final TextView titleView;
    public final Button actionButton;
    protected HomeListener listener;
    protected boolean showAction;
    // one bit a variable, in the order they are declared; 0x4 rebinds everything
    private long mDirtyFlags = -1L;

    public ItemHomeOpeningSoonBinding(DataBindingComponent bindingComponent, View root) {
        // Sized 3 so that indices 1 and 2 from sViewsWithIds fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHomeOpeningSoonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[1];
        this.actionButton = (Button) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The all bit 0x4 lies inside both masks in executeBindings, so a full rebind redoes
            // both the click and the visibility.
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

    public void setListener(HomeListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public HomeListener getListener() {
        return listener;
    }

    public void setShowAction(boolean showAction) {
        this.showAction = showAction;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public boolean getShowAction() {
        return showAction;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing happen under the lock, so a setter that runs during the bind
            // keeps its bit for another pass.
            mDirtyFlags = 0;
        }
        // 0x5 is the listener bit plus the all bit. After setShowAction alone the flags are 0x2,
        // 0x2 & 0x5 is 0, and the click is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            // The lambda reads the listener field on each click; a null listener removes the click
            // handler.
            actionButton.setOnClickListener(listener == null ? null : view -> listener.showWelcome());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            actionButton.setVisibility(ViewVisibility.toVisibility(showAction));
        }
    }
}
