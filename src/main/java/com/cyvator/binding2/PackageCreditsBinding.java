/*
 * Renders a credits count as a pluralised label inside a MaterialCardView. setCredits stores the
 * count, marks bit 0x1 and requests a rebind, while invalidateAll marks 0x2. executeBindings
 * formats and writes the label when either bit is set.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.cyclebar.R;

public class PackageCreditsBinding extends CreditsBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // title_text_view has no binding expression, so it is located by id into slot 2 and passed
        // as valueView; no value is bound to it.
        sViewsWithIds.put(R.id.title_text_view, 2);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    private long mDirtyFlags = -1L;

    public PackageCreditsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the card root, 1 the label and 2 the title view located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PackageCreditsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.labelView.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is part of mask 0x3, so a full refresh reformats the label even when credits
                // did not change.
                mDirtyFlags = 0x2l;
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
    public void setCredits(int Credits) {
        this.credits = Credits;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(70);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int Credits = this.credits;
        // labelView.getResources().getQuantityString(R.plurals.packages_credits_left, Credits, Credits)
        String creditsLeft = null;

        // Credits is both the plural selector and the format argument; for example, setCredits(1)
        // picks the quantity-one form and shows 1. Before any setter runs the field is 0, so the
        // first pass formats 0.
        if ((dirtyFlags & 0x3l) != 0) {

                // read labelView.getResources().getQuantityString(R.plurals.packages_credits_left, Credits, Credits)
                creditsLeft = labelView.getResources().getQuantityString(R.plurals.packages_credits_left, Credits, Credits);
        }
        if ((dirtyFlags & 0x3l) != 0) {
            TextViewBindingAdapter.setText(this.labelView, creditsLeft);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
