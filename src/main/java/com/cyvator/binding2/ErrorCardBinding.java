/*
 * Base binding for an error card layout that exposes no views or variables beyond its root.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Generic error card view.
 */
public abstract class ErrorCardBinding extends ViewDataBinding {
    protected ErrorCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
