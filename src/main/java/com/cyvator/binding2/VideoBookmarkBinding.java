/*
 * Binds a bookmarked-video card (thumbnail, duration, title and subtitle) to values held in
 * VideoBookmarkBindingBase. Setters store their value, set a dirty bit (0x1 title, 0x2 duration,
 * 0x4 subtitle, 0x8 bookmarked, 0x20 image URL, 0x40 all views) and schedule a rebind.
 * executeBindings clears the bits under the lock and writes only the views whose bits are set. The
 * thumbnail loads through the binding component's image adapters, and the duration view's
 * visibility comes from the negated bookmarked flag.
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
import com.cyvator.core.video.entities.BookmarkState;
import com.cyvator.cyclebar.R;

public class VideoBookmarkBinding extends VideoBookmarkBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // view3 has no binding expression, so it is mapped by id to slot 5 and handed to the base
        // class as the divider.
        viewsWithIds.put(R.id.view3, 5);
    }
    // views
    @NonNull
    private final MaterialCardView cardView;
    // variables
    private long dirtyFlags = -1;

    public VideoBookmarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the card, 1 the thumbnail, 2 to 4 the three text views, and 5 the view
        // mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private VideoBookmarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[5]
        );
        // The thumbnail is loaded through mBindingComponent, so this checks that a component was
        // supplied before the first pass.
        ensureBindingComponentIsNotNull(GlideBindingAdapter.class);
        this.thumbnail.setTag(null);
        this.durationView.setTag(null);
        this.titleView.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Replaces -1 with 0x40, so every branch runs on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }
    @Override
    public void setBookmarked(boolean Bookmarked) {
        this.mBookmarked = Bookmarked;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    @Override
    public void setBookmarkState(@Nullable BookmarkState bookmarkState) {
        this.mBookmarkState = bookmarkState;
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            dirtyFlags |= 0x20L;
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
        final java.lang.String Duration = this.mDuration;
        final java.lang.String Subtitle = this.mSubtitle;
        final boolean Bookmarked = this.mBookmarked;
        final java.lang.String ImageUrl = this.mImageUrl;

        int durationViewAndroid_visibility = 0;

        // 0x60 is the image URL bit plus the all-views bit, so text changes do not reload the
        // thumbnail.
        if ((dirtyFlags & 0x60L) != 0) {
	        mBindingComponent.getImageBindingAdapters().setImageUrl(this.thumbnail, ImageUrl, null, 0, 2131230917, null, 0, 0, false, true, false, null);
        }
        // The duration is only shown while the item is not bookmarked.
        if ((dirtyFlags & 0x48L) != 0) {
	        // Example: setBookmarked(true) sets 0x8, so ViewVisibility.toVisibility receives
	        // false. The duration text branch (0x42) is skipped because its text did not change.
	        durationViewAndroid_visibility = ViewVisibility.toVisibility(!Bookmarked);
        }
        // Text and visibility have separate masks, so setting only the duration (0x2) updates its
        // text without applying a visibility.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.durationView, Duration);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.durationView.setVisibility(durationViewAndroid_visibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, Title);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, Subtitle);
        }
    }

    /**
     * No observable fields were registered with super, so no field change can request a rebind.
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
