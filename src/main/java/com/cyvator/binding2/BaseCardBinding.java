/*
 * Abstract base for card layout bindings that only forwards the binding component, root view and
 * local field count to ViewDataBinding.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseCardBinding extends ViewDataBinding {
    
    protected BaseCardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
