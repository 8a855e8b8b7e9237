/*
 * Abstract binding that only exposes a layout's RecyclerView as list; ListBinding2 fills it from
 * its mapped views.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding{

    public final RecyclerView list;

    protected RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

}
