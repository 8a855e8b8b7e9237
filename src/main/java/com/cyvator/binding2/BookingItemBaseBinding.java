/*
 * Declares the abstract base for a booking item's data binding: public references to the row's
 * button, text, image, container and divider views, plus protected slot and selected variables
 * that a subclass stores. The protected constructor receives the views in a different order from
 * the field declarations and assigns each one by name, after passing the binding component, root
 * and local field count to ViewDataBinding. Subclasses implement setSlot and setSelected to store
 * those two variables.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BookingItemBaseBinding extends ViewDataBinding {

    public final Button bookButton;

    public final FrameLayout badgeContainer;

    public final TextView capacityView;

    public final TextView DebugPercentView;

    public final View dividerView;

    public final TextView durationView;

    public final TextView extraView;

    public final ImageView iconView;

    public final TextView locationView;

    public final TextView noteView;

    public TextView priceView;

    public final ConstraintLayout rootLayout;

    public final View separatorView;

    public final TextView statusView;

    public final TextView timeView;

    public final TextView titleView;

    // variables

    protected boolean selected;

    protected com.cyvator.booking.statusmaps.BookingViewModel slot;



    /**
     * Each view argument is assigned to the field of the same name, so callers must pass views in
     * this parameter order, not in the order the fields are declared above.
     */
    protected BookingItemBaseBinding(Object _bindingComponent,
            View object, int localFieldCount,
            Button bookButton,
            TextView DebugPercentView,
            ConstraintLayout rootLayout,
            View dividerView,
            TextView titleView,
            TextView timeView,
            FrameLayout badgeContainer,
            View separatorView,
            TextView capacityView,
            ImageView iconView,
            TextView durationView,
            TextView locationView,
            TextView statusView,
            TextView noteView,
            TextView extraView) {
        super(_bindingComponent, object, localFieldCount);
        this.bookButton = bookButton;
        this.DebugPercentView = DebugPercentView;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.timeView = timeView;
        this.badgeContainer = badgeContainer;
        this.separatorView = separatorView;
        this.capacityView = capacityView;
        this.iconView = iconView;
        this.durationView = durationView;
        this.locationView = locationView;
        this.statusView = statusView;
        this.noteView = noteView;
        this.extraView = extraView;
    }
    public abstract void setSlot(com.cyvator.booking.statusmaps.BookingViewModel Slot);
    public abstract void setSelected(boolean selected);

}
