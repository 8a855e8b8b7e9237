/*
 * Binds three strings to a title card: title to titleView, subtitle to subtitleView and button
 * text to actionButton. Each setter sets its own bit (2, 1 or 4) and requests a rebind.
 * executeBindings takes a snapshot of the bits and clears them under the lock, then rewrites only
 * the texts whose bit or full-refresh bit 8 is set. The icon is mapped but is not bound to any
 * variable.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.cyvator.cyclebar.R;

public class TitleBinding extends TitleBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long dirtyFlags;
    private final MaterialCardView card;

    static {
        INCLUDES = null;
        // The view with id background is found by id and placed in slot 4, where the constructor
        // reads it as the icon.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.background, 4);
    }

    public TitleBinding(
        androidx.databinding.DataBindingComponent bindingComponent,
        View contentView
    ) {
        // Slots: 0 card, 1 subtitle view, 2 title view, 3 action button, 4 icon.
        this(bindingComponent, contentView, mapBindings(bindingComponent, contentView, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private TitleBinding(
        androidx.databinding.DataBindingComponent bindingComponent,
        View contentView,
        Object[] bindings
    ) {
        // Slot 2 is passed as titleView and slot 1 as subtitleView.
        super(bindingComponent, contentView, 0, (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (Button) bindings[3]);
        dirtyFlags = -1;
        titleView.setTag(null);
        subtitleView.setTag(null);
        card = (MaterialCardView) bindings[0];
        card.setTag(null);
        actionButton.setTag(null);
        setRootTag(contentView);
        // Replaces the -1 with full-refresh bit 8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 forces every binding to run once
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setTitle(@Nullable String newTitle) {
        this.title = newTitle;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(331);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String newSubtitle) {
        this.subtitle = newSubtitle;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    @Override
    public void setButtonText(@Nullable String newButtonText) {
        this.buttonText = newButtonText;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a setter called during this pass leaves its bit for
            // the next pass.
            this.dirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String title = this.title;
        String buttonText = this.buttonText;

        long dirtyFlagsForTitle = dirtyFlags & 0xaL;
        // Example: setButtonText sets bit 4. Mask 0xc matches, while 9 and 0xa give zero, so only
        // the button text changes.
        long dirtyFlagsForButtonText = dirtyFlags & 0xcL;
        if ((dirtyFlags & 9) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if (dirtyFlagsForTitle != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (dirtyFlagsForButtonText != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        // No observables are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
