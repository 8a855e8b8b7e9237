/*
 * Binds a row layout that holds one TextView inside a LinearLayout root. setText stores the value,
 * sets dirty bit 0x1 and schedules a rebind, and invalidateAll sets 0x2. executeBindings takes and
 * clears the bits under the lock and writes the text when either bit is pending.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextRowBinding extends BaseTextRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * The container is held only so its binding tag can be cleared; no value is bound to it.
     */
    private final LinearLayout containerLayout;
    private final TextView textView;

    /**
     * Holds -1 until the constructor's invalidateAll sets 0x2, so the first pass always writes the
     * text.
     */
    private long mDirtyFlags = -1L;

    public TextRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the container and 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );

        containerLayout = (LinearLayout) bindings[0];
        containerLayout.setTag(null);

        textView = (TextView) bindings[1];
        textView.setTag(null);

        setRootTag(root);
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
    public void setText(String text) {

        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property-change callbacks are told of the change before the rebind is scheduled.
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;

        long dirtyFlags_1 = dirtyFlags & 0x3L;
        if (dirtyFlags_1 != 0) {
            // Example: setText(null) followed by a bind passes null to
            // TextViewBindingAdapter.setText, so the view shows whatever that adapter sets for
            // null.
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
