/*
 * Declares the checkbox view and the name and checked state used by checkbox bindings. The
 * abstract setters leave storing the values and marking them dirty to the subclass.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class CheckboxBindingBase extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @Nullable
    protected String mName;
    /**
     * Stays false until setChecked is called.
     */
    protected boolean mChecked;

    protected CheckboxBindingBase(Object bindingComponent, View root, int localFieldCount,
            CheckBox checkBox) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
    }

    public abstract void setChecked(boolean checked);

    public abstract void setName(@Nullable String name);

}
