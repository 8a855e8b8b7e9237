/*
 * Declares the views and nullable string state shared by card-thumbnail bindings. The constructor
 * stores four view references that the subclass takes from its mapped slots. The setters are
 * abstract so each subclass marks its own dirty bits, and the getters return whatever the last
 * setter stored.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class CardThumbnailBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final View overlay;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    @Nullable
    protected String mImageUrl;
    @Nullable
    protected String mTitle;
    @Nullable
    protected String mSubtitle;

    /**
     * localFieldCount is handed to ViewDataBinding unchanged. CardThumbnailBinding passes 0, so no
     * observable fields are tracked.
     */
    protected CardThumbnailBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView thumbnail, View overlay, TextView subtitleView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.overlay = overlay;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }
}
