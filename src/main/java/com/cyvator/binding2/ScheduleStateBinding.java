/*
 * Declares a binding with no views and three variables: a schedule filter, an enabled flag and a
 * page index. Each is set through an abstract setter and held in a protected field for an
 * implementing subclass to read.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleStateBinding extends ViewDataBinding {

    protected ScheduleStateBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    // variables
    public abstract void setFilter(@Nullable com.cyvator.core.booking.ScheduleFilter filter);
    @Nullable
    protected com.cyvator.core.booking.ScheduleFilter filter;

    public abstract void setEnabled(boolean enabled);
    protected boolean enabled;

    public abstract void setPageIndex(int pageIndex);
    protected int pageIndex;

}
