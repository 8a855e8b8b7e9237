/*
 * Abstract binding that exposes a SpotsView and a ZoomLayout and holds a ClassInfoViewModel and a
 * BookingCallbacks. Concrete subclasses implement the two abstract setters for these variables.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyvator.booking.BookingCallbacks;
import com.cyvator.booking.statusmaps.ClassInfoViewModel;
import com.cyvator.widget.SpotsView;
import com.cyvator.widget.ZoomLayout;

public abstract class SpotsZoomBinding extends ViewDataBinding {

    // views
    public final SpotsView spotsView;
    public final ZoomLayout zoomLayout;
    // variables
    protected ClassInfoViewModel booking;
    protected BookingCallbacks bookingInfo;

    protected SpotsZoomBinding(Object bindingComponent, View root, int localFieldCount
        , SpotsView spotsView
        , ZoomLayout zoomLayout
    ) {
        // Both views arrive already located by the subclass, so this base only stores the
        // references.
        super(bindingComponent, root, localFieldCount);
        this.spotsView = spotsView;
        this.zoomLayout = zoomLayout;
    }
    public abstract void setBooking(ClassInfoViewModel Booking);
    public abstract void setBookingInfo(BookingCallbacks BookingInfo);

}
