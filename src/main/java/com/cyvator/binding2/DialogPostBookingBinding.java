/*
 * Two variables drive three views: the title text, and a presenter whose two callbacks back the
 * calendar and done buttons. Setters store the value, set a bit and request a rebind.
 * executeBindings takes and clears the bits under the lock, sets the text when the title bit or
 * 0x4 is present, and replaces both click listeners when the presenter bit or 0x4 is present.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvator.core.BookingDialogListener;
import com.cyvator.cyclebar.R;

/**
 * Dialog after a booking: the booking text, a button that asks to add the class to the calendar
 * and one that closes, both through the presenter.
 */
public class DialogPostBookingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The three views get slots 1 to 3. Slot 0 is the root, which is not stored here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.calendar_button, 2);
        sViewsWithIds.put(R.id.done_button, 3);
    }

    public final TextView titleView;
    public final Button calendarButton;
    public final Button doneButton;
    protected String title;
    protected BookingDialogListener presenter;
    // one bit a variable, in the order they are declared; 0x4 rebinds everything
    private long mDirtyFlags = -1L;

    public DialogPostBookingBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogPostBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, and onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[1];
        this.calendarButton = (Button) bindings[2];
        this.doneButton = (Button) bindings[3];
        setRootTag(root);
        // If no setter runs before the first pass, that pass writes a null title and clears both
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment suffices because 0x4 is in both masks.
            mDirtyFlags = 0x4L;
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
     * Uses bit 0x1. executeBindings tests it with 0x5, which is this bit plus the full-rebind bit
     * 0x4.
     */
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

    /**
     * Uses bit 0x2. One bit covers both buttons, so changing the presenter always rewires both
     * listeners together.
     */
    public void setPresenter(BookingDialogListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public BookingDialogListener getPresenter() {
        return presenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after only setPresenter the flags are 0x2. Since 0x5 & 0x2 is 0, the title
        // is left alone, and since 0x6 & 0x2 is 0x2, both listeners are replaced.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Each lambda reads the presenter field when its button is clicked, not when the
            // listener is set.
            calendarButton.setOnClickListener(presenter == null ? null : view -> presenter.requestCalendarPermission());
            doneButton.setOnClickListener(presenter == null ? null : view -> presenter.onDismissed());
        }
    }
}
