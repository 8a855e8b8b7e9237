package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * An error prompt with a retry button.
 * 
 * Binding Requirements:
 * <ul>
 * <li>label: A String shown as the message of the card.</li>
 * </ul>
 */
public abstract class RetryBinding extends ViewDataBinding {
    /**
     * Exposed so callers can attach the retry action. This binding never sets a listener on it.
     */
    @NonNull
    public final Button retryButton;
    protected String label;

    protected RetryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           Button retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
    }

    public abstract void setLabel(@Nullable String label);
}
