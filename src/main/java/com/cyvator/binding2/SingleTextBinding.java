/*
 * Abstract binding base holding one nullable text value; subclasses implement setText to store it
 * in mText and bind it to their view.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    @Nullable
    protected String mText;

    protected SingleTextBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setText(@Nullable String text);
}
