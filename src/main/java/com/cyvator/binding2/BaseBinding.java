/*
 * Abstract data binding base that only forwards the root object, root view and observed-field
 * count to ViewDataBinding.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    protected BaseBinding(Object root, View rootView, int localFieldCount) {
        super(root, rootView, localFieldCount);
    }
}
