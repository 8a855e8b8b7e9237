/*
 * Declares an error actions binding. The subclass constructor stores three views once, and two
 * boolean variables, retry visibility and error visibility, are each set through an abstract
 * setter. Each setter is paired with a protected field that the implementation reads when binding.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorActionsBinding extends ViewDataBinding {

    protected ErrorActionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView errorTitle
        , android.widget.Button historyButton
        , android.widget.Button retryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorTitle = errorTitle;
        this.historyButton = historyButton;
        this.retryButton = retryButton;
    }

    // variables
    public abstract void setRetryVisible(boolean retryVisible);
    protected boolean retryVisible;

    public abstract void setErrorVisible(boolean errorVisible);
    protected boolean errorVisible;

    @NonNull
    public final android.widget.TextView errorTitle;
    @NonNull
    public final android.widget.Button historyButton;
    @NonNull
    public final android.widget.Button retryButton;

}
