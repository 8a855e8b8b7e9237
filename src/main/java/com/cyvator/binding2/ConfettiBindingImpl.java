/*
 * Fills a LinearLayout-rooted layout from a title, a subtitle and a confetti count. The
 * constructor collects the views with mapBindings and ends with invalidateAll. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later snapshots
 * and clears the bits and updates only the views whose mask matches. Bit 0x8 is the full-refresh
 * bit and is part of every mask, so one invalidate rewrites all three views.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.binding.GlideBindingAdapter;
import com.cyvator.cyclebar.R;

public class ConfettiBindingImpl extends ConfettiBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 4 of the bindings array is the view with id confetti. It becomes the public
        // mConfettiView of the base class, which is a different view from the bound image in slot
        // 1.
        sViewsWithIds.put(R.id.confetti, 4);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final ImageView mConfettiView2;
    @NonNull
    private final TextView mTitleView;
    @NonNull
    private final TextView mSubtitleView;
    // variables
    // path: title
    // path: subtitle
    // path: confettiCount

    public ConfettiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills five slots: indices 0 to 3 hold tagged
        // views, and index 4 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConfettiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            );
        // Fails here, at construction rather than at the first bind, if no DataBindingComponent
        // was supplied, because executeBindings dereferences mBindingComponent for the image
        // adapter.
        ensureBindingComponentIsNotNull(GlideBindingAdapter.class);
        this.mRoot = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings matched on, so the views are free
        // to carry ordinary tags.
        this.mRoot.setTag(null);
        this.mConfettiView2 = (ImageView) bindings[1];
        this.mConfettiView2.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mSubtitleView = (TextView) bindings[3];
        this.mSubtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the full-refresh bit is enough, because every mask tested in
                // executeBindings includes 0x8.
                mDirtyFlags = 0x8L;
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
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the title property id, then schedules a deferred executeBindings
        // pass, so several setter calls before that pass runs merge into one view update.
        notifyPropertyChanged(329);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(320);
        super.requestRebind();
    }

    @Override
    public void setConfettiCount(int confettiCount) {
        this.mConfettiCount = confettiCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered (the local field count is 0), so nothing is ever
        // handled here.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that races with this
            // pass sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        int confettiCount = mConfettiCount;

        // Mask 0xc means confettiCount or full refresh. Example: after only setTitle the flags are
        // 0x1. Then 0x1 & 0xc is 0, so the image is left alone, while 0x1 & 0x9 is nonzero, so the
        // title is rebound.
        if ((dirtyFlags & 0xcL) != 0) {

            mBindingComponent.getImageBindingAdapters().setImageDrawableCompat(this.mConfettiView2, confettiCount);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleView, subtitle);
        }
    }
    // dirty flag
    private      long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): confettiCount
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
