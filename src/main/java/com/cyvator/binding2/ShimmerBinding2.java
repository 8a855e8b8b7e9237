/*
 * Base binding for a shimmer placeholder layout that exposes no views or variables beyond its
 * root.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base shimmer placeholder view.
 */
public abstract class ShimmerBinding2 extends ViewDataBinding {
    protected ShimmerBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
