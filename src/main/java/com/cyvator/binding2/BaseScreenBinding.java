/*
 * Abstract ViewDataBinding base with no views or variables of its own; subclass constructors pass
 * their arguments straight through.
 */
package com.cyvator.binding2;

import androidx.databinding.ViewDataBinding;

public abstract class BaseScreenBinding extends ViewDataBinding {

    protected BaseScreenBinding(Object bindingComponent, android.view.View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
