/*
 * Binds a calendar day cell whose views and four Boolean fields come from ItemStatusBinding2. Each
 * overridden setter stores its boxed value, ORs in its bit (selected 0x1, enabled 0x2, checked
 * 0x4, expanded 0x8) and requests a rebind. executeBindings maps each flag to a single view state,
 * and 0x10 forces all four.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;

/**
 * One day cell of the schedule calendar: the day number in a container with a dot icon. Enabled
 * (the day has bookings) shows the dot; selected (past), checked (today) and expanded (the chosen
 * day) set those states on the container.
 */
public class LayoutScheduleCalendarDayBinding extends ItemStatusBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.icon, 2);
    }

    // one bit a variable, in the order they are declared; 0x10 rebinds everything
    private long mDirtyFlags = -1L;

    public LayoutScheduleCalendarDayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutScheduleCalendarDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the label, the root container and the icon in that order. The root
        // is slot 0 of the three slots that mapBindings fills.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // selected drives the container's activated state, not its selected state, which belongs
        // to expanded below. Boolean.TRUE.equals counts a null flag as false, so a setter given
        // null clears the state instead of failing on unboxing.
        if ((dirtyFlags & 0x11L) != 0) {
            container.setActivated(Boolean.TRUE.equals(selected));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // enabled drives both the dot's visibility and the container's enabled state, so a day
            // without it shows no dot and is disabled.
            icon.setVisibility(ViewVisibility.toVisibility(Boolean.TRUE.equals(enabled)));
            container.setEnabled(Boolean.TRUE.equals(enabled));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // checked changes only the label's weight. With a null typeface, the TextView uses the
            // default family in the chosen style.
            label.setTypeface(null, Boolean.TRUE.equals(checked) ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: setExpanded(true) gives flags of 0x8, and only 0x8 & 0x18 is non-zero, so
            // just the container's selected state changes.
            container.setSelected(Boolean.TRUE.equals(expanded));
        }
    }
}
