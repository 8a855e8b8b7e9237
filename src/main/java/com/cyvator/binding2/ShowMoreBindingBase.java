/*
 * Holds the expanded flag and click listener for the show-more binding. Their setters are declared
 * abstract, so the subclass decides how a change is marked and rebound.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class ShowMoreBindingBase extends ViewDataBinding {

    protected boolean mExpanded;
    @Nullable
    protected View.OnClickListener mClickListener;

    protected ShowMoreBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setExpanded(boolean expanded);

}
