/*
 * Binds an item row to seven values set through typed setters: an instructor image, a title, a
 * subtitle label with an optional favorite icon, and a button. Each setter stores its value, sets
 * its own bit in mDirtyFlags and asks for a rebind. executeBindings later takes the flags under
 * the lock, clears them, and updates only the views whose mask shares a bit with them. Bit 0x80 is
 * set by invalidateAll and appears in every mask, so a full invalidate refreshes all views. Image
 * loading and the button and label adapters come from the DataBindingComponent, which the
 * constructor requires.
 */
package com.cyvator.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.binding.GlideBindingAdapter;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;

public class CycleBarItemBindingImpl extends CycleBarItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 are found by id, while slots 0 to 4 come from binding tags in the layout.
        sViewsWithIds.put(R.id.empty_space, 5);
        sViewsWithIds.put(R.id.bottom_border, 6);
    }

    private final ConstraintLayout mboundView0;
    /**
     * One delegate is kept for the binding's life and retargeted on each rebind instead of being
     * reallocated.
     */
    private ClickDelegate mClickListenerAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 favorite, 0x2 title, 0x4 visible, 0x8 clickListener, 0x10 imageUrl, 0x20 selected,
     * 0x40 subtitle, 0x80 full rebind. Starts as -1 so the binding is pending from the start.
     */
    private long mDirtyFlags = -1;

    public CycleBarItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CycleBarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[6]
                , (Button) bindings[4]
                , (View) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Fails at construction if no binding component was given, rather than at the first
        // executeBindings call that reads mBindingComponent.
        this.ensureBindingComponentIsNotNull(GlideBindingAdapter.class);
        this.favoriteButton.setTag(null);
        this.instructorImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.favoriteLabel.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, since 0x80 alone already matches
            // every mask in executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFavorite(boolean Favorite) {
        this.favorite = Favorite;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(306);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running during this pass sets its
            // bit again and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean favorite = this.favorite;
        String title = this.title;
        boolean visible = this.visible;
        View.OnClickListener clickListener = this.clickListener;
        String imageUrl = this.imageUrl;
        boolean selected = this.selected;
        String subtitle = this.subtitle;
        ClickDelegate clickDelegate = null;
        Drawable favoriteDrawable = null;

        if ((dirtyFlags & 0x81L) != 0) {
            if ((dirtyFlags & 0x81L) != 0) {
                if (favorite) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            // Example: setFavorite(true) leaves 0x1 set, so the drawable is loaded here. With
            // false it stays null, and the label's drawable slot is given null below.
            if (favorite) {
                favoriteDrawable = AppCompatResources.getDrawable(this.favoriteLabel.getContext(), R.drawable.ic_unfavorite);
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // A null listener leaves clickDelegate null, so the button's listener is cleared
            // below.
            if (clickListener != null) {
                if (this.mClickListenerAndroidViewViewOnClickListener == null) {
                    this.mClickListenerAndroidViewViewOnClickListener = new ClickDelegate();
                }
                // wrap stores the new target in the existing delegate and returns that delegate.
                clickDelegate = this.mClickListenerAndroidViewViewOnClickListener.wrap(clickListener);
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.favoriteButton.setOnClickListener(clickDelegate);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mBindingComponent.getAppBindingAdapters().setInvisible(this.favoriteButton, selected);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Runs only when imageUrl changed or on a full rebind, and passes the placeholder
            // drawable to the adapter along with the URL.
            this.mBindingComponent.getImageBindingAdapters().setImageUrl(this.instructorImage, imageUrl, null, 0,
                    Integer.valueOf(R.drawable.instructor_placeholder), null, 0f, 0f, false, false, false, null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.favoriteLabel, subtitle);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.mBindingComponent.getAppBindingAdapters().setCompoundDrawable(this.favoriteLabel, null, null, favoriteDrawable, null,
                    Integer.valueOf(R.color.icon_tint_color));
        }
        // Example: after only setTitle, the flags are 0x2. Since 0x2 & 0x82 is nonzero, the title
        // is set; since 0x2 & 0x81 is zero, the favorite drawable is left alone.
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.titleText.setVisibility(ViewVisibility.toVisibility(visible));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards clicks to whatever listener the last wrap call stored, so the view keeps one
     * listener object while its target changes.
     */
    public static class ClickDelegate implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public ClickDelegate wrap(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target lets the caller clear the view's listener in one
            // assignment.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
