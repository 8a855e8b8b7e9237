/*
 * Binds a favorite row: title, subtitle and label text, a tag view shown for a non-null label, and
 * a favorite icon whose image, visibility and click handling come from the item state, the
 * favorite flag and a click listener. Each setter stores its value, ORs one bit into dirtyFlags,
 * notifies a fixed property id and requests a rebind. executeBindings snapshots and clears the
 * flags, derives values only for groups whose bits are set, then writes each view only when its
 * own mask matches. Icon clicks go through a reused FavoriteClickHandler that forwards to the
 * current listener.
 */
package com.cyvator.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;

public class FavoriteItemBinding extends FavoriteItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ImageView favoriteIcon;
    private final ConstraintLayout rootLayout;
    private final TextView tagView;
    // listeners
    private FavoriteClickHandler clickHandler;

    /**
     * Bits: 0x1 label, 0x2 favorite, 0x4 item, 0x8 title, 0x10 clickListener, 0x20 subtitle, 0x40
     * full rebind; -1 keeps all bits set until invalidateAll.
     */
    private long dirtyFlags = -1L;

    public FavoriteItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 2 and 1 are passed as the title and subtitle views, 3 is the
        // tag view and 4 the favorite icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FavoriteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagView = (TextView) bindings[3];
        this.tagView.setTag(null);
        this.favoriteIcon = (ImageView) bindings[4];
        this.favoriteIcon.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough because every mask tested in executeBindings includes it.
                dirtyFlags = 0x40L;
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
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setFavorite(boolean Favorite) {
        this.favorite = Favorite;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }
    @Override
    public void setItem(com.cyvator.core.FavoriteState Item) {
        // Bit 0x4 feeds both the icon drawable and, through the 0x54 group, the icon's
        // clickability.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // Bit 0x10 re-evaluates the click wiring; a null listener leaves the icon with no click
        // listener after the next bind.
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(320);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so setters that run during the bind schedule
        // another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String label = this.label;
        boolean favorite = this.favorite;
        com.cyvator.core.FavoriteState item = this.item;
        java.lang.String title = this.title;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String subtitle = this.subtitle;
        boolean favoriteItemRequestInProgress = false;
        // the tag is shown only when a label is set
        boolean tagViewVisibility = (dirtyFlags & 0x41L) != 0 && label != null;
        FavoriteClickHandler clickHandlerSetDelegate;
        boolean favoriteIconClickable;
        Drawable favoriteIconItem;

        // 0x54 covers item, clickListener and full rebind, the inputs of the icon drawable and
        // click wiring; e.g. after only setClickListener (0x10) the handler is rebuilt, while
        // favoriteIconItem stays null and is not applied because 0x44 does not match.
        if ((dirtyFlags & 0x54L) != 0) {
                if ((dirtyFlags & 0x44L) != 0) {
                    boolean itemIsFavorite;
                    if (item != null) {
                        // read item.isFavorite()
                        itemIsFavorite = item.isFavorite();
                    }
                    else {
                        // A null item counts as not favorite, which selects the ic_favorite
                        // drawable.
                        itemIsFavorite = false;
                    }
                    if((dirtyFlags & 0x44L) != 0) {
                        if(itemIsFavorite) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // A favorite item gets ic_unfavorite and any other item gets ic_favorite, each
                    // loaded against the icon's own context.
                    favoriteIconItem = itemIsFavorite
                            ? AppCompatResources.getDrawable(this.favoriteIcon.getContext(), R.drawable.ic_unfavorite)
                            : AppCompatResources.getDrawable(this.favoriteIcon.getContext(), R.drawable.ic_favorite);
                }
                else {
                    favoriteIconItem = null;
                }
                if (item != null) {
                    // read item.isRequestInProgress()
                    favoriteItemRequestInProgress = item.isRequestInProgress();
                }
                // The handler object is reused across binds and only its delegate is swapped, so
                // no listener is allocated per bind.
                if (clickListener != null) {
                    FavoriteClickHandler handler = this.clickHandler;
                    if (handler == null) {
                        handler = new FavoriteClickHandler();
                        this.clickHandler = handler;
                    }
                    clickHandlerSetDelegate = handler.setDelegate(clickListener);
                }
                else {
                    clickHandlerSetDelegate = null;
                }
                // the icon is not clickable while a request is running
                favoriteIconClickable = !favoriteItemRequestInProgress;
        }
        else {
            // Nothing in the icon group is dirty, so these defaults are never written to the view.
            clickHandlerSetDelegate = null;
            favoriteIconClickable = false;
            favoriteIconItem = null;
        }
        long titleDirty = dirtyFlags & 0x48L;
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.tagView, label);
            this.tagView.setVisibility(ViewVisibility.toVisibility(tagViewVisibility));
        }
        if ((dirtyFlags & 0x44L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.favoriteIcon, favoriteIconItem);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Visibility comes from the separate favorite variable, independent of the item's own
            // isFavorite() value.
            this.favoriteIcon.setVisibility(ViewVisibility.toVisibility(favorite));
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // Sets the handler, or null, as the click listener together with the clickable flag;
            // with a null item the icon stays clickable because no request is reported in
            // progress.
            ViewBindingAdapter.setOnClick(this.favoriteIcon, clickHandlerSetDelegate, favoriteIconClickable);
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
    }
    /**
     * Wraps a caller's listener so the binding keeps one listener object; setDelegate returns null
     * for a null delegate, so the view then gets no listener.
     */
    public static class FavoriteClickHandler implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener delegate;

        public FavoriteClickHandler setDelegate(android.view.View.OnClickListener delegate) {
            this.delegate = delegate;
            return (delegate == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // In this file setDelegate is called only with a non-null listener, so an attached
            // handler always has a delegate.
            this.delegate.onClick(view); 
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
