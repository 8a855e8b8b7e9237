/*
 * Inherits its variables and some views from BannerBinding and adds title, subtitle and
 * close-button views found by id. Each of the four setters stores its value, sets one dirty bit
 * and requests a rebind. executeBindings copies and clears the bits under the lock, then updates
 * only the views whose mask contains a set bit or 0x10.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvator.cyclebar.R;
import com.cyvator.home.BarcodeDialogFragment;

/**
 * Barcode dialog: title, barcode number, the barcode image and a close button that dismisses
 * through the presenter.
 */
public class DialogHomePageBarcodeViewerBinding extends BannerBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot where mapBindings puts that view. Slot 0 is the root, which
        // needs no id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.secondary_container, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.close_button, 5);
    }

    public final TextView titleView;
    public final TextView subtitleView;
    public final Button closeButton;
    // one bit a variable, in the order they are declared; 0x10 rebinds everything
    private long mDirtyFlags = -1L;

    public DialogHomePageBarcodeViewerBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogHomePageBarcodeViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 0 and 3 go to BannerBinding's constructor in the order of its parameters. The
        // other three views are kept in this class.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[3]);
        this.titleView = (TextView) bindings[1];
        this.subtitleView = (TextView) bindings[4];
        this.closeButton = (Button) bindings[5];
        setRootTag(root);
        // Sets the full-rebind flag, so the first pass fills every view even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone is already in every mask and covers any
            // bits set before.
            mDirtyFlags = 0x10L;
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
     * Uses bit 0x1. setSubtitleText, setButtonText and setPresenter use 0x2, 0x4 and 0x8, matching
     * the masks in executeBindings().
     */
    @Override
    public void setTitleText(String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setPresenter(BarcodeDialogFragment presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the setters' lock means a setter called during the pass marks
        // a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setTitleText alone the flags are 0x1, so only the 0x11 mask matches
        // and only the title is rewritten. After invalidateAll() the flags are 0x10 and all four
        // blocks run.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(titleView, titleText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            iconView.setContentDescription(buttonText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null presenter clears the click listener. Otherwise the lambda reads the presenter
            // field at click time and calls dismissDialog().
            closeButton.setOnClickListener(presenter == null ? null : view -> presenter.dismissDialog());
        }
    }
}
