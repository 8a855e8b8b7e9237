/*
 * Declares the abstract binding for a layout holding one Switch. The layout's generated subclass
 * fills the protected FilterDismissListener and BookingItem fields through the two abstract
 * setters, and reads them while binding.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import com.cyvator.booking.BookingItem;
import com.cyvator.booking.FilterDismissListener;

public abstract class BookingSwitchBinding extends ViewDataBinding {
    protected FilterDismissListener mBookingDetails;
    protected BookingItem mBookingListener;
    public final Switch mSwitch;

    protected BookingSwitchBinding(Object component, View view, int i, Switch mSwitch) {
        super(component, view, i);
        this.mSwitch = mSwitch;
    }

    public abstract void setBookingListener(BookingItem bookingItem);

    public abstract void setBookingDetails(FilterDismissListener filterDismissListener);
}
