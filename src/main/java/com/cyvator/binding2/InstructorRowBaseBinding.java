/*
 * Declares the abstract base for an instructor row binding: public references to a guideline,
 * thumbnail and icon images, and title and subtitle text views. It also holds protected click
 * listener, favorite state item, subtitle, title and visible variables that subclasses store
 * through the five abstract setters. The constructor hands the binding component, root and local
 * field count to ViewDataBinding and then assigns each view argument to the field of the same
 * name, so callers must follow the parameter order, not the field order.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class InstructorRowBaseBinding extends ViewDataBinding {

    public final Guideline guideline;

    public final ImageView iconView;

    public final ImageView thumbnailView;

    public final TextView titleView;

    public final TextView subtitleView;

    // variables

    protected View.OnClickListener clickListener;

    protected com.cyvator.core.FavoriteState item;

    protected String subtitle;

    protected String title;

    protected boolean visible;



    protected InstructorRowBaseBinding(Object _bindingComponent,
            View object, int localFieldCount,
            Guideline guideline,
            ImageView thumbnailView,
            ImageView iconView,
            TextView titleView,
            TextView subtitleView) {
        super(_bindingComponent, object, localFieldCount);
        this.guideline = guideline;
        this.thumbnailView = thumbnailView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setItem(com.cyvator.core.FavoriteState Item);
    public abstract void setTitle(java.lang.String title);
    public abstract void setVisible(boolean visible);
    public abstract void setSubtitle(java.lang.String subtitle);

}
