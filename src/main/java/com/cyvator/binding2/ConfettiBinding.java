/*
 * Abstract binding base for a confetti layout. A subclass passes in the image view found in the
 * inflated tree. Three bindable values (title, subtitle and confetti count) are stored here and
 * applied by that subclass through the abstract setters.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ConfettiBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mConfettiView;
    // variables
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected int mConfettiCount;

    protected ConfettiBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView confettiView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mConfettiView = confettiView;
    }
    public abstract void setTitle(@Nullable String title);
    public abstract void setSubtitle(@Nullable String subtitle);
    public abstract void setConfettiCount(int confettiCount);

}
