/*
 * Binds one stat cell from six plain values set through typed setters. Each setter stores its
 * value, ORs its own bit into mDirtyFlags and asks for a rebind. executeBindings then updates only
 * the views whose bit, or the full-rebind bit 0x40, is set. Several setters called before a pass
 * coalesce into a single update.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvator.cyclebar.R;

/**
 * One session stat cell: icon, title, value and comment, in the stat colour; highlighted marks the chosen cell.
 */
public class ItemSessionStatsValueBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root frame, and the container and four child views take slots 1 to 5, six
        // slots in all, matching the 6 passed to mapBindings.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.value, 4);
        sViewsWithIds.put(R.id.comment, 5);
    }

    public final FrameLayout frame;
    public final LinearLayout container;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView valueView;
    public final TextView commentView;
    /**
     * Bound values start at Java defaults: null texts, color 0, iconResId 0 and highlighted false.
     * The first full pass applies them as they are.
     */
    protected String title;
    protected String value;
    protected String comment;
    protected int color;
    protected int iconResId;
    protected boolean highlighted;
    // one bit a variable, in the order they are declared; 0x40 rebinds everything
    private long mDirtyFlags = -1L;

    public ItemSessionStatsValueBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemSessionStatsValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frame = (FrameLayout) bindings[0];
        this.container = (LinearLayout) bindings[1];
        this.iconView = (ImageView) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.valueView = (TextView) bindings[4];
        this.commentView = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is one bit past the six variable bits, and every branch in executeBindings
            // includes it in its mask, so this pass refreshes all views.
            mDirtyFlags = 0x40L;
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

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public String getTitle() {
        return title;
    }

    public void setValue(String value) {
        this.value = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public String getValue() {
        return value;
    }

    public void setComment(String comment) {
        this.comment = comment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public String getComment() {
        return comment;
    }

    public void setColor(int color) {
        this.color = color;
        synchronized (this) {
            // Color drives two views, the value text and the icon tint, so both share bit 0x8.
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    public int getColor() {
        return color;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    public boolean getHighlighted() {
        return highlighted;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setValue and setHighlighted the flags are 0x22. Since 0x22 & 0x41 is 0,
        // the title is left alone, while 0x22 & 0x42 and 0x22 & 0x60 are non-zero, so the value
        // text and the container's selected state are updated.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(valueView, value);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(commentView, comment);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The color int is used as given, as an ARGB value, both for the text colour and for
            // the icon's color filter.
            valueView.setTextColor(color);
            iconView.setColorFilter(color);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Only a new icon id or a full pass reloads the drawable; a colour change alone only
            // calls setColorFilter.
            iconView.setImageResource(iconResId);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            container.setSelected(highlighted);
        }
    }
}
