/*
 * Base for a binding over a CoordinatorLayout and a RecyclerView. The constructor keeps both views
 * in public final fields. Subclasses implement the three setters to fill the protected session,
 * navigator and loading fields and to schedule a rebind that applies them.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.core.DismissListener;
import com.cyvator.core.Refreshable;

public abstract class CoordinatorListBinding extends ViewDataBinding {

    public final CoordinatorLayout mAppbar;
    public final RecyclerView mList;
    protected DismissListener mSession;
    protected Refreshable mNavigator;
    /**
     * Read by subclasses when deciding whether the list or an error panel is shown.
     */
    protected boolean mLoading;

    protected CoordinatorListBinding(Object component, View view, int i, CoordinatorLayout appBar, RecyclerView recyclerView)
    {
        super(component, view, i);
        mAppbar = appBar;
        mList = recyclerView;
    }

    public abstract void setLoading(boolean flag);

    public abstract void setNavigator(Refreshable callback1);

    public abstract void setSession(DismissListener facetSession);
}
