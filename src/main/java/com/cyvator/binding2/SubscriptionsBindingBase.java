/*
 * Exposes the subscriptions button as a public final field, set once in the constructor, so
 * callers can attach behaviour to it directly.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class SubscriptionsBindingBase extends ViewDataBinding {

    @NonNull
    public final Button subscriptionsButton;

    protected SubscriptionsBindingBase(Object bindingComponent, View root, int localFieldCount,
            Button subscriptionsButton) {
        super(bindingComponent, root, localFieldCount);
        this.subscriptionsButton = subscriptionsButton;
    }

}
