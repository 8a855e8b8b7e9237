/*
 * Keeps three option text views fixed at construction and two variables, a click listener and the
 * options object. Each variable has an abstract setter and a getter that reads the protected field
 * back, returning null until the setter stores a value.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.cyvator.core.booking.wrappers.BookingEditOptionsDto;

/**
 * Base for the booking edit options sheet (layout bottomsheet_booking_options): the first, last
 * and spot options, each a text the click listener receives.
 */
public abstract class BookingEditBindingBase extends ViewDataBinding {

    /**
     * Assigned once from the constructor arguments, in the same order as the parameters.
     */
    public final TextView firstOptionView;
    public final TextView lastOptionView;
    public final TextView spotOptionView;

    /**
     * Both start null. Only the subclass setters below assign them.
     */
    @Nullable
    protected View.OnClickListener onClickListener;
    @Nullable
    protected BookingEditOptionsDto options;

    protected BookingEditBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView firstOptionView,
            TextView lastOptionView,
            TextView spotOptionView) {
        super(bindingComponent, root, localFieldCount);
        this.firstOptionView = firstOptionView;
        this.lastOptionView = lastOptionView;
        this.spotOptionView = spotOptionView;
    }

    /**
     * Left to the subclass. getOnClickListener() returns whatever that setter stored, or null if
     * it stored nothing.
     */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public abstract void setOptions(BookingEditOptionsDto options);

    public BookingEditOptionsDto getOptions() {
        return options;
    }
}
