/*
 * Base for bindings around a single RecyclerView. It holds protected fields for title, navigator,
 * signed-in, enabled, loading, visible and a click listener; subclasses set these through the
 * abstract setters and read them in executeBindings. isSignedIn and isLoading return whatever
 * value a setter last stored.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.core.Refreshable;

public abstract class ListBinding extends ViewDataBinding {

    public final RecyclerView mList;
    protected String mTitle;
    protected Refreshable mNavigator;
    protected boolean isSignedIn;
    protected boolean mEnabled;
    protected boolean mLoading;
    protected boolean mVisible;
    /**
     * A subclass may wrap this listener before attaching it to a view rather than attach it
     * directly.
     */
    protected View.OnClickListener mClickListener;

    protected ListBinding(Object obj, View view, int i, RecyclerView rv) {
        super(obj, view, i);
        this.mList = rv;
    }

    public boolean isSignedIn() { return isSignedIn;}

    public boolean isLoading() { return mLoading;}

    public abstract void setNavigator(Refreshable callback1);

    public abstract void setSignedIn(boolean flag);

    public abstract void setLoading(boolean flag);

    public abstract void setTitle(String s);

    public abstract void setClickListener(android.view.View.OnClickListener onClickListener);

    public abstract void setEnabled(boolean flag);

    public abstract void setVisible(boolean flag);

}
