/*
 * Declares a binding contract with a text string and a boolean flag, which subclasses store via
 * setText and setFlag and then render.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LabeledToggleBaseBinding extends ViewDataBinding {
    // variables
    protected String text;
    protected boolean flag;

    protected LabeledToggleBaseBinding(Object root, View rootView, int localFieldCount) {
        super(root, rootView, localFieldCount);
    }
    public abstract void setText(String Text);
    public abstract void setFlag(boolean Flag);

}
