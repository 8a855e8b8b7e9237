/*
 * Binds a text string into a TextView inside a MaterialCardView, and shows or hides the card from
 * an inverted flag. setText and setFlag store their value, mark bit 0x1 or 0x2 and request a
 * rebind, while invalidateAll marks 0x4. executeBindings takes and clears the bits under the lock,
 * then updates only the card visibility (mask 0x6) or the text (mask 0x5) as needed.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.binding.ViewVisibility;

public class LabeledToggleBinding extends LabeledToggleBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    private final android.widget.TextView textView;
    /**
     * Starts as all ones so a pass is pending from construction; bit 0x1 is the text, 0x2 the flag
     * and 0x4 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public LabeledToggleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root card and 1 the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LabeledToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks, so a full refresh sets the card visibility and
                // the text.
                mDirtyFlags = 0x4l;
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
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(310);
        super.requestRebind();
    }
    @Override
    public void setFlag(boolean Flag) {
        this.flag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Text = this.text;
        boolean Flag = this.flag;
        // !Flag
        boolean invertFlag = false;

        // Example: setFlag(true) sets 0x2, and 0x2 & 0x6 is nonzero, so the card visibility is
        // recomputed from false; 0x2 & 0x5 is zero, so the text is left alone.
        if ((dirtyFlags & 0x6l) != 0) {

                // read !Flag
                invertFlag = !Flag;
        }
        if ((dirtyFlags & 0x6l) != 0) {
            this.cardView.setVisibility(ViewVisibility.toVisibility(invertFlag));
        }
        if ((dirtyFlags & 0x5l) != 0) {
            TextViewBindingAdapter.setText(this.textView, Text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
