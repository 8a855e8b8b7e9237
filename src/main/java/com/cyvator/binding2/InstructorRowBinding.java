/*
 * Binds an instructor row: title text, a thumbnail used as a favorite toggle, an icon image and a
 * click listener on the whole row. The thumbnail's drawable and clickability follow the item state
 * and its visibility follows the visible flag, while the icon is loaded through the Glide binding
 * adapter from the subtitle string. Setters store the value, mark one dirty bit, notify a fixed
 * property id and request a rebind. executeBindings snapshots and clears the flags and writes only
 * the views whose mask bits are set. Construction requires a binding component that supplies the
 * image adapters.
 */
package com.cyvator.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.binding.GlideBindingAdapter;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;

public class InstructorRowBinding extends InstructorRowBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the divider and textView3 ids to slots 4 and 5 of the six-slot array, which the
     * constructor passes as the guideline and the subtitle view.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.textView3, 5);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private RowClickHandler clickHandler;

    /**
     * Bits: 0x1 title, 0x2 subtitle, 0x4 visible, 0x8 item, 0x10 clickListener, 0x20 full rebind;
     * -1 keeps every bit set until invalidateAll.
     */
    private long dirtyFlags = -1L;

    public InstructorRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InstructorRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 1 the icon, 2 the title and 3 the thumbnail; slots 4 and 5 come from
        // the id table.
        super(bindingComponent, root, 0
            , (Guideline) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // Fails at construction when no binding component is given, because executeBindings
        // fetches the image adapters from mBindingComponent.
        ensureBindingComponentIsNotNull(GlideBindingAdapter.class);
        this.thumbnailView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because every mask tested in executeBindings includes it.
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
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }
    @Override
    public void setItem(com.cyvator.core.FavoriteState Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing under the lock lets setters that run during the bind queue
            // another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        boolean visible = this.visible;
        com.cyvator.core.FavoriteState item = this.item;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean favoriteItemIsFav = false;
        // 0x28 means item or full rebind; the thumbnail's drawable and clickability are derived
        // only then.
        long itemDirty = dirtyFlags & 0x28L;
        android.graphics.drawable.Drawable thumbnailViewContextGetDrawa;

        if (itemDirty != 0) {
                boolean favoriteItemRequestInProgress;
                if (item != null) {
                    // read item.isFavorite()
                    favoriteItemIsFav = item.isFavorite();
                    // read item.isRequestInProgress()
                    favoriteItemRequestInProgress = item.isRequestInProgress();
                }
                else {
                    // A null item counts as not favorite and not in progress, so the thumbnail
                    // shows ic_favorite and stays clickable.
                    favoriteItemRequestInProgress = false;
                }
                if (itemDirty != 0) {
                    if(favoriteItemIsFav) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // e.g. isFavorite() true with no request running gives ic_unfavorite and a
                // clickable thumbnail.
                thumbnailViewContextGetDrawa = AppCompatResources.getDrawable(this.thumbnailView.getContext()
                , favoriteItemIsFav ? R.drawable.ic_unfavorite : R.drawable.ic_favorite);
                // from here on the flag holds whether the icon is clickable,
                // which it is not while a request is running
                favoriteItemIsFav = !favoriteItemRequestInProgress;
        }
        else {
            // Never applied, because the thumbnail is written only when 0x28 is set.
            thumbnailViewContextGetDrawa = null;
        }
        long clickDirty = dirtyFlags & 0x30L;
        RowClickHandler clickHandlerSetDelegate;
        // When clickDirty is set and the listener is null, the handler is skipped and null is
        // installed below, which removes the row's click listener.
        if (clickDirty != 0 && clickListener != null) {
            RowClickHandler handler = this.clickHandler;
            if (handler == null) {
                handler = new RowClickHandler();
                this.clickHandler = handler;
            }
            clickHandlerSetDelegate = handler.setDelegate(clickListener);
        }
        else {
            clickHandlerSetDelegate = null;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.thumbnailView.setClickable(favoriteItemIsFav);
            ImageViewBindingAdapter.setImageDrawable(this.thumbnailView, thumbnailViewContextGetDrawa);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.thumbnailView.setVisibility(ViewVisibility.toVisibility(visible));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Passes the subtitle string as the image source and instructor_placeholder as a
            // resource id; the other drawables and the request listener are null, the floats are
            // zero and the flags are false.
            GlideBindingAdapter glideBindingAdapter = mBindingComponent.getImageBindingAdapters();
            ImageView iconView = this.iconView;
            Drawable noDrawable = (Drawable) null;
            glideBindingAdapter.setImageUrl(iconView, subtitle, noDrawable, 0, Integer.valueOf(R.drawable.instructor_placeholder), noDrawable, 0.0F, 0.0F, false,
                    false, false, (com.bumptech.glide.request.RequestListener) null);
        }
        if (clickDirty != 0) {
            // Installs the shared handler, or null when the listener is null.
            this.rootLayout.setOnClickListener(clickHandlerSetDelegate);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
    }
    /**
     * Works like the favorite row's handler: one fixed listener object whose delegate is swapped,
     * with setDelegate returning null for a null delegate.
     */
    public static class RowClickHandler implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener delegate;

        public RowClickHandler setDelegate(android.view.View.OnClickListener delegate) {
            this.delegate = delegate;
            return (delegate == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // setDelegate is only called with a non-null listener in this file, so an attached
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
