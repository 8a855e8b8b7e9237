/*
 * Declares the typed surface of a collapsing header binding. A subclass constructor hands in six
 * views, which are stored once, and eight variables are set through abstract setters. Each setter
 * is paired with a protected field of the same name, so the implementing subclass can record the
 * value and read it back when it binds views. The base ViewDataBinding receives the binding
 * component, root view and local field count unchanged.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CollapsingHeaderBinding2 extends ViewDataBinding {

    /**
     * Subclasses pass views already looked up from the inflated layout. They are assigned once
     * here, which lets the public view fields be final and non-null.
     */
    protected CollapsingHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.TextView subtitleView
        , android.widget.TextView detailView
        , android.widget.TextView titleView
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.titleView = titleView;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
    }

    // variables
    public abstract void setNavigationClickListener(@Nullable android.view.View.OnClickListener navigationClickListener);
    @Nullable
    protected android.view.View.OnClickListener navigationClickListener;

    public abstract void setTitle(@Nullable java.lang.String title);
    @Nullable
    protected java.lang.String title;

    public abstract void setExpanded(boolean expanded);
    protected boolean expanded;

    public abstract void setActionClickListener(@Nullable android.view.View.OnClickListener actionClickListener);
    @Nullable
    protected android.view.View.OnClickListener actionClickListener;

    public abstract void setSubtitle(@Nullable java.lang.String subtitle);
    @Nullable
    protected java.lang.String subtitle;

    public abstract void setCaption(@Nullable java.lang.String caption);
    @Nullable
    protected java.lang.String caption;

    public abstract void setDetail(@Nullable java.lang.String detail);
    @Nullable
    protected java.lang.String detail;

    public abstract void setNote(@Nullable java.lang.String note);
    @Nullable
    protected java.lang.String note;

    /**
     * Views are exposed directly so callers can reach them without a lookup, and they are never
     * reassigned after construction.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView detailView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

}
