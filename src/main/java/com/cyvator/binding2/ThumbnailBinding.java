/*
 * Binds a media thumbnail card: title, subtitle and duration texts, an overlay image whose
 * visibility follows a flag, and a thumbnail loaded from a URL through the GlideBindingAdapter of
 * the DataBindingComponent. Each of the five setters marks one bit from 0x1 to 0x10, and
 * invalidateAll marks 0x20. executeBindings updates each view only when its own bit or 0x20 is
 * set. The card container and the play icon are located by id and are never updated here.
 */
package com.cyvator.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.cyvator.binding.GlideBindingAdapter;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;

public class ThumbnailBinding extends ThumbnailBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 and 7 hold the card container and the play icon, found by id because nothing is
     * bound to them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail_image_container, 6);
        sViewsWithIds.put(R.id.play_icon, 7);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public ThumbnailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are mapped in all; slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ThumbnailBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (MaterialCardView) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
        );
        // Required because the 0x30 section asks the component for the image adapter; a missing
        // component fails here rather than in the middle of a bind.
        ensureBindingComponentIsNotNull(GlideBindingAdapter.class);
        this.durationText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overlayView.setTag(null);
        this.thumbnailImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is set alone and matches all five masks, so the first pass fills every
                // bound view.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable String Duration) {
        this.duration = Duration;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setOverlayVisible(boolean OverlayVisible) {
        this.overlayVisible = OverlayVisible;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }
    @Override
    public void setThumbnailUrl(@Nullable String ThumbnailUrl) {
        this.thumbnailUrl = ThumbnailUrl;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(323);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        java.lang.String duration = this.duration;
        boolean overlayVisible = this.overlayVisible;
        java.lang.String title = this.title;
        java.lang.String thumbnailUrl = this.thumbnailUrl;

        // Example: after setDuration("3:45") only bit 0x2 is set. 0x2 & 0x22 != 0 updates
        // durationText, while 0x2 masked with 0x21, 0x24, 0x30 and 0x28 gives 0 each time, so
        // nothing else is touched.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, duration);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            int overlayVisibleViewVisibilityToVisibility = ViewVisibility.toVisibility(overlayVisible);

            this.overlayView.setVisibility(overlayVisibleViewVisibilityToVisibility);
        }
        // Only a URL change (0x10) or a full refresh reaches the image load, so text or overlay
        // changes never restart it. A null URL is passed on as it is.
        if ((dirtyFlags & 0x30L) != 0) {
            GlideBindingAdapter glideBindingAdapter = mBindingComponent.getImageBindingAdapters();
            Drawable androidDrawableNull = null;
            glideBindingAdapter.setImageUrl(this.thumbnailImage,
                    thumbnailUrl,
                    androidDrawableNull,
                    0,
                    Integer.valueOf(2131230917),
                    androidDrawableNull,
                    0.0F,
                    0.0F,
                    false,
                    false,
                    false,
                    (com.bumptech.glide.request.RequestListener) null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    /**
     * Always returns false: no observable fields are registered, since super received a field
     * count of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
