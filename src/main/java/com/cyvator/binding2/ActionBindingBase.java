package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Variables for an action binding: a click listener and a label, both set through the abstract
 * setters.
 * It exposes no views, so each subclass holds its own.
 */
public abstract class ActionBindingBase extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener onClick;

    @Bindable
    protected String label;

    protected ActionBindingBase(
        Object bindingComponent,
        View contentView,
        int localFieldCount
    ) {
        super(bindingComponent, contentView, localFieldCount);
    }

    public abstract void setOnClick(@Nullable View.OnClickListener newOnClick);

    public abstract void setLabel(@Nullable String newLabel);
}
