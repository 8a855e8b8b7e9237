/*
 * Abstract data-binding base that keeps the LinearLayout passed in by a subclass constructor and
 * declares the presenter and model variables. The setters are abstract, so a subclass such as
 * CardBindingImpl2 stores the values and schedules the rebind.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.home.cards.BookingsViewModel;
import com.cyvator.home.callbacks.HomeListener;

public abstract class CardBinding2 extends ViewDataBinding {

    public final LinearLayout container;

    @Bindable
    protected HomeListener presenter;
    @Bindable
    protected BookingsViewModel model;

    protected CardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setPresenter(HomeListener presenter);

    public abstract void setModel(BookingsViewModel model);
}
