package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings with a click listener and a label. It exposes no views, so each subclass holds
 * its own.
 */
public abstract class ActionBindingBase extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener onClick;

    @Bindable
    protected String label;

    protected ActionBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    public abstract void setLabel(@Nullable String label);
}
