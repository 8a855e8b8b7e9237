/*
 * Declares the seven card variables and the three views shared with subclasses. A subclass such as
 * CardBinding3 implements the setters, marks its own dirty bits and binds the stored values to
 * these views.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.core.FavoriteState;

public abstract class CardBindingBase extends ViewDataBinding {
    /**
     * These variables are written by the subclass setters and read during its binding pass. They
     * are null or false until set.
     */
    protected String title;
    protected boolean titleVisible;
    protected String subtitle;
    protected String caption;
    protected boolean actionVisible;
    protected View.OnClickListener onClick;
    protected FavoriteState favorite;
    /**
     * Public so callers can reach the views directly. Each is assigned once in the constructor
     * from the views the subclass mapped.
     */
    public final TextView titleView;
    public final ImageView icon;
    public final TextView captionView;

    protected CardBindingBase(
        Object bindingComponent,
        View contentView,
        int localFieldCount,
        TextView titleView,
        ImageView icon,
        TextView captionView
    ) {
        super(bindingComponent, contentView, localFieldCount);
        this.titleView = titleView;
        this.icon = icon;
        this.captionView = captionView;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener newOnClick);

    public abstract void setFavorite(@Nullable FavoriteState newFavorite);

    public abstract void setTitle(@Nullable String newTitle);

    public abstract void setTitleVisible(boolean newTitleVisible);

    public abstract void setSubtitle(@Nullable String newSubtitle);

    public abstract void setActionVisible(boolean newActionVisible);

    public abstract void setCaption(@Nullable String newCaption);
}
