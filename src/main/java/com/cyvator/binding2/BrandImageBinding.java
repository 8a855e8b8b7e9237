/*
 * Binds one brand carousel item to a logo image. setDialogItem stores the model and marks bit 0x1,
 * and invalidateAll marks the full-refresh bit 0x2. executeBindings loads the item's brand image
 * URL into the logo view through the GlideBindingAdapter that the DataBindingComponent supplies.
 * The brand name image is located by id and is not bound here.
 */
package com.cyvator.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvator.binding.GlideBindingAdapter;
import com.cyvator.core.xpassdialog.BrandCarouselModel;
import com.cyvator.cyclebar.R;

public class BrandImageBinding extends BrandImageBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The brand-name image carries no bound expression, so it is found by its id and placed in
     * slot 2 of the mapped array; for the same reason its tag is left untouched.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBrandName, 2);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public BrandImageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BrandImageBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
        );
        // Fails at construction when no DataBindingComponent is available, instead of at the first
        // executeBindings, which calls getImageBindingAdapters on it.
        ensureBindingComponentIsNotNull(GlideBindingAdapter.class);
        this.logoImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside the 0x3 mask below, so a full refresh reloads the image.
                dirtyFlags = 0x2L;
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
    public void setDialogItem(@Nullable BrandCarouselModel DialogItem) {
        this.dialogItem = DialogItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cyvator.core.xpassdialog.BrandCarouselModel dialogItem = this.dialogItem;

        java.lang.String dialogItemBrandImage = null;

        // Both the item bit and the full-refresh bit select this path. With a null item the URL
        // stays null, and the adapter is still called with that null.
        if ((dirtyFlags & 0x3L) != 0 && dialogItem != null) {
            dialogItemBrandImage = dialogItem.getBrandImage();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter is fetched from the binding component on every pass rather than kept in
            // a field.
            GlideBindingAdapter glideBindingAdapter = mBindingComponent.getImageBindingAdapters();
            Drawable drawableNull = null;
            glideBindingAdapter.setImageUrl(this.logoImage,
                    dialogItemBrandImage,
                    drawableNull,
                    0,
                    Integer.valueOf(R.drawable.purebarre_carosol),
                    drawableNull,
                    0.0F,
                    0.0F,
                    false,
                    false,
                    false,
                    (com.bumptech.glide.request.RequestListener) null);
        }
    }
    /**
     * Always returns false: nothing observable is tracked, since super received a field count of
     * 0.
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
