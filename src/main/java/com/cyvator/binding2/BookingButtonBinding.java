/*
 * Binds a DatePickerCell to a LinearLayout holding a weekday label and a day value view, styles
 * the value view from a checked flag, and forwards clicks. Each setter stores its value, sets its
 * own bit in mDirtyFlags and requests a rebind. invalidateAll sets a separate bit that every group
 * in executeBindings also tests. executeBindings snapshots and clears the flags under the object
 * lock, then recomputes and applies only the groups whose bits are set. A single ClickDelegate
 * instance is kept across passes and pointed at the current listener.
 */
package com.cyvator.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cyvator.cyclebar.R;
import com.cyvator.core.booking.wrappers.DatePickerCell;

import org.joda.time.LocalDate;

public class BookingButtonBinding extends BookingButtonBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout root;
    // cached wrapper for the click listener
    private ClickDelegate clickDelegate;
    /**
     * Starts with every bit set so hasPendingBindings is true even before the constructor's
     * invalidateAll; bit 0x1 is checked, 0x2 the click listener, 0x4 the item and 0x8 a full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    public BookingButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the inflated layout, and the private
        // constructor casts the slots: slot 0 is the root LinearLayout, slot 1 the label and slot
        // 2 the value view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BookingButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags the layout used to mark bound views; valueView's tag is later reused to
        // hold the cell's LocalDate.
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.setRootTag(root);
        // Schedules the first full pass so the views reflect the variables' initial null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask executeBindings tests (0x9, 0xa, 0xc), so a full
                // invalidation refreshes all three groups.
                mDirtyFlags = 0x8l;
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
    public void setChecked(Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    @Override
    public void setItem(DatePickerCell Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(73);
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
            // Snapshot and reset under the lock: a setter running during this pass sets its bit
            // afresh and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean Checked = this.checked;
        android.view.View.OnClickListener ClickListener = this.clickListener;
        DatePickerCell Item = this.item;
        // boolean ViewDataBinding.safeUnbox(Checked)
        boolean isChecked = false;
        // color of isChecked ? R.color.colorOnSecondary : R.color.colorOnPrimary
        int buttonTextColor = 0;
        // isChecked ? 1.0f : 0.45f
        float buttonAlpha = 0;
        // ClickListener wrapped in the cached ClickDelegate
        ClickDelegate clickListenerDelegate = null;
        // Item != null ? Item.getDayOfMonth() : null
        String itemDayOfMonth = null;
        // Item != null ? Item.getWeekdayLetter() : null
        String itemWeekdayLetter = null;
        // isChecked ? ic_circle : null
        Drawable buttonBackground = null;
        // Item != null ? Item.getCellDate() : null
        LocalDate itemCellDate = null;
        // Example: setChecked(true) sets 0x1, and 0x1 & 0x9 is nonzero, so the value view gets
        // colorOnSecondary text, alpha 1.0 and the ic_circle background. A checked value of false
        // or null gives colorOnPrimary text, alpha 0.45 and no background, because safeUnbox turns
        // null into false.
        if ((dirtyFlags & 0x9l) != 0) {

                // read ViewDataBinding.safeUnbox(Checked)
                isChecked = ViewDataBinding.safeUnbox(Checked);
            if ((dirtyFlags & 0x9l) != 0) {
                if (isChecked) {
                        dirtyFlags |= 0x20l;
                        dirtyFlags |= 0x80l;
                }
                else {
                        dirtyFlags |= 0x10l;
                        dirtyFlags |= 0x40l;
                }
                if (isChecked) {
                        dirtyFlags |= 0x200l;
                }
                else {
                        dirtyFlags |= 0x100l;
                }
            }
            // read isChecked ? R.color.colorOnSecondary : R.color.colorOnPrimary
            buttonTextColor = getColorFromResource(this.valueView, isChecked ? R.color.colorOnSecondary : R.color.colorOnPrimary);
            // read isChecked ? 1.0f : 0.45f
            buttonAlpha = isChecked ? 1.0f : 0.45f;
            // read isChecked ? ic_circle : null
            buttonBackground = isChecked ? AppCompatResources.getDrawable(this.valueView.getContext(), R.drawable.ic_circle) : null;
        }
        // With a null listener the delegate stays null, so the later setOnClickListener call
        // removes any click handler from the value view.
        if ((dirtyFlags & 0xal) != 0 && ClickListener != null) {
            // The delegate is created once and reused, so binding a new listener swaps its target
            // without allocating.
            if (this.clickDelegate == null) {
                this.clickDelegate = new ClickDelegate();
            }
            clickListenerDelegate = this.clickDelegate.withListener(ClickListener);
        }
        // Item fields are read only when the item changed or a full refresh is pending; a null
        // item leaves all three values null, which blanks both texts and clears the value view's
        // tag.
        if ((dirtyFlags & 0xcl) != 0 && Item != null) {
            itemDayOfMonth = Item.getDayOfMonth();
            itemCellDate = Item.getCellDate();
            itemWeekdayLetter = Item.getWeekdayLetter();
        }
        if ((dirtyFlags & 0xcl) != 0) {
            TextViewBindingAdapter.setText(this.labelView, itemWeekdayLetter);
            this.valueView.setTag(itemCellDate);
            TextViewBindingAdapter.setText(this.valueView, itemDayOfMonth);
        }
        if ((dirtyFlags & 0x9l) != 0) {
            // setAlpha is applied only when the build SDK is 11 or later; the background and text
            // colour are applied on any version.
            if(getBuildSdkInt() >= 11) {
                this.valueView.setAlpha(buttonAlpha);
            }
            ViewBindingAdapter.setBackground(this.valueView, buttonBackground);
            this.valueView.setTextColor(buttonTextColor);
        }
        if ((dirtyFlags & 0xal) != 0) {
            this.valueView.setOnClickListener(clickListenerDelegate);
        }
    }
    /**
     * Forwarding OnClickListener whose target can be swapped; withListener returns null for a null
     * target, so the result can go straight to setOnClickListener.
     */
    public static class ClickDelegate implements android.view.View.OnClickListener{
            private android.view.View.OnClickListener delegate;

            public ClickDelegate withListener(android.view.View.OnClickListener value){
                this.delegate = value;
                return value == null ? null : this;
            }

            @Override
            public void onClick(android.view.View arg0) {
                // executeBindings only calls withListener with a non-null listener, so delegate is
                // set whenever this instance is attached to a view.
                this.delegate.onClick(arg0);
            }

        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
