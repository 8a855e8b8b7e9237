/*
 * Holds one click listener and attaches it to the confirm button on the next binding pass after
 * setClickListener or invalidateAll.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cyvator.cyclebar.R;

/**
 * Sheet telling the user how to reset the password; its button goes to the click listener.
 */
public class ForgotPasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 1);
        // The message and button take slots 1 and 2 of a three-slot array; slot 0, the root, is
        // not kept in a field.
        sViewsWithIds.put(R.id.confirm_button, 2);
    }

    public final TextView messageView;
    public final Button confirmButton;
    protected View.OnClickListener clickListener;
    // one bit a variable, in the order they are declared; 0x2 rebinds everything
    private long mDirtyFlags = -1L;

    public ForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.messageView = (TextView) bindings[1];
        this.confirmButton = (Button) bindings[2];
        setRootTag(root);
        // The first pass runs with clickListener still null, which leaves the button without a
        // listener until setClickListener is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    public void setClickListener(View.OnClickListener clickListener) {
        // Setting null marks the bit too, so the next pass removes the listener from the button.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setClickListener(l) leaves the flags at 0x1, and 0x1 & 0x3 is non-zero, so the
        // pass attaches l.
        if ((dirtyFlags & 0x3L) != 0) {
            confirmButton.setOnClickListener(clickListener);
        }
    }
}
