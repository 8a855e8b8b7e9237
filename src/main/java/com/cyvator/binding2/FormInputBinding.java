/*
 * Abstract base for a text input inside a TextInputLayout that is bound to a FormFieldState.
 * Subclasses implement setModel to store and bind the model, and getModel returns whatever was
 * stored last, which is null before the first call.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvator.core.FormFieldState;

public abstract class FormInputBinding extends ViewDataBinding {

    public final TextInputEditText input;
    public final TextInputLayout inputLayout;

    protected FormFieldState model;

    protected FormInputBinding(
            Object bindingComponent, View root, int localFieldCount, TextInputEditText input,
            TextInputLayout inputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.input = input;
        this.inputLayout = inputLayout;
    }

    public FormFieldState getModel() {
        return model;
    }

    public abstract void setModel(FormFieldState model);
}
