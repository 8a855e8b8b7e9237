/*
 * Abstract binding whose only state is a bindable StudiosView, stored by a subclass through
 * setStudio. It owns no view fields.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.studios.StudiosView;

public abstract class LocationBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected StudiosView mStudio;

    protected LocationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setStudio(@Nullable StudiosView studio);

}
