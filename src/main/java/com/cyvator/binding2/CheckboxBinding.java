/*
 * Binds a labelled checkbox to a checked flag and a name held in CheckboxBindingBase. setChecked
 * and setName mark bits 0x1 and 0x2, and 0x4 marks all views. executeBindings clears the bits
 * under the lock before updating only the views they cover.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CheckboxBinding extends CheckboxBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView nameView;
    // variables
    private long dirtyFlags = -1;

    public CheckboxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the container, 1 the name text, and 2 the checkbox given to the base
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private CheckboxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
        );
        this.checkBox.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        // Replaces -1 with 0x4, so the first pass writes both the checkbox and the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
    	long dirtyFlags = 0;
    	synchronized(this) {
    		dirtyFlags = this.dirtyFlags;
    		this.dirtyFlags = 0;
    	}
        final boolean Checked = this.mChecked;
        final java.lang.String Name = this.mName;

        boolean checkBoxAndroid_checked = false;

        // Copied only when bit 0x1 or 0x4 is set; otherwise it stays false and is not used.
        if ((dirtyFlags & 0x5L) != 0) {
            checkBoxAndroid_checked = Checked;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The library adapter calls setChecked only when the state differs, so rebinding the
            // same value does not fire the checkbox's change listener.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkBoxAndroid_checked);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 lets a name-only change (0x2) update the label without touching the
            // checkbox.
            TextViewBindingAdapter.setText(this.nameView, Name);
        }
    }

    /**
     * No observable fields were registered with super, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int LocalFieldIndex, Object Object, int FieldIndex) {
    	return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
