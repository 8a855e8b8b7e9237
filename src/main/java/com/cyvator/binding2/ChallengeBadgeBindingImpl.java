/*
 * Displays a title-driven image and a subtitle text whose alpha follows a selected flag. The title
 * string is handed to the Glide binding adapter as the image source, and the subtitle becomes the
 * text. No object is observed, so values arrive only through the three setters and invalidateAll.
 * The constructor's check makes a DataBindingComponent that supplies the Glide adapter mandatory.
 */
package com.cyvator.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.binding.GlideBindingAdapter;

/**
 * Binds selected, title and subtitle to one image and one text view. Each setter sets its own
 * dirty bit, and executeBindings() updates only the views whose mask includes a set bit.
 */
public class ChallengeBadgeBindingImpl extends ChallengeBadgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView titleText;

    /**
     * Starts with every bit set, so nothing counts as clean until the constructor's invalidateAll() call
     * replaces it.
     */
    private long mDirtyFlags = -1L;

    public ChallengeBadgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the container, 1 the image and 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChallengeBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
        );
        // Fails early when no binding component was supplied, because executeBindings calls
        // mBindingComponent.getImageBindingAdapters() without a null check.
        this.ensureBindingComponentIsNotNull(GlideBindingAdapter.class);
        this.image.setTag(null);
        this.container.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is included in every mask in executeBindings(), so this value forces every view to be rebound.
            mDirtyFlags = 0x8L;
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
    public void setSelected(@Nullable Boolean variableValue) {
        this.selected = variableValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String variableValue) {
        this.subtitle = variableValue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String variableValue) {
        this.title = variableValue;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.selected;
        java.lang.String subtitle = this.subtitle;
        float textAlpha = 0.0F;
        java.lang.String title = this.title;
        // Example: setSelected(null) sets 0x1, safeUnbox turns null into false, and textAlpha
        // becomes 0.4, which mask 0x9 then applies. The 0x8 from invalidateAll also enters this
        // branch, so the first pass always sets an alpha.
        long selectedFlags = dirtyFlags & 0x9L;
        if (selectedFlags != 0) {
            boolean isSelected = safeUnbox(selected);
            if (selectedFlags != 0) {
                dirtyFlags |= isSelected ? 0x20L : 0x10L;
            }
            // dimmed text when not selected
            textAlpha = isSelected ? 1.0F : 0.4F;
        }
        long subtitleFlags = dirtyFlags & 0xaL;
        // Mask 0xc matches a title change (0x4) or invalidateAll (0x8); the title string is passed
        // as the URL, with null, zero or false for the remaining arguments.
        if ((dirtyFlags & 0xcL) != 0) {
            GlideBindingAdapter bindingAdapter = mBindingComponent.getImageBindingAdapters();
            ImageView view = this.image;
            Drawable drawable = (Drawable) null;
            bindingAdapter.setImageUrl(view, title, drawable, 0, (Integer) null, drawable, 0.0F, 0.0F, false, false, false,
                    (com.bumptech.glide.request.RequestListener) null);
        }
        // View.setAlpha exists only from API level 11, hence the SDK check.
        if ((dirtyFlags & 0x9L) != 0 && getBuildSdkInt() >= 11) {
            titleText.setAlpha(textAlpha);
        }
        // subtitleFlags matches a subtitle change (0x2) or invalidateAll (0x8).
        if (subtitleFlags != 0) {
            TextViewBindingAdapter.setText(titleText, subtitle);
        }
    }

    @Override
    protected boolean onFieldChange(final int variableId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
