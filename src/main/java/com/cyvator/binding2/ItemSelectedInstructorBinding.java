/*
 * Binds a selected-instructor chip made of a name text view and an image button. setTitle sets bit
 * 0x1 and setClickListener sets bit 0x2, and each requests a rebind. executeBindings writes the
 * name and installs the listener on the clear button, each only when its bit or the
 * rebind-everything bit 0x4 is set. The listener goes on the button only, not on the chip's root.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvator.cyclebar.R;

/**
 * Selected instructor chip: name and a clear button.
 */
public class ItemSelectedInstructorBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.clear_button, 2);
    }

    public final TextView titleView;
    public final ImageButton clearButton;
    protected String title;
    /**
     * Stored here and handed to clearButton on the next pass; a null value removes the button's
     * previous listener.
     */
    protected View.OnClickListener clickListener;
    // one bit a variable, in the order they are declared; 0x4 rebinds everything
    private long mDirtyFlags = -1L;

    public ItemSelectedInstructorBinding(DataBindingComponent bindingComponent, View root) {
        // The array holds the root at 0, the title at 1 and the clear button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSelectedInstructorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[1];
        // The cast requires the view with the clear_button id to be an ImageButton in the inflated
        // layout; any other view type throws ClassCastException here.
        this.clearButton = (ImageButton) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough, because bit 0x4 alone makes both branches run.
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

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public String getTitle() {
        return title;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        // 0x5 covers title's 0x1 and 0x4. setClickListener alone leaves the flags at 0x2, so the
        // name is not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 covers the listener's 0x2 and the rebind-everything bit 0x4.
            clearButton.setOnClickListener(clickListener);
        }
    }
}
