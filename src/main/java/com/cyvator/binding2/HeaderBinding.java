package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A simple header view with a title, subtitle, and an icon.
 * Subclasses own the dirty flags and the view updates.
 * 
 * Binding Requirements:
 * <ul>
 * <li>headerTitle: A String identifying the title of this View.</li>
 * <li>headerSubtitle: A String identifying the subtitle of this View.</li>
 * </ul>
 */
public abstract class HeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    /**
     * The abstract setters store these values. The three views are exposed for callers to use
     * directly.
     */
    @Bindable
    protected String headerTitle;
    @Bindable
    protected String headerSubtitle;

    /**
     * The argument order is title, icon, then subtitle, which differs from the field order.
     * Passing the views in field order would put them in the wrong fields.
     */
    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView titleView, ImageView iconView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    public abstract void setHeaderTitle(@Nullable String headerTitle);

    public abstract void setHeaderSubtitle(@Nullable String headerSubtitle);
}
