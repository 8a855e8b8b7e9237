/*
 * Abstract base that holds the included ErrorRetryBinding as retryLayout for ErrorRetryBinding2.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ErrorRetryContainerBinding extends ViewDataBinding {
    /**
     * Taken from the mapped include slot in the subclass constructor.
     */
    public final ErrorRetryBinding retryLayout;

    protected ErrorRetryContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ErrorRetryBinding retryLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryLayout = retryLayout;
    }
}
