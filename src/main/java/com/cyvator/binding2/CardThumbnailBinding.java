/*
 * Binds a card with a thumbnail, title and subtitle to three strings held in
 * CardThumbnailBindingBase. Setters mark bits 0x1 title, 0x2 subtitle and 0x4 image URL, and 0x8
 * is the all-views bit. executeBindings clears the bits under the lock and updates only the
 * affected views. The image loads through the binding component's image adapters, and the subtitle
 * view's visibility depends on whether a subtitle is set.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.cyvator.binding.GlideBindingAdapter;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;

public class CardThumbnailBinding extends CardThumbnailBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The gradient view has no binding expression, so it is found by id and put in slot 4,
        // which the base class receives as its overlay.
        viewsWithIds.put(R.id.gradient_view, 4);
    }
    // views
    @NonNull
    private final MaterialCardView cardView;
    // variables
    private long dirtyFlags = -1;

    public CardThumbnailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the card, 1 the thumbnail, 2 and 3 the two text views, and 4 the overlay
        // mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private CardThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        // The thumbnail is loaded through mBindingComponent, so this checks that a component was
        // supplied before any pass runs.
        ensureBindingComponentIsNotNull(GlideBindingAdapter.class);
        this.thumbnail.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the all-views bit is needed, since every mask below includes 0x8.
            dirtyFlags = 0x8L;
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
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(320);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            dirtyFlags |= 0x4L;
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
        final java.lang.String Title = this.mTitle;
        final java.lang.String Subtitle = this.mSubtitle;
        final java.lang.String ImageUrl = this.mImageUrl;

        int subtitleViewAndroid_visibility = 0;

        boolean booleanEmptySubtitleBoolean = false;

        // 0xc is the image URL bit plus the all-views bit, so a title-only change (0x1) does not
        // reload the image.
        if ((dirtyFlags & 0xcL) != 0) {
	        mBindingComponent.getImageBindingAdapters().setImageUrl(this.thumbnail, ImageUrl, null, 0, 2131230917, null, 0, 0, false, true, false, null);
        }
        // The subtitle is only shown when one is set.
        if ((dirtyFlags & 0xaL) != 0) {
            // Tests only for null, so an empty string counts as set. Example: setSubtitle("")
            // gives true here, and the empty view gets the visibility for true.
            booleanEmptySubtitleBoolean = Subtitle != null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
	        subtitleViewAndroid_visibility = ViewVisibility.toVisibility(booleanEmptySubtitleBoolean);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Text and visibility are written in the same pass from the same snapshot, so they
            // always match.
            TextViewBindingAdapter.setText(this.subtitleView, Subtitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.subtitleView.setVisibility(subtitleViewAndroid_visibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, Title);
        }
    }

    /**
     * No observable fields were registered with super, so no field change can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int LocalFieldIndex, Object Object, int FieldIndex) {
    	return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
