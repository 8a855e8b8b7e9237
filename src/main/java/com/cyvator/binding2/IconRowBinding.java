/*
 * Binds a row of an icon and two text views to a ConfirmListener model: tapping the icon calls the
 * model's onDismiss, and tapping the action text calls onConfirm. Setters store values in
 * inherited fields and mark dirty bits, invalidateAll marks 0x40, and executeBindings recomputes
 * the icon drawable and visibilities only for the flagged parts. The two click listeners are
 * created once in the constructor and attached only on a full refresh. The model is read at click
 * time rather than during binding.
 */
package com.cyvator.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.ConfirmListener;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;

public class IconRowBinding extends CourseItemBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView detailView;
    @NonNull
    private final TextView actionView;
    /**
     * Both listeners route back to onItemClick with a fixed id, so the row needs no new listener
     * objects on each pass.
     */
    @NonNull
    private final View.OnClickListener actionClickListener;
    @NonNull
    private final View.OnClickListener iconClickListener;

    private long dirtyFlags = -1;

    public IconRowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IconRowBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.detailView = (TextView) bindings[2];
        this.detailView.setTag(null);
        this.actionView = (TextView) bindings[3];
        this.actionView.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 are the cases in onItemClick: 2 confirms through the model and 1 dismisses.
        // Both listeners must exist before invalidateAll, because the first pass installs them.
        this.actionClickListener = new PositionClickListener(this, 2);
        this.iconClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask, and it is the only bit that attaches the click
                // listeners.
                dirtyFlags = 0x40L;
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

    /**
     * Bit 0x1 matches none of the masks in executeBindings, because the model is only read in
     * onItemClick; the rebind requested here changes no view.
     */
    @Override
    public void setModel(@Nullable ConfirmListener Model) {
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * The value is stored into mExpanded, whose bit 0x4 selects the icon drawable in the 0x44
     * sections.
     */
    @Override
    public void setLocked(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset in one locked step, so bits set by a setter during this
        // pass survive for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConfirmListener model = this.mModel;
        Drawable iconViewDrawable = null;
        java.lang.String subtitle = this.mSubtitle;
        boolean expanded = this.mExpanded;
        boolean locked = this.mLocked;
        java.lang.String name = this.mName;
        boolean selected = this.mSelected;

        // Example: expanded true with flags 0x4 selects R.drawable.ic_back, and false selects
        // R.drawable.ic_clear. The drawable is resolved with AppCompatResources against the icon's
        // own context.
        if ((dirtyFlags & 0x44L) != 0) {
            if (expanded) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            iconViewDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), expanded ? R.drawable.ic_back : R.drawable.ic_clear);
        }
        boolean selectedFalse = false;
        boolean lockedFalse = (dirtyFlags & 0x48L) != 0 ? !locked : false;
        // selectedFalse is computed only when the selection bit or the full-refresh bit is set.
        // Otherwise it stays false, but then the 0x60 section below does not run either.
        if ((dirtyFlags & 0x60L) != 0) {
            selectedFalse = !selected;
        }
        // The listeners never change after construction, so they are attached only on a full
        // refresh.
        if ((dirtyFlags & 0x40L) != 0) {
            this.iconView.setOnClickListener(this.iconClickListener);
            this.actionView.setOnClickListener(this.actionClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewDrawable);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.iconView.setVisibility(ViewVisibility.toVisibility(lockedFalse));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.detailView, name);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.actionView, subtitle);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.actionView.setVisibility(ViewVisibility.toVisibility(selectedFalse));
        }
    }
    /**
     * The model is read when the click happens, so a click after setModel already uses the new
     * model even before a rebind. A null model makes either click do nothing.
     */
    @Override
        public final void onItemClick(int callbackArg_0, View callbackArg_1) {
            switch (callbackArg_0) {
                case 1: {
                    ConfirmListener modelcomDevCyvatorCoreConfirmListenerField = mModel;

                    if (modelcomDevCyvatorCoreConfirmListenerField != null) {
                        modelcomDevCyvatorCoreConfirmListenerField.onDismiss();
                    }
                    break;
                }
                case 2: {
                    ConfirmListener modelcomDevCyvatorCoreConfirmListenerField = mModel;

                    if (modelcomDevCyvatorCoreConfirmListenerField != null) {
                        modelcomDevCyvatorCoreConfirmListenerField.onConfirm();
                    }
                    break;
                }
            }
        }
    /**
     * Always returns false: no observable fields are registered, since super received a field
     * count of 0.
     */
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
