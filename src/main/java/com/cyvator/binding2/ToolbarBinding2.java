/*
 * Abstract base for a collapsing toolbar layout. It holds the app bar, collapsing toolbar and
 * toolbar views, and subclasses store the title, description and navigation click listener passed
 * to the setters and bind them to those views.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ToolbarBinding2 extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final Toolbar toolbar;

    /**
     * Last values passed to the setters; they are null until set and are read by subclasses when
     * they rebind.
     */
    protected String title;
    protected String description;
    protected View.OnClickListener navigationClickListener;

    protected ToolbarBinding2(
            Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar,
            CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
    }

    public abstract void setTitle(String title);

    public abstract void setNavigationClickListener(View.OnClickListener action);

    public abstract void setDescription(String description);
}
