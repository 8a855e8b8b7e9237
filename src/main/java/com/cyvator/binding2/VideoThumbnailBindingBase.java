/*
 * Exposes the play icon and the thumbnail card as public final fields, set once in the
 * constructor, so callers reach these views without any bound variables.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("unused")
public abstract class VideoThumbnailBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final MaterialCardView thumbnailCard;

    protected VideoThumbnailBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView playIcon, MaterialCardView thumbnailCard) {
        super(bindingComponent, root, localFieldCount);
        this.playIcon = playIcon;
        this.thumbnailCard = thumbnailCard;
    }

}
