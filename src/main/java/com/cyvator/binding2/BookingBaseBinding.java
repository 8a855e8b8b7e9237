/*
 * Abstract data-binding base for a booking list screen, extended by BookingListBinding in this
 * document. That subclass resolves the views, stores the state flags and the StudioFilterView, and
 * turns each setter call into a rebind.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.booking.StudioFilterView;

public abstract class BookingBaseBinding extends ViewDataBinding {

    public final CourseItemBinding errorBinding;

    public final Button actionButton;
    public final RecyclerView recyclerView;


    protected boolean isLoading;

    protected boolean isEmpty;

    protected boolean isVisibleList;

    protected boolean isEnabledAction;

    protected StudioFilterView booking;

    /**
     * errorView is what the subclass passes from slot 6 of its mapped views; it is kept as
     * errorBinding beside the action button and the list.
     */
    protected BookingBaseBinding(Object bindingComponent, View view, int fieldCount, Button actionButton, RecyclerView listRecyclerView, CourseItemBinding errorView) {
        super(bindingComponent, view, fieldCount);
        this.actionButton = actionButton;
        this.recyclerView = listRecyclerView;
        this.errorBinding = errorView;
    }
    public abstract void setBooking(StudioFilterView booking);

    public abstract void setLoading(boolean booking);

    public abstract void setEmpty(boolean booking);

    public abstract void setVisibleList(boolean booking);

    public abstract void setEnabledAction(boolean booking);
}
