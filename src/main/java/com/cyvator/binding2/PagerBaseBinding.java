/*
 * Declares a binding whose only view is a ViewPager2, exposed as the final pager field set at
 * construction.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBaseBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 pager;

    protected PagerBaseBinding(Object root, View rootView, int localFieldCount, ViewPager2 pager) {
        super(root, rootView, localFieldCount);
        this.pager = pager;
    }
}
