/*
 * Binds seven card variables to a root layout, a title text view, a caption label, a caption view
 * and an icon. Each typed setter stores its value, sets one bit in dirtyFlags and requests a
 * rebind. executeBindings later takes a snapshot of the bits and clears them under the lock, then
 * updates only the views whose masks match. Bit 128 means a full refresh and is part of every
 * mask, so invalidateAll reapplies everything. The favorite state picks the icon drawable and
 * decides whether the icon is clickable, and one OnClickHandler instance serves both caption
 * views.
 */
package com.cyvator.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.FavoriteState;
import com.cyvator.cyclebar.R;

public class CardBinding3 extends CardBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Created on the first bind that has a non-null listener, then reused, so rebinding does not
     * build a new wrapper each time.
     */
    private OnClickHandler onClickHandler;
    /**
     * Bits: 1 subtitle, 2 titleVisible, 4 caption, 8 favorite, 16 actionVisible, 32 onClick, 64
     * title, 128 everything. Read and written only under this object's lock.
     */
    private long dirtyFlags;
    private final ConstraintLayout container;
    private final TextView captionLabel;

    static {
        // No included layouts and no views found only by id, so mapBindings locates every view
        // through its binding tag.
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    public CardBinding3(
        androidx.databinding.DataBindingComponent bindingComponent,
        View contentView
    ) {
        // mapBindings fills a five-slot array from the view tree: 0 root layout, 1 title, 2
        // caption view, 3 caption label, 4 icon.
        this(bindingComponent, contentView, mapBindings(bindingComponent, contentView, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private CardBinding3(
        androidx.databinding.DataBindingComponent bindingComponent,
        View contentView,
        Object[] bindings
    ) {
        super(bindingComponent, contentView, 0, (TextView) bindings[1], (ImageView) bindings[4], (TextView) bindings[2]);
        // The -1 is overwritten at once by invalidateAll below, which leaves only the full-refresh
        // bit.
        dirtyFlags = -1;
        titleView.setTag(null);
        container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        captionLabel = (TextView) bindings[3];
        captionLabel.setTag(null);
        icon.setTag(null);
        captionView.setTag(null);
        setRootTag(contentView);
        // Schedules a first pass so every view is bound once even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 forces every binding to run once
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setTitle(@Nullable String newTitle) {
        this.title = newTitle;
        synchronized (this) {
            // Example: setTitle sets bit 64. In executeBindings only the title mask 0xc0 matches
            // 64, so only the title text is rewritten.
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setTitleVisible(boolean newTitleVisible) {
        this.titleVisible = newTitleVisible;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String newSubtitle) {
        this.subtitle = newSubtitle;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(306);
        super.requestRebind();
    }

    @Override
    public void setActionVisible(boolean newActionVisible) {
        this.actionVisible = newActionVisible;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void setCaption(@Nullable String newCaption) {
        this.caption = newCaption;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener newOnClick) {
        this.onClick = newOnClick;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setFavorite(@Nullable FavoriteState newFavorite) {
        this.favorite = newFavorite;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing it in one locked step means a setter that runs
            // during this pass sets fresh bits that survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        boolean titleVisible = this.titleVisible;
        String caption = this.caption;
        FavoriteState itemFavorite = this.favorite;
        boolean actionVisible = this.actionVisible;
        View.OnClickListener onClick = this.onClick;
        String title = this.title;
        OnClickHandler onClickAndroidViewViewOnClickListener = null;
        boolean itemFavoriteRequestInProgress = false;
        Drawable iconAndroidDrawableDrawable = null;
        boolean itemFavoriteIsFavorite = false;

        // Each mask is the variable's own bit plus 0x80. After setCaption the flags are 4, so 0x84
        // matches and every other mask gives zero.
        long dirtyFlagsForTitle = dirtyFlags & 0xc0L;
        long dirtyFlagsForTitleVisible = dirtyFlags & 0x82L;
        long dirtyFlagsForCaption = dirtyFlags & 0x84L;
        long dirtyFlagsForFavorite = dirtyFlags & 0x88L;
        long dirtyFlagsForActionVisible = dirtyFlags & 0x90L;
        long dirtyFlagsForOnClick = dirtyFlags & 0xa0L;
        if (dirtyFlagsForFavorite != 0) {
            // A null favorite leaves both values false, so the icon shows ic_favorite and stays
            // clickable.
            if (itemFavorite != null) {
                itemFavoriteIsFavorite = itemFavorite.isFavorite();
                itemFavoriteRequestInProgress = itemFavorite.isRequestInProgress();
            }
            if (dirtyFlagsForFavorite != 0) {
                if (itemFavoriteIsFavorite) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }

            // A favorited item shows the unfavorite icon and vice versa
            Context context = this.icon.getContext();
            Drawable temp = AppCompatResources.getDrawable(context, itemFavoriteIsFavorite ? R.drawable.ic_unfavorite
                : R.drawable.ic_favorite);
            iconAndroidDrawableDrawable = temp;
        }
        boolean temp = !itemFavoriteRequestInProgress;
        // The icon is clickable only while no favorite request is in progress. The value is
        // applied only under the favorite mask, the same condition that computed it.
        boolean iconAndroidViewViewClickable = (dirtyFlagsForFavorite != 0) ? temp : false;
        if (dirtyFlagsForOnClick != 0) {
            // When onClick is null the local wrapper stays null, so both caption views get a null
            // listener and lose any earlier click handling.
            if (onClick != null) {
                if (onClickHandler == null) {
                    onClickHandler = new OnClickHandler();
                }
                onClickAndroidViewViewOnClickListener = onClickHandler.wrap(onClick);
            }
        }
        if (dirtyFlagsForTitle != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (dirtyFlagsForTitleVisible != 0) {
            this.titleView.setVisibility(ViewVisibility.toVisibility(titleVisible));
        }
        if (dirtyFlagsForOnClick != 0) {
            // Both caption views receive the same handler instance, so a press on either one
            // reaches the same listener.
            this.captionLabel.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.captionView.setOnClickListener(onClickAndroidViewViewOnClickListener);
        }
        if (dirtyFlagsForCaption != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionLabel, caption);
        }
        if (dirtyFlagsForFavorite != 0) {
            this.icon.setClickable(iconAndroidViewViewClickable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconAndroidDrawableDrawable);
        }
        if (dirtyFlagsForActionVisible != 0) {
            this.icon.setVisibility(ViewVisibility.toVisibility(actionVisible));
        }
        // The subtitle string goes to captionView and the caption string goes to captionLabel.
        // Mask 0x81 is the subtitle bit plus full refresh.
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, subtitle);
        }
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        // No observable objects are registered (local field count 0), so there is never a field
        // change to handle.
        return false;
    }

    /**
     * Forwards clicks to the listener last passed to wrap. Because one instance is reused across
     * binds, only the latest listener receives clicks.
     */
    public static class OnClickHandler implements View.OnClickListener {
        private View.OnClickListener listener;

        public OnClickHandler wrap(View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
