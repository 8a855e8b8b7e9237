/*
 * Declares the item and presenter variables and the card and recycler views for a home card whose
 * item is a PerformanceViewModel. HomeSectionBinding implements the setters.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.cyvator.home.callbacks.CardListener;
import com.cyvator.home.cards.PerformanceViewModel;

public abstract class HomeCardBindingBase extends ViewDataBinding {
    /**
     * Set only through the abstract setters and read by the subclass during its binding pass.
     */
    protected CardListener presenter;
    protected PerformanceViewModel item;
    /**
     * Each view is assigned once from the views the subclass mapped.
     */
    public final MaterialCardView card;
    public final RecyclerView recyclerView;

    protected HomeCardBindingBase(
        Object bindingComponent,
        View contentView,
        int localFieldCount,
        MaterialCardView card,
        RecyclerView recyclerView
    ) {
        super(bindingComponent, contentView, localFieldCount);
        this.card = card;
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(@Nullable PerformanceViewModel newItem);

    public abstract void setPresenter(@Nullable CardListener newPresenter);
}
