/*
 * Abstract data-binding base for the upsell screen. The constructor stores nine text views
 * supplied by a subclass in public final fields, and passes the binding component, root and local
 * field count on to ViewDataBinding. The video actions and the selected flag have abstract setters
 * but no getters, so their values are read back only through the protected fields.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.video.VideosView;

/**
 * Holds the upsell screen's views (fragment_upsell) and its two variables, the video actions and
 * the selected flag; VideoOptionsBinding stores them and requests a rebind.
 */
public abstract class UpsellBinding extends ViewDataBinding {

    public final TextView allBrandDefinition;
    public final TextView allBrandEmailReminder;
    public final TextView deleteView;
    public final TextView descriptionView;
    public final TextView durationView;
    public final TextView openView;
    public final TextView ratingView;
    public final TextView shareView;
    public final TextView titleView;

    /**
     * Java defaults apply until a subclass setter writes them: null for the actions and false for
     * selected.
     */
    protected VideosView videoActions;
    protected boolean selected;

    protected UpsellBinding(Object bindingComponent, View root, int localFieldCount,
            TextView allBrandDefinition, TextView allBrandEmailReminder, TextView deleteView,
            TextView descriptionView, TextView durationView, TextView openView, TextView ratingView,
            TextView shareView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.allBrandDefinition = allBrandDefinition;
        this.allBrandEmailReminder = allBrandEmailReminder;
        this.deleteView = deleteView;
        this.descriptionView = descriptionView;
        this.durationView = durationView;
        this.openView = openView;
        this.ratingView = ratingView;
        this.shareView = shareView;
        this.titleView = titleView;
    }

    public abstract void setVideoActions(@Nullable VideosView videoActions);

    public abstract void setSelected(boolean selected);
}
