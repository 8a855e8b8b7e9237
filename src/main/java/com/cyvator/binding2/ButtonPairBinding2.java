/*
 * Abstract data-binding base for a layout with two buttons. It holds the left and right Button
 * views passed in by a subclass constructor, plus a bindable click listener that only a subclass
 * applies to those views, through setClickListener.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final Button mLeftButton;
    @NonNull
    public final Button mRightButton;
    // variables
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    protected ButtonPairBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button leftButton, Button rightButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLeftButton = leftButton;
        this.mRightButton = rightButton;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
