/*
 * Declares the seven views of a thumbnail layout as public final fields, assigned once in the
 * constructor. It also holds five protected values (subtitle, duration, overlay flag, title and
 * thumbnail URL) that subclasses store through the abstract setters and push into those views when
 * they bind. Callers reach the views directly through the fields and change content only through
 * the setters.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Abstract base for Thumbnail Display.
 */
public abstract class ThumbnailBindingBase extends ViewDataBinding  {
    public final TextView durationText;
    public final TextView subtitleText;
    public final ImageView playIcon;
    public final ImageView overlayView;
    public final MaterialCardView cardView;
    public final ImageView thumbnailImage;
    public final TextView titleText;
    /**
     * Written by the matching setters and read together in the subclass's binding pass; the string
     * values may be null, as the setters' annotations allow.
     */
    protected String subtitle;
    protected String duration;
    protected boolean overlayVisible;
    protected String title;
    protected String thumbnailUrl;
    protected ThumbnailBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView durationText
        , TextView subtitleText
        , ImageView playIcon
        , ImageView overlayView
        , MaterialCardView cardView
        , ImageView thumbnailImage
        , TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.durationText = durationText;
        this.subtitleText = subtitleText;
        this.playIcon = playIcon;
        this.overlayView = overlayView;
        this.cardView = cardView;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
    }
    public abstract void setSubtitle(@Nullable String Subtitle);
    public abstract void setDuration(@Nullable String Duration);
    public abstract void setOverlayVisible(boolean OverlayVisible);
    public abstract void setTitle(@Nullable String Title);
    public abstract void setThumbnailUrl(@Nullable String ThumbnailUrl);

}
