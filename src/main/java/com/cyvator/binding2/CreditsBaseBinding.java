/*
 * Declares the contract for a credits binding: a label TextView and a value TextView fixed at
 * construction, and an int credits count, 0 by default, that subclasses store and render through
 * setCredits.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CreditsBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView valueView;
    // variables
    protected int credits;

    protected CreditsBaseBinding(Object root, View rootView, int localFieldCount, TextView labelView, TextView valueView) {
        super(root, rootView, localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
    }
    public abstract void setCredits(int Credits);

}
