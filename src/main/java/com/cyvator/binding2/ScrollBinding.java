/*
 * Abstract binding that exposes a ScrollView and holds a click handler and an enabled flag.
 * Concrete subclasses store these through the two abstract setters and apply them to their own
 * views.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollBinding extends ViewDataBinding {

    // views
    public final ScrollView scrollView;
    // variables
    protected View.OnClickListener clickHandler;
    protected boolean enabled;

    protected ScrollBinding(Object bindingComponent, View root, int localFieldCount
        , ScrollView scrollView
    ) {
        // The scroll view arrives already located by the subclass's mapBindings call, so this base
        // only keeps the reference.
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
    }
    public abstract void setClickHandler(View.OnClickListener ClickHandler);
    public abstract void setEnabledState(boolean EnabledState);

}
