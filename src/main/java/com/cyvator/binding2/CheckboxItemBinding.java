/*
 * Concrete binding for a checkable row. Five setters each store a value, set one dirty bit and
 * request a rebind. executeBindings snapshots and clears the bits under the instance lock and
 * updates only the affected views. The showDivider value controls the visibility of both the
 * checkbox and the subtitle view. The divider is found by its R.id.view id through sViewsWithIds
 * and lands in slot 5.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;

public class CheckboxItemBinding extends CheckableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout container;
    /**
     * Bits: 1 checked, 2 text, 4 title, 8 showDivider, 16 subtitle, 32 full rebind. Each test in
     * executeBindings is 32 plus one of these.
     */
    private long mDirtyFlags = -1L;

    public CheckboxItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 container, 1 detail, 2 title, 3 subtitle, 4 checkbox, 5 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CheckboxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (View) bindings[5]);
        this.checkbox.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.detail.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than ORed, since bit 32 alone already selects every
            // binding.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setChecked(boolean checked) {
        this.mChecked = checked;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable CharSequence text) {
        this.mText = text;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(322);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(329);
        super.requestRebind();
    }

    @Override
    public void setShowDivider(boolean showDivider) {
        this.mShowDivider = showDivider;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(256);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are cleared inside the lock, so setter calls made during this pass are
            // kept for the next one.
            this.mDirtyFlags = 0L;
        }

        boolean booleanVal = this.mChecked;
        CharSequence text = this.mText;
        String title1 = this.mTitle;
        boolean booleanVal1 = this.mShowDivider;
        String subtitle1 = this.mSubtitle;
        // Example: after only setChecked, dirtyFlags is 1. Only the checkbox test (33 = 32 | 1)
        // passes, and the other views are left untouched.
        boolean test = (dirtyFlags & 33L) != 0L;
        boolean test1 = (dirtyFlags & 34L) != 0L;
        boolean test2 = (dirtyFlags & 36L) != 0L;
        boolean test3 = (dirtyFlags & 40L) != 0L;
        boolean test4 = (dirtyFlags & 48L) != 0L;
        if (test) {
            CompoundButtonBindingAdapter.setChecked(this.checkbox, booleanVal);
        }

        if (test3) {
            // The divider view's own visibility is not set by this binding.
            this.checkbox.setVisibility(ViewVisibility.toVisibility(booleanVal1));
            this.subtitle.setVisibility(ViewVisibility.toVisibility(booleanVal1));
        }

        if (test4) {
            TextViewBindingAdapter.setText(this.title, subtitle1);
        }

        if (test1) {
            TextViewBindingAdapter.setText(this.subtitle, text);
        }

        if (test2) {
            TextViewBindingAdapter.setText(this.detail, title1);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the divider's id to slot 5, so mapBindings places that view where the constructor
        // reads its divider argument.
        sViewsWithIds.put(R.id.view, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
