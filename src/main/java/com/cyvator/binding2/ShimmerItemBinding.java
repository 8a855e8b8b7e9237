/*
 * Base binding for a shimmer placeholder item layout that exposes no views or variables beyond its
 * root.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base shimmer placeholder item view.
 */
public abstract class ShimmerItemBinding extends ViewDataBinding {
    protected ShimmerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
