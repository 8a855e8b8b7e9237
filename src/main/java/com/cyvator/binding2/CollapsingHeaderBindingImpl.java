/*
 * Binds the collapsing header's variables to its views. It tracks which variables changed in a bit
 * mask and applies only those on the next binding pass. Each tracked setter stores its value, ORs
 * one bit into mDirtyFlags, notifies property listeners and requests a rebind; executeBindings
 * later snapshots and clears the mask, then writes each changed value to its views. Bit 0x100
 * means everything is stale: invalidateAll sets it and every dirty mask includes it, so a full
 * pass rewrites every bound view. Three of the writes go through adapters obtained from the
 * binding component, so that component must be present.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvator.binding.BindingAdapters;

public class CollapsingHeaderBindingImpl extends CollapsingHeaderBinding2 {

    /**
     * There are no included layouts and no id-only views, so every bound view is found through its
     * binding tag by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView titleLabel;
    @NonNull
    private final android.widget.TextView actionButton;
    // pending rebind bits; all set until the first binding pass
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and returns an eight-slot array indexed by each view's
     * binding tag. The private constructor below casts those slots to views.
     */
    public CollapsingHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order matters: 0 is the app bar, 1 the collapsing toolbar, 2 the title label, 3 the
     * subtitle, 4 the detail, 5 the toolbar, 6 the title and 7 the action button. The local field
     * count is 0 because no observable variable is watched.
     */
    private CollapsingHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // executeBindings calls mBindingComponent.getAppBindingAdapters() for three adapters. This makes construction
        // fail early when no component providing BindingAdapters is supplied.
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        // The tags mapBindings used to find each view are cleared once the views are held in
        // fields. The root gets its own tag through setRootTag so the binding can be found from
        // the root view.
        this.appBar.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.titleView.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.titleLabel = (android.widget.TextView) bindings[2];
        this.titleLabel.setTag(null);
        this.actionButton = (android.widget.TextView) bindings[7];
        this.actionButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so every view receives its initial value even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning the full-pass bit, rather than ORing it, is enough because each dirty mask in
        // executeBindings includes 0x100.
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
    public void setActionClickListener(@Nullable android.view.View.OnClickListener actionClickListener) {
        // Each tracked setter follows the same order: store the field, mark its bit under the
        // lock, notify observers of the property id, then request a rebind. The rebind runs
        // executeBindings later, not during this call.
        this.actionClickListener = actionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }
    @Override
    public void setCaption(@Nullable java.lang.String caption) {
        this.caption = caption;
    }
    @Override
    public void setNavigationClickListener(@Nullable android.view.View.OnClickListener navigationClickListener) {
        this.navigationClickListener = navigationClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            // The title owns bit 0x20, and a single pass writes it to three views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }
    @Override
    public void setNote(@Nullable java.lang.String note) {
        this.note = note;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(310);
        super.requestRebind();
    }
    @Override
    public void setDetail(@Nullable java.lang.String detail) {
        this.detail = detail;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(320);
        super.requestRebind();
    }

    /**
     * Returns false because no observable object is registered with this binding, so no field
     * change can ask for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a setter that runs during this
        // pass marks a fresh bit and gets its own pass, instead of having its bit lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released. A value stored by a concurrent setter may
        // therefore be applied in this pass and again on the next one.
        android.view.View.OnClickListener actionClickListener = this.actionClickListener;
        android.view.View.OnClickListener navigationClickListener = this.navigationClickListener;
        java.lang.String subtitle = this.subtitle;
        java.lang.String title = this.title;
        java.lang.String note = this.note;
        java.lang.String detail = this.detail;

        // Each mask pairs a variable's own bit with the full-pass bit 0x100. For example, after
        // only setSubtitle, dirtyFlags is 0x8: subtitleDirty is 0x8 and every other mask is 0, so
        // only subtitleView is written.
        long actionClickDirty = dirtyFlags & 0x101L;
        long navigationClickDirty = dirtyFlags & 0x104L;
        long subtitleDirty = dirtyFlags & 0x108L;
        long titleDirty = dirtyFlags & 0x120L;
        long noteDirty = dirtyFlags & 0x140L;
        long detailDirty = dirtyFlags & 0x180L;
        // The app bar adapter runs only on a full pass, with the constant false, since no variable
        // feeds it.
        if ((dirtyFlags & 0x100L) != 0) {
            mBindingComponent.getAppBindingAdapters().setInvisible(this.appBar, false);
        }
        if (subtitleDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if (detailDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, detail);
        }
        if (titleDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            // The same title string goes to the title view, to the collapsing toolbar's title
            // through the app adapter, and to the title label.
            mBindingComponent.getAppBindingAdapters().setCollapsingTitle(this.collapsingToolbar, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, title);
        }
        if (actionClickDirty != 0) {
            this.actionButton.setOnClickListener(actionClickListener);
        }
        if (noteDirty != 0) {
            // The note becomes the action button's text, while actionClickDirty sets that button's
            // listener. The two are updated independently of each other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, note);
        }
        if (navigationClickDirty != 0) {
            mBindingComponent.getAppBindingAdapters().setNavigationClickListener(this.toolbar, navigationClickListener);
        }
    }

    /**
     * Returning false reports that the id was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
