package com.cyvator.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base Carousel View.
 * <p>
 * This layout shows a title label and a {@link RecyclerView} list.
 */
public abstract class CarouselBinding3 extends ViewDataBinding {
    /**
     * This binding sets no values on either view. Callers fill the list and the title through
     * these fields.
     */
    @NonNull
    public final RecyclerView carouselList;
    @NonNull
    public final TextView titleText;

    protected CarouselBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                               RecyclerView carouselList, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carouselList = carouselList;
        this.titleText = titleText;
    }
}
