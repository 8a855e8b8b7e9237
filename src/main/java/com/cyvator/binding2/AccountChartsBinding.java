/*
 * Abstract data-binding base for a charts layout. It holds final references to a recycler, two
 * class-type labels, a container, previous and next image buttons and a title, all passed in by a
 * subclass constructor. It also holds a nullable month view model that a subclass's setAccountItem
 * stores and binds.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.account.summary.SessionMonthViewModel;

public abstract class AccountChartsBinding extends ViewDataBinding {
    public final RecyclerView chartsRecycler;
    public final TextView classType;
    public final TextView classTypeSuffix;
    @NonNull
    public final ConstraintLayout container;
    public final ImageView prevButton;
    public final ImageView nextButton;
    public final TextView title;
    /**
     * Holds the model last passed to setAccountItem. A subclass's executeBindings reads it, so it
     * may be null.
     */
    @Nullable
    protected SessionMonthViewModel mAccountModel;

    protected AccountChartsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView chartsRecycler, TextView classType, TextView classTypeSuffix, ConstraintLayout container, ImageView prevButton, ImageView nextButton, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.chartsRecycler = chartsRecycler;
        this.classType = classType;
        this.classTypeSuffix = classTypeSuffix;
        this.container = container;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.title = title;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind, and the views update on
     * the next executeBindings pass.
     */
    public abstract void setAccountItem(@Nullable SessionMonthViewModel accountItem);
}
